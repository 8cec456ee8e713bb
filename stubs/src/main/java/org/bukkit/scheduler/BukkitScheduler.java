// Stand-in for the Bukkit API: tasks that run as the console advances ticks, 20 to a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	static class Task {
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;
		boolean cancelled;

		Task(Plugin plugin, Runnable runnable, long next, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long now;

	/** A delay below one tick runs the task on the next tick; a period of 0 or less runs it once. */
	Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(plugin, runnable, now + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		schedule(plugin, runnable, delay, period);
		// This returns the list size, not a task id, so numbers repeat once tasks end, but Bukkit
		// gives each task its own id.
		return tasks.size();
	}

	public void cancelTasks(Plugin plugin) {
		for (Task t : tasks)
			if (t.plugin == plugin)
				t.cancelled = true;
		tasks.removeIf(t -> t.cancelled);
	}

	/** Runs one tick: every task that is due, in the order it was scheduled. */
	public void tick() {
		now++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.cancelled || t.next > now)
				continue;
			try {
				t.runnable.run();
			} catch (Throwable e) {
				Bukkit.getServer().getLogger().log(Level.SEVERE, "Task of " + t.plugin.getName() + " failed", e);
			}
			// A period of 0 ends the task here, but Bukkit treats a period of 0 as every tick.
			if (t.period > 0)
				t.next += t.period;
			else
				t.cancelled = true;
		}
		tasks.removeIf(t -> t.cancelled);
	}
}
