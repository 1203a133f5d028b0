/*
 * Loads the public static cfg from the config file when the plugin is enabled, then gives the
 * warnen and warns commands each their own WarnCommand executor.
 */
package de.wellerio.Warn.main;

import de.wellerio.Warn.Command.WarnCommand;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Warn extends JavaPlugin {

	public static String prefix = "§8[§cWarn§8] ";
	/**
	 * The path is relative, so it resolves against the process working directory.
	 */
	public static File config = new File("plugins/Warn", "config.yml");
	public static YamlConfiguration cfg;

	public void onEnable() {
		cfg = YamlConfiguration.loadConfiguration(config);
		getCommand("warnen").setExecutor(new WarnCommand());
		getCommand("warns").setExecutor(new WarnCommand());
	}

}
