/*
 * Plays the plugin end to end through a scripted console, where each line names a player and an
 * action (connect, goto, a /sab command, click, attack, die, quit) or a server step such as tick,
 * reload, place or block, and run returns what was printed. The helpers setup and game build a
 * fresh arena and players for each test. Two further helpers pick out an innocent and read a
 * player's saved stats.
 */
package me.montanha;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.montanha.API.PlayerStats;
import me.montanha.API.SettingsManager;
import me.montanha.Minigames.sabotage.Arena;
import me.montanha.Minigames.sabotage.ArenaManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Plays the plug-in through the stand-in console, as one server for the whole class: the plug-in's
 * settings are static, so each test has its own arena and players.
 */
class SabotageTest {
	/**
	 * Catches everything the console prints; run resets it first, so each call returns only its
	 * own output.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Console console;
	static File data;

	@BeforeAll
	static void start(@TempDir File dir) throws Exception {
		// Kept so tests can read the yml files the plugin writes there.
		data = dir;
		console = new Console(dir, new PrintStream(out, true));
		// Sets the Spawn location at 0 64 -50, where players who leave or finish a round are later
		// found at 0 65 -50, and a first SabLobby at 0 64 50.
		run("connect admin op", "admin goto 0 64 -50", "admin /sab setLoc Spawn", "admin goto 0 64 50", "admin /sab setLoc SabLobby");
	}

	static String run(String... lines) {
		out.reset();
		for (String line : lines)
			console.run(line);
		return out.toString();
	}

	static Player player(String name) {
		// Searches the online players, so it gives null once the player has quit.
		return Bukkit.getPlayer(name);
	}

	/** Creates the arena with one spawn a player, 10 blocks apart, and reloads so the shop and signs know it. */
	static Arena setup(String id, int spawns) {
		run("admin /sab create " + id);
		// Spawns go along x on z 100, 10 blocks apart: spawns 2 gives 0 64 100 and 10 64 100.
		for (int i = 0; i < spawns; i++)
			run("admin goto " + i * 10 + " 64 100", "admin /sab addspawn " + id);
		// The admin is sent back to 0 64 0, so commands that use his position, like addChest in
		// arenaSetupIsSavedAndRemoved, act there.
		run("reload", "admin goto 0 64 0");
		// Fetched after the reload, which can replace Arena objects; that is why
		// anArenaBuiltBeforeAnotherPlaysWithItsOwnTeams fetches first again after building second.
		return ArenaManager.getInstance().getArena(id);
	}

	/** The players come online and fill the arena; the countdown and SabChoose run out. */
	static Arena game(String id, String... names) {
		// One spawn per name, so the last join fills the arena and starts the countdown.
		Arena a = setup(id, names.length);
		for (String n : names)
			run("connect " + n, n + " /sab join " + id);
		// Two separate 201-tick runs, one per phase, each just over ten seconds at Minecraft's 20
		// ticks a second.
		run("tick 201", "tick 201");
		return a;
	}

	static Player innocent(Arena a) {
		// The first arena player on the innocents' team, or null when there is none.
		for (Player p : a.getPlayers())
			if (a.getInno().hasPlayer(p))
				return p;
		return null;
	}

	static int stat(String name, PlayerStats.Stats stat) {
		// Read by name, so it works after the player has left the arena or gone offline.
		return new PlayerStats(name).get(stat);
	}

	/**
	 * The op's help shows op commands with their aliases in brackets; an ordinary player sees only
	 * player commands and, trying create, gets the not-found text spelled exactly as the check
	 * expects. help1 quits so he is not left online.
	 */
	@Test
	void helpListsTheCommandsOfEachRank() {
		String op = run("admin /sab");
		assertTrue(op.contains("(create)") && op.contains("(addTester)") && op.contains("(join/j)"), op);
		String player = run("connect help1", "help1 /sab", "help1 /sab create x", "help1 quit");
		assertTrue(player.contains("(join/j)") && player.contains("(stats)") && !player.contains("(create)"), player);
		assertTrue(player.contains("Could not find commmand!"), player);
	}

	/**
	 * The addChest is stored at 0 64 0, where setup left the admin; after a reload both spawns and
	 * the chest remain, arenas.yml on disk holds the arena, and removal clears it from both the
	 * manager and the file.
	 */
	@Test
	void arenaSetupIsSavedAndRemoved() throws Exception {
		setup("setup", 2);
		run("admin /sab addChest setup", "reload");
		Arena a = ArenaManager.getInstance().getArena("setup");
		assertEquals(2, a.getSpawns().size());
		assertEquals(1, a.getChests().size());
		assertTrue(new String(Files.readAllBytes(new File(data, "arenas.yml").toPath())).contains("setup:"));
		assertTrue(run("admin /sab create setup").contains("already exists"));
		assertTrue(run("admin /sab addspawn nope").contains("does not exists"));
		run("admin /sab remove setup");
		assertNull(ArenaManager.getInstance().getArena("setup"));
		assertFalse(SettingsManager.getArenas().contains("setup"));
	}

	/**
	 * Moving SabLobby to 7 70 7 puts lob1 at 7 71 7, one block above the saved point; lob2 finds
	 * the one-spawn arena full and is not moved, keeping his x of 0.5.
	 */
	@Test
	void joinTeleportsToTheLobbyUntilTheArenaIsFull() {
		setup("lobby", 1);
		run("admin goto 7 70 7", "admin /sab setLoc SabLobby", "connect lob1", "connect lob2");
		assertTrue(run("lob1 /sab join nope").contains("does not exists"));
		run("lob1 /sab j lobby");
		assertEquals(new Location(Bukkit.getWorld("world"), 7, 71, 7), player("lob1").getLocation());
		assertTrue(run("lob2 /sab join lobby").contains("This arena is full"));
		assertEquals(0.5, player("lob2").getLocation().getX());
	}

	/**
	 * Two spawns, so cd2's join starts the countdown; within 201 ticks cd1 is told at 10 and 5
	 * seconds, the game starts with cd2 on the second spawn, the chest added at 5 64 100 is
	 * placed, and one saboteur is chosen. After another 201 ticks the saboteur holds a gold nugget
	 * in slot 0 and sees the ALL scoreboard, the innocent the innocents' board.
	 */
	@Test
	void aFullArenaCountsDownAndStarts() {
		Arena a = setup("count", 2);
		run("admin goto 5 64 100", "admin /sab addChest count", "connect cd1", "connect cd2", "cd1 /sab join count");
		String countdown = run("cd2 /sab join count", "tick 201");
		assertTrue(countdown.contains("[cd1] The game will start in 10 seconds!") && countdown.contains("in 5 seconds!"), countdown);
		assertEquals(Arena.ArenaState.STARTED, a.getState());
		assertEquals(a.getSpawns().get(1).getLocation(), player("cd2").getLocation());
		Material chest = new Location(Bukkit.getWorld("world"), 5, 64, 100).getBlock().getType();
		assertTrue(chest == Material.CHEST || chest == Material.ENDER_CHEST);
		assertEquals(1, a.getSaboteurs().size());
		run("tick 201");
		Player sab = a.getSaboteurs().get(0), inno = innocent(a);
		assertEquals(Material.GOLD_NUGGET, sab.getInventory().getItem(0).getType());
		assertSame(a.getALL(), sab.getScoreboard());
		assertSame(a.getInnos(), inno.getScoreboard());
	}

	/**
	 * With three spawns and two players the arena never fills, so the admin's start is what begins
	 * the game; both players get a team. The admin leaves so he is free in later tests.
	 */
	@Test
	void anOpStartsTheGameHeIsIn() {
		Arena a = setup("opstart", 3);
		run("connect os1", "os1 /sab join opstart", "admin /sab join opstart", "admin /sab start");
		assertEquals(Arena.ArenaState.STARTED, a.getState());
		assertEquals(2, a.getInno().getSize() + a.getSab().getSize());
		run("admin /sab leave");
	}

	/**
	 * lv1 leaves by command and lv2 by quitting; both empty the arena and free spawn 0, and lv1
	 * ends at 0 65 -50, one block above the Spawn set in start.
	 */
	@Test
	void leavingOrQuittingTakesThePlayerOut() {
		Arena a = setup("leave", 3);
		run("connect lv1", "connect lv2", "lv1 /sab join leave", "lv2 /sab join leave", "lv1 /sab leave", "lv2 quit");
		assertEquals(0, a.getPlayers().length);
		assertEquals(new Location(Bukkit.getWorld("world"), 0, 65, -50), player("lv1").getLocation());
		assertTrue(run("lv1 /sab leave").contains("You are not in game!"));
		assertFalse(a.getSpawns().get(0).hasPlayer());
	}

	/**
	 * While the arena waits, clicking either chest gives nothing; once the game runs each click
	 * gives an item and turns the block into air.
	 */
	@Test
	void chestsGiveLootOnceTheGameHasStarted() {
		Arena a = setup("loot", 2);
		run("admin place 3 64 3 CHEST", "admin place 4 64 3 ENDER_CHEST", "connect lt1", "lt1 /sab join loot", "lt1 click 3 64 3");
		assertNull(player("lt1").getInventory().getItem(0));
		run("lt1 click 4 64 3");
		assertNull(player("lt1").getInventory().getItem(0));
		run("connect lt2", "lt2 /sab join loot", "tick 201", "lt2 click 3 64 3", "lt1 click 4 64 3");
		assertNotNull(player("lt2").getInventory().getItem(0));
		assertNotNull(player("lt1").getInventory().getItem(0));
		assertEquals(Material.AIR, new Location(Bukkit.getWorld("world"), 3, 64, 3).getBlock().getType());
		assertEquals(Material.AIR, new Location(Bukkit.getWorld("world"), 4, 64, 3).getBlock().getType());
	}

	/**
	 * Buying the potion gives invisibility, closes the shop and takes 50 levels, from 0 to -50.
	 * For the map, the innocent stands at 500, 500 and the saboteur at 503, 496: block offsets of
	 * 3 and -4 show as a pointer at 6,-8, twice those offsets.
	 */
	@Test
	void theShopSellsToTheTeam() {
		Arena a = game("shop", "sh1", "sh2");
		Player sab = a.getSaboteurs().get(0), inno = innocent(a);
		run(sab.getName() + " use");
		assertEquals("Saboteur SHOP", sab.getOpenInventory().getName());
		int slot = 0;
		// Searches for the potion's slot instead of fixing it, so the test does not depend on the
		// shop's order.
		while (sab.getOpenInventory().getItem(slot).getType() != Material.POTION)
			slot++;
		run(sab.getName() + " slot " + slot);
		assertEquals(PotionEffectType.INVISIBILITY, sab.getActivePotionEffects().iterator().next().getType());
		assertEquals(-50, sab.getLevel());
		assertNull(sab.getOpenInventory());
		run(inno.getName() + " use", inno.getName() + " slot 0", inno.getName() + " hold 1");
		assertEquals(Material.EMPTY_MAP, inno.getInventory().getItem(1).getType());
		run(inno.getName() + " goto 500 64 500", sab.getName() + " goto 503 64 496");
		assertTrue(run(inno.getName() + " use").contains("cursors [BLUE_POINTER at 6,-8 facing 0]"));
	}

	/**
	 * The saboteur sees the innocent's message with the [I] tag, the innocent sees it with an
	 * empty tag, and ch4, online but not in the arena, sees nothing. After the attack the
	 * innocent's next message reaches only himself.
	 */
	@Test
	void teamChatShowsTagsToTheSaboteurAlone() {
		Arena a = game("chat", "ch1", "ch2", "ch3");
		Player sab = a.getSaboteurs().get(0), inno = innocent(a);
		String said = run("connect ch4", inno.getName() + " say hi");
		assertTrue(said.contains("[" + sab.getName() + "] <" + inno.getName() + "> [I] hi"), said);
		assertTrue(said.contains("[" + inno.getName() + "] <" + inno.getName() + ">  hi"), said);
		assertFalse(said.contains("[ch4]"), said);
		run(sab.getName() + " attack " + inno.getName());
		said = run(inno.getName() + " say boo");
		// Counts boo in the printed output, which must appear exactly once.
		assertEquals(1, said.split("boo").length - 1, said);
		assertTrue(said.contains("[" + inno.getName() + "] <"), said);
	}

	/**
	 * With two players, killing the innocent wins for the saboteur: after 201 ticks the arena
	 * waits again, the innocent is back at 0 65 -50, teams are cleared, and the saboteur has
	 * sabWon 1 and 250 coins while the innocent has none. In the second round the innocent kills
	 * the saboteur, only he gets InnoWon, and /sab stats shows it.
	 */
	@Test
	void theSaboteurWinsAloneThenLosesTheNextRound() {
		Arena a = game("round", "rd1", "rd2");
		Player sab = a.getSaboteurs().get(0), inno = innocent(a);
		String end = run(sab.getName() + " attack " + inno.getName());
		assertTrue(end.contains("was the last innocent!") && end.contains("Saboteur has won!"), end);
		run("tick 201");
		assertEquals(Arena.ArenaState.WAITING, a.getState());
		assertEquals(new Location(Bukkit.getWorld("world"), 0, 65, -50), inno.getLocation());
		assertNull(a.getTeam(sab));
		assertEquals(1, stat(sab.getName(), PlayerStats.Stats.sabWon));
		assertEquals(250, stat(sab.getName(), PlayerStats.Stats.Coins));
		assertEquals(0, stat(inno.getName(), PlayerStats.Stats.Coins));
		run(sab.getName() + " /sab join round", inno.getName() + " /sab join round", "tick 201", "tick 201");
		assertEquals(2, a.getPlayers().length);
		Player sab2 = a.getSaboteurs().get(0), inno2 = innocent(a);
		assertTrue(run(inno2.getName() + " attack " + sab2.getName()).contains("Inocents has won!"));
		assertEquals(1, stat(inno2.getName(), PlayerStats.Stats.InnoWon));
		assertEquals(0, stat(sab2.getName(), PlayerStats.Stats.InnoWon));
		assertTrue(run(inno2.getName() + " /sab stats").contains("InnoWon: 1"));
	}

	/**
	 * Building second reloads the arenas, so first is fetched again before play; its game must
	 * still end through its own teams.
	 */
	@Test
	void anArenaBuiltBeforeAnotherPlaysWithItsOwnTeams() {
		Arena a = setup("first", 2);
		setup("second", 2);
		a = ArenaManager.getInstance().getArena("first");
		run("connect fs1", "connect fs2", "fs1 /sab join first", "fs2 /sab join first", "tick 201", "tick 201");
		Player sab = a.getSaboteurs().get(0), inno = innocent(a);
		assertTrue(run(sab.getName() + " attack " + inno.getName()).contains("Saboteur has won!"));
	}

	/**
	 * The saboteur leaving mid-game makes the innocents win; after he quits and gn3 takes his
	 * place, the next round must still end when its saboteur dies.
	 */
	@Test
	void aSaboteurWhoLeavesEndsTheRoundAndTheNextRoundStillEnds() {
		Arena a = game("gone", "gn1", "gn2");
		Player sab = a.getSaboteurs().get(0), inno = innocent(a);
		assertTrue(run(sab.getName() + " /sab leave").contains("Inocents has won!"));
		run("tick 201", sab.getName() + " quit", "connect gn3", "gn3 /sab join gone", inno.getName() + " /sab join gone", "tick 201",
				"tick 201");
		assertTrue(run(a.getSaboteurs().get(0).getName() + " die").contains("Inocents has won!"));
	}

	/**
	 * Three joins fill the arena and start the countdown; fl1 leaves during it and the game still
	 * starts with two. A death with no killer sends fl2 to the spawn at index 1 as a spectator,
	 * not to where he died.
	 */
	@Test
	void aDeathWithNoKillerSendsThePlayerToHisSpawn() {
		Arena a = setup("fall", 3);
		run("connect fl1", "connect fl2", "connect fl3", "fl1 /sab join fall", "fl2 /sab join fall", "fl3 /sab join fall",
				"fl1 /sab leave", "tick 201");
		assertEquals(Arena.ArenaState.STARTED, a.getState());
		run("fl2 goto 50 64 50", "fl2 die");
		assertEquals(a.getSpawns().get(1).getLocation(), player("fl2").getLocation());
		assertEquals(GameMode.SPECTATOR, player("fl2").getGameMode());
	}

	/**
	 * The sign at 1 64 9 is read one tick after the reload and shows the title, arena id, players
	 * over spawns and state; sg1's click joins within 20 ticks and the count becomes 1/2.
	 */
	@Test
	void aLobbySignShowsItsArenaAndJoins() {
		setup("sign", 2);
		run("admin place 1 64 9 WALL_SIGN", "admin goto 1 64 9", "admin /sab addLobbySign sign", "reload", "tick 1");
		assertTrue(run("block 1 64 9").contains("lines [Sabotage]|sign|0/2|WAITING"));
		run("connect sg1", "sg1 click 1 64 9", "tick 20");
		assertTrue(ArenaManager.getInstance().getArena("sign").hasPlayer(player("sg1")));
		assertTrue(run("block 1 64 9").contains("|1/2|"));
	}

	/**
	 * The first tester at 2 70 9 has wool at 3 71 9, the second at 900 70 900 has none. A click
	 * holds a tester, which is free again after 100 ticks; the saboteur's click sets the wool to
	 * data 14 and 100 ticks later it is back to 0, while an innocent's click sets data 5.
	 */
	@Test
	void theTesterShowsTheTeamInWool() {
		Arena a = game("test", "ts1", "ts2");
		run("admin place 2 70 9 WALL_SIGN", "admin place 3 71 9 WOOL", "admin goto 2 70 9", "admin /sab addTester test");
		run("admin place 900 70 900 WALL_SIGN", "admin goto 900 70 900", "admin /sab addTester test", "reload");
		a = ArenaManager.getInstance().getArena("test");
		run("connect ts3", "connect ts4", "ts3 /sab join test", "ts4 /sab join test", "tick 201");
		Player sab = a.getSaboteurs().get(0);
		run(sab.getName() + " click 900 70 900", "tick 100");
		assertFalse(run(innocent(a).getName() + " click 900 70 900").contains("Already in use."));
		run("admin click 2 70 9", "tick 100", sab.getName() + " click 2 70 9", "tick 100");
		assertTrue(run("block 3 71 9").contains("WOOL data 14"));
		run("tick 100");
		assertTrue(run("block 3 71 9").contains("WOOL data 0"));
		run(innocent(a).getName() + " click 2 70 9", "tick 100");
		assertTrue(run("block 3 71 9").contains("WOOL data 5"));
	}

	/**
	 * gd1, waiting in an arena, can neither place nor break and is not hurt by the admin; gd2,
	 * outside any arena, places and breaks the block, leaving air.
	 */
	@Test
	void blocksAndDamageAreGuardedInArenas() {
		setup("guard", 2);
		run("connect gd1", "gd1 /sab join guard");
		assertTrue(run("gd1 place 1 80 1 WOOL").contains("Cancelled"));
		assertTrue(run("gd1 break 1 80 1").contains("Cancelled"));
		assertTrue(run("admin attack gd1").contains("gd1 is not hurt"));
		assertTrue(run("connect gd2", "gd2 place 1 80 1 WOOL", "gd2 break 1 80 1").contains("is AIR"));
	}

	/**
	 * A reload resets arena players even when one is dead: rs1's inventory is cleared and he is
	 * back in survival, and rs2 no longer sees the arena's ALL scoreboard.
	 */
	@Test
	void reloadingResetsThePlayersInArenas() {
		Arena a = game("reset", "rs1", "rs2");
		run("rs1 die", "reload");
		assertNull(player("rs1").getInventory().getItem(0));
		assertEquals(GameMode.SURVIVAL, player("rs1").getGameMode());
		assertNotSame(a.getALL(), player("rs2").getScoreboard());
	}

	/**
	 * Coming online is enough to create a Coins entry under the player's name in playerstats.yml.
	 */
	@Test
	void aPlayerWhoComesOnlineGetsStats() {
		run("connect st1");
		assertTrue(SettingsManager.getPlayerstats().contains("st1.Coins"));
	}
}
