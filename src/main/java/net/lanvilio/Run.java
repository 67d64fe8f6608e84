package net.lanvilio;

import java.util.Random;

import org.bukkit.entity.Player;

public class Run implements Runnable {
	private Player x;
	private Player guy;
	private WelcomePlugin plugin;
	public Run(WelcomePlugin plugin, Player p, Player herro) {
		this.x = p;
		this.guy = herro;
		this.plugin = plugin;
	}

	@Override
	public void run() {
		// Skips the task where the greeter is the newcomer, so nobody greets themselves.
		if (x != guy) {
			guy.chat(this.random());

		}
		
	}
	/**
	 * Picks one message at random and fills in placeholders for the newcomer's name. For example,
	 * "how are ya, %l?" for Steve becomes "how are ya, steve?"
	 */
	public String random() {
		Random r = new Random();
		if (plugin.messages.isEmpty()) {
			return "welcome";
		}
		int f = r.nextInt(plugin.messages.size());
		String first = plugin.messages.get(f);
		if (first == null) {
			return "welcome";
		}
		if (first.contains("%p"))
			first = first.replace("%p", x.getName());
		if (first.contains("%l"))
			first = first.replace("%l", x.getName().toLowerCase());
		// %n: the name with all digits removed
		if (first.contains("%n"))
			first = first.replace("%n", x.getName().replace("0", "").replace("1", "").replace("2", "").replace("3", "").replace("4", "").replace("5", "").replace("6", "").replace("7", "").replace("8", "").replace("9", ""));
		// %s: the first three characters of the name
		if (first.contains("%s"))
			first = first.replace("%s", "" + x.getName().toCharArray()[0] + x.getName().toCharArray()[1] + x.getName().toCharArray()[2]);
		return first;

	}

}
