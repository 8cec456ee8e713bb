/*
 * A countdown task, meant to be scheduled repeatedly, that lowers a counter on each run and
 * announces the value when it is one of the listed numbers. When the counter reaches zero, each
 * arena player gets a scoreboard that depends on their team and receives the shop item, and the
 * task then cancels itself. Saboteurs get the full scoreboard and everyone else gets the
 * innocents' scoreboard.
 */
package me.montanha.Minigames.sabotage.GameRunnables;

import java.util.ArrayList;

import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.SHOP.ShopManager;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class SabChoose extends BukkitRunnable {

	private Arena arena;
	private int i;
	private ArrayList<Integer> countingNums;

	public SabChoose(Arena arena, int i, int... numbers) {
		this.arena = arena;
		this.i = i;
		this.countingNums = new ArrayList<>();
		for (int c : numbers) {
			this.countingNums.add(c);
		}
	}

	/*
	 * 0 = give scoreboards;
	 */
	public void run() {
		if (this.i == 0) {
			//EFFECT THAT SABOTEUR KNOW WHO IS INNOCENTS
			for (Player p : this.arena.getPlayers()) {
				p.sendMessage("Now saboteur know who is innocent.");
				if (this.arena.getSab().hasPlayer(p)) {
					p.setScoreboard(this.arena.getALL());
				} else {
					p.setScoreboard(this.arena.getInnos());
				}
				p.getInventory().addItem(ShopManager.getItem());
				p.updateInventory();
			}
			cancel();
			return;
		}
		// Only counter values passed as numbers trigger an announcement. For example, with i=10
		// and numbers 10 and 5, messages go out on the first and sixth runs, and the hand-out
		// happens on the eleventh run.
		if (this.countingNums.contains(this.i)) {
			for (Player p : this.arena.getPlayers()) {
				p.sendMessage("The saboteur will know who is innocents in " + this.i + " seconds!");
			}
		}
		this.i -= 1;
	}
}
