// Stand-in for the Bukkit API: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitScheduler.Task task;

	public void runTaskLater(Plugin plugin, long delay) {
		task = Bukkit.getServer().getScheduler().schedule(plugin, this, delay, 0);
	}

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		task = Bukkit.getServer().getScheduler().schedule(plugin, this, delay, period);
	}

	/**
	 * Before scheduling, this throws NullPointerException here, but Bukkit throws
	 * IllegalStateException.
	 */
	public void cancel() {
		task.cancelled = true;
	}
}
