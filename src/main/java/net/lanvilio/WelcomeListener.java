/*
 * Handles each player join: a joiner not yet recorded gets one delayed greeting task per online
 * player, then is recorded so later joins skip them.
 */
package net.lanvilio;

import java.util.Random;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class WelcomeListener implements Listener {
	private Server server;
	private WelcomePlugin plugin;
	public WelcomeListener(Server server, WelcomePlugin plugin) {
		this.server = server;
		this.plugin = plugin;
	}
	
	@EventHandler 
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		Player[] players = server.getOnlinePlayers();
		if (plugin.isToBeWelcomed(player.getName())) {
		for ( int i = 0; i <= players.length - 1; i++) {
			Run run = new Run(plugin, player, players[i]);
			// The delay is MIN plus 0 to range-1 ticks, so with range 160 it is 5 to 164; Math.max
			// keeps the nextInt bound positive.
			server.getScheduler().scheduleSyncDelayedTask(plugin, run, WelcomePlugin.MIN + new Random().nextInt(Math.max(1, plugin.range)));
		}
		plugin.makeOld(player.getName());
		return;
		}
	}
}
