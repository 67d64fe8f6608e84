/*
 * Picks a random greeting from the plugin's message list, fills in the newcomer's name, and has
 * one online player send it as chat when the scheduler runs this task. Each instance pairs one
 * newcomer with one greeter.
 */
package net.lanvilio;

import java.util.Random;

import org.bukkit.entity.Player;

public class Run implements Runnable {
	private Player newcomer;
	private Player greeter;
	private WelcomePlugin plugin;
	public Run(WelcomePlugin plugin, Player newcomer, Player greeter) {
		this.newcomer = newcomer;
		this.greeter = greeter;
		this.plugin = plugin;
	}

	@Override
	public void run() {
		// This compares references: the newcomer is also among the online players, so the task
		// paired with themselves sends nothing.
		if (newcomer != greeter) {
			greeter.chat(this.random());

		}
		
	}
	public String random() {
		Random r = new Random();
		if (plugin.messages.isEmpty()) {
			return "welcome";
		}
		// The index is uniform over 0 to size-1, and the empty check above keeps nextInt from
		// being given zero.
		String message = plugin.messages.get(r.nextInt(plugin.messages.size()));
		if (message == null) {
			return "welcome";
		}
		// Placeholders are expanded in a fixed order, for example name Steve42 turns "how are ya,
		// %l?" into "how are ya, steve42?".
		if (message.contains("%p"))
			message = message.replace("%p", newcomer.getName());
		if (message.contains("%l"))
			message = message.replace("%l", newcomer.getName().toLowerCase());
		// %n: the name with all digits removed
		if (message.contains("%n"))
			message = message.replace("%n", newcomer.getName().replace("0", "").replace("1", "").replace("2", "").replace("3", "").replace("4", "").replace("5", "").replace("6", "").replace("7", "").replace("8", "").replace("9", ""));
		// %s: the first three characters of the name
		if (message.contains("%s"))
			message = message.replace("%s", "" + newcomer.getName().toCharArray()[0] + newcomer.getName().toCharArray()[1] + newcomer.getName().toCharArray()[2]);
		return message;

	}

}
