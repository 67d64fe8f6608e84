/*
 * On enable, registers the join listener, loads already-welcomed player names from a YAML file
 * under plugins/Welcome, and reads greetings and the delay range from the plugin config, writing
 * defaults back. The listener asks isToBeWelcomed and calls makeOld, which appends a name to the
 * in-memory list and rewrites the file, keeping both in step.
 */
package net.lanvilio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class WelcomePlugin extends JavaPlugin{
	private List<String> oldPlayers;
	public List<String> messages;
	/**
	 * These are the default greetings, and Run expands the placeholders %p, %l, %n and %s in them.
	 */
	private String[] defaultArray = {"welcome dude!", "how are ya, %l?", "Hey %l, welcome to our server", "Welcome to the server!", "Whats up %p", "welcome!", "Howdy, %n", "Welcome %s!"};
	private List<String> defaults = Arrays.asList(defaultArray);
	public final static int MIN = 5;
	public int range;
	
	public void onDisable() { }

	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(new WelcomeListener(this.getServer(), this), this);
		
		try {
			YamlConfiguration config = new YamlConfiguration();
			File file = new File("plugins/Welcome/"  + File.separator + "This_Plugin_Will_Not_Welcome_The_Players_In_This_File_Okay.yml");
			// On first start the folder and an empty file are created so the load below has a file
			// to read.
			if (!file.exists()) {
				new File("plugins/Welcome/").mkdir();
				file.createNewFile();
			}
			config.load(file);

			oldPlayers = new ArrayList<String>();
			for (Object o : config.getList("players", new ArrayList<String>())) {
				oldPlayers.add(o.toString());
			}
			// The list is written back so the file holds a players key even when it started empty.
			config.set("players", oldPlayers);
			config.save(new File("plugins/Welcome/" + File.separator + "This_Plugin_Will_Not_Welcome_The_Players_In_This_File_Okay.yml"));
			
			this.reloadConfig();
			
			messages = new ArrayList<String>();
			// Falls back to the default greetings when the config has no messages list, storing
			// each entry in its string form.
			for (Object o : this.getConfig().getList("messages", defaults)) {
				messages.add(o.toString());
			}
			this.getConfig().set("messages", messages);

			// This is the upper bound, in ticks, of the random extra delay; it defaults to 160.
			range = this.getConfig().getInt("timeInTicks", 160);
			this.getConfig().set("timeInTicks", range);

			this.saveConfig();
		} catch (IOException e1) {
			throw new RuntimeException(e1);
		} catch (InvalidConfigurationException e) {
			throw new RuntimeException(e);
		}
	}
	public boolean isToBeWelcomed(String player) {
		// Names are matched exactly, case included.
		if(oldPlayers.contains(player)) {
			return false;
		} else {
			return true;
		}
	}
	
	public void makeOld(String player) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(new File("plugins/Welcome/" + File.separator + "This_Plugin_Will_Not_Welcome_The_Players_In_This_File_Okay.yml"));
			// The name is added in memory first, then the whole list replaces the players entry in
			// the file.
			oldPlayers.add(player);
			config.set("players", oldPlayers);
			config.save(new File("plugins/Welcome/" + File.separator + "This_Plugin_Will_Not_Welcome_The_Players_In_This_File_Okay.yml"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
}
