/*
 * Handles two chat commands backed by the shared config Warn.cfg: "warnen" records a warning and
 * its reason for an online player, and "warns" reports the stored count and reasons for a named
 * online player or for the sender. Each player's state lives under the keys "Warn.<name>.Warns",
 * ".Warn-Grund1" and ".Warn-Grund2". A third warning resets these keys and has the console run a
 * "zeitban" command. Only the "warnen" path writes the config back to Warn.config.
 */
package de.wellerio.Warn.Command;

import de.wellerio.Warn.main.Warn;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarnCommand implements CommandExecutor {
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("warnen")) {
			if (args.length == 0) {
				sender.sendMessage(Warn.prefix + "§aPlugin made by examplemaker!");
				return true;
			} else if (args.length == 1) {
				if (sender.hasPermission("Warn.admin")) {
					sender.sendMessage(Warn.prefix + "§cGib einen Grund an!");
					return true;
				} else {
					sender.sendMessage(Warn.prefix + "§cDu hast keine Rechte!");
					return true;
				}
			} else if (args.length >= 2) {
				if (sender.hasPermission("Warn.admin")) {
					Player target = Bukkit.getPlayer(args[0]);
					int warn;
					// The reason is every argument after the player name, joined by single spaces;
					// for example, args {"x","spam","im","Chat"} gives "spam im Chat".
					String reason = args[1];
					for (int i = 2; i < args.length; i++) {
						reason = reason + " " + args[i];
					}
					if (target == null) {
						sender.sendMessage(Warn.prefix + "§c" + args[0] + " §cist nicht online!");
						return true;
					} else if (Warn.cfg.get("Warn." + target.getName() + ".Warns") == null)
						warn = 1;
					else {
						// A missing count means this is the first warning; otherwise the stored
						// count is incremented, so a count of 0 left by an earlier reset becomes
						// 1.
						warn = Warn.cfg.getInt("Warn." + target.getName() + ".Warns");
						warn++;
					}
					if (warn == 2) {
						Warn.cfg.set("Warn." + target.getName() + ".Warn-Grund2", reason);
					}
					// On the third warning the count is reset to 0 and both reasons are cleared
					// before the ban is dispatched, so the player's next warning starts again at
					// 1.
					if (warn == 3) {
						Bukkit.broadcastMessage(Warn.prefix + "§c" + target.getName() + " §9 wurde für 5 Tage vom Server Gesperrt Grund : " + reason);
						Warn.cfg.set("Warn." + target.getName() + ".Warns", 0);
						Warn.cfg.set("Warn." + target.getName() + ".Warn-Grund1", null);
						Warn.cfg.set("Warn." + target.getName() + ".Warn-Grund2", null);
						Bukkit.getServer().dispatchCommand(target.getServer().getConsoleSender(),
								"zeitban " + target.getName() + " 5 Tag 3 Warnungen§8(§c " + reason + "§8)");
					} else {
						Bukkit.broadcastMessage(Warn.prefix + "§c" + target.getName() + " §9wurde verwarnt Grund : " + reason);
						Warn.cfg.set("Warn." + target.getName() + ".Warns", warn);
						// the first reason is kept when the second warning is stored
						if (warn != 2) {
							Warn.cfg.set("Warn." + target.getName() + ".Warn-Grund1", reason);
						}
					}

					// The save runs after either branch, so every count or reason change reaches
					// the file; an IOException is only printed, and the command still returns
					// true.
					try {
						Warn.cfg.save(Warn.config);
					} catch (IOException e) {
						e.printStackTrace();
					}
					return true;
				} else {
					sender.sendMessage(Warn.prefix + "§cDu hast keine Rechte!");
					return true;
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("warns")) {
			int warns = 0;
			if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				String reason;
				String reason2;
				if (target == null) {
					sender.sendMessage(Warn.prefix + "§c" + args[0] + " §cist nicht online!");
					return true;
				} else {
					reason = Warn.cfg.getString("Warn." + target.getName() + ".Warn-Grund1");
					reason2 = Warn.cfg.getString("Warn." + target.getName() + ".Warn-Grund2");
					// getInt gives 0 for a missing key, so players never warned and players reset
					// after a ban both get the "not warned" message; warns stays 0, and only the
					// final return runs.
					if (Warn.cfg.getInt("Warn." + target.getName() + ".Warns") == 0) {
						sender.sendMessage(Warn.prefix + "§c" + target.getName() + "§9 wurde noch nicht verwarnt!");
					} else {
						warns = Warn.cfg.getInt("Warn." + target.getName() + ".Warns");
					}
					if (warns == 1) {
						sender.sendMessage(Warn.prefix + "§c" + target.getName() + "§9 wurde verwarnt mit dem Grund : "
								+ reason);
						return true;
					} else if (warns == 2) {
						sender.sendMessage(Warn.prefix + "§c" + target.getName() + "§9 wurde verwarnt mit den Gründen : 1.) " + reason + " 2.) " + reason2);
						return true;
					}
					return true;
				}
			} else if (args.length > 1) {
				sender.sendMessage(Warn.prefix + "§cZu viel Argumente!");
				return true;
			}
			// With no arguments, the sender's own name is used as the key, so the same lookup
			// reports on whoever runs the command.
			String reason = Warn.cfg.getString("Warn." + sender.getName() + ".Warn-Grund1");
			String reason2 = Warn.cfg.getString("Warn." + sender.getName() + ".Warn-Grund2");
			if (Warn.cfg.getInt("Warn." + sender.getName() + ".Warns") == 0) {
				sender.sendMessage(Warn.prefix + "§9Du wurdest noch nicht verwarnt!");
			} else {
				warns = Warn.cfg.getInt("Warn." + sender.getName() + ".Warns");
			}

			if (warns == 1) {
				sender.sendMessage(Warn.prefix + "§9Du wurdest verwarnt mit dem Grund : " + reason);
				return true;
			} else if (warns == 2) {
				sender.sendMessage(
						Warn.prefix + "§9Du wurdest verwarnt mit den Gründen: 1.) " + reason + " 2.) " + reason2);
				return true;
			}
			return true;
		}
		// Returning false for any other command name lets Bukkit show that command's usage
		// message.
		return false;
	}

}
