// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private Server server;
	private File configFile;
	private YamlConfiguration config;

	public void init(Server server, String name) {
		this.server = server;
		this.configFile = new File("plugins/" + name, "config.yml");
	}

	public Server getServer() {
		return server;
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Unlike Bukkit, this reads no defaults from the plug-in's own config.yml.
	 */
	public void reloadConfig() {
		config = new YamlConfiguration();
		try {
			if (configFile.exists()) {
				config.load(configFile);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {
	}
}
