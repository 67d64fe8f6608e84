// Stand-in for Bukkit's scheduler: one thread, 50 ms a tick.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BukkitScheduler {
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	public void scheduleSyncDelayedTask(Object plugin, Runnable task, long ticks) {
		// Runs on its own thread; Bukkit runs sync tasks on the main thread.
		executor.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public void shutdown() throws InterruptedException {
		executor.shutdown();
		executor.awaitTermination(1, TimeUnit.DAYS);
	}
}
