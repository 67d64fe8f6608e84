// Stand-in for a Bukkit player.
package org.bukkit.entity;

public class Player {
	private String name;
	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Always prints; in Bukkit a leading slash runs a command.
	 */
	public void chat(String message) {
		System.out.println("<" + name + "> " + message);
	}
}
