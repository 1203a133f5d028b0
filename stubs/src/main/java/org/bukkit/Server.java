// Stand-in for a Minecraft server: enables the plugin in plugin.yml and runs each input line as a command.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final CommandSender console = new CommandSender("Console");

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String name : args) {
			server.players.put(name.toLowerCase(), new Player(name));
		}
		Map<String, Map<String, Map<String, String>>> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Map.Entry<String, Map<String, String>> cmd : yml.get("commands").entrySet()) {
			server.commands.put(cmd.getKey(), new Command(cmd.getKey(), cmd.getValue().get("usage")));
		}
		((JavaPlugin) Class.forName(((Map<?, ?>) yml).get("main").toString()).newInstance()).onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			int colon = line.indexOf(": ");
			Player player = colon < 0 ? null : server.getPlayer(line.substring(0, colon));
			server.dispatchCommand(player == null ? server.console : player, line.substring(player == null ? 0 : colon + 2));
		}
	}

	public Player getPlayer(String name) {
		// Matches only the full name, ignoring case, whereas Bukkit's getPlayer also accepts a
		// unique name prefix.
		return players.get(name.toLowerCase());
	}

	public void broadcastMessage(String message) {
		console.sendMessage(message);
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command cmd = commands.get(words[0]);
		if (cmd == null) {
			console.sendMessage("Unknown command: " + line);
			return false;
		}
		if (!cmd.executor.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(cmd.usage);
		}
		return true;
	}
}
