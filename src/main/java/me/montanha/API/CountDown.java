/*
 * Runs an arena's pre-game wait as a scheduled task, one step per run, with its checks in a fixed
 * order: stop, then start, then announce.
 */
package me.montanha.API;

import java.util.ArrayList;

import me.montanha.Minigames.sabotage.Arena;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Countdown task: each run announces the seconds left at the listed numbers and lowers i by one;
 * at 0 it starts the arena and cancels itself. It stops when the arena was started another way.
 */
public class CountDown extends BukkitRunnable
{
	private Arena arena;
	private int i;
	private ArrayList<Integer> countingNums;
	
	public CountDown(Arena arena, int i, int... numbers)
	{
		this.arena = arena;
		this.i = i;
		this.countingNums = new ArrayList<>();
		for (int c : numbers)
			this.countingNums.add(c);
	}
	
	public void run()
	{
		// Checked first so that a game already started another way, such as by an op's start, is
		// not started a second time by this task.
		if (this.arena.getState() != Arena.ArenaState.COUNTDOWN)
		{
			cancel();
			return;
		}
		// Tested before the announcement, so the run that reaches 0 starts the game without a
		// "start in 0 seconds" message; e.g. with i 10 it announces at 10, counts down, and starts
		// on the eleventh run.
		if (this.i == 0)
		{
			this.arena.start();
			cancel();
			return;
		}
		if (this.countingNums.contains(this.i))
		{
			for (Player p : this.arena.getPlayers())
				p.sendMessage("The game will start in " + this.i + " seconds!");
		}
		this.i -= 1;
	}
}
