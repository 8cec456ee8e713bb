// Stand-in server console, not part of the plug-in: loads it from plugin.yml into the stand-in server and plays it from typed lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.MapInitializeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Console {
	private final Server server;
	private final World world;
	private final File dataFolder;
	private final Map<String, Object> description;
	private JavaPlugin plugin;

	public Console(File dataFolder, PrintStream out) throws Exception {
		this.dataFolder = dataFolder;
		server = new Server(out);
		Bukkit.setServer(server);
		world = server.createWorld("world");
		try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		enable();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("plugins/Sabotage"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			console.run(line);
		console.disable();
	}

	@SuppressWarnings("unchecked")
	private void enable() throws Exception {
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"), dataFolder, ((Map<String, Object>) description.get("commands")).keySet());
		server.getPluginManager().enablePlugin(plugin);
		print(plugin.getName() + " enabled");
	}

	public void disable() {
		server.getPluginManager().disablePlugin(plugin);
		print(plugin.getName() + " disabled");
	}

	/** Runs one typed line; blank lines and # comments are skipped. */
	public void run(String line) {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#"))
			return;
		String[] w = line.split("\\s+");
		try {
			if (!serverLine(w))
				playerLine(w, line);
		} catch (RuntimeException e) {
			print("Bad line '" + line + "': " + e);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private boolean serverLine(String[] w) throws Exception {
		switch (w[0]) {
		case "connect":
			if (Bukkit.getPlayer(w[1]) != null) {
				print(w[1] + " is online already");
				return true;
			}
			Player p = new Player(w[1], w.length > 2 && w[2].equals("op"), new Location(world, 0.5, 64, 0.5));
			server.getOnlinePlayers().add(p);
			call(new PlayerJoinEvent(p));
			print(p.getName() + " joined the game");
			return true;
		case "block":
			Block b = block(w, 1);
			print(b.getType() + " data " + b.getData() + " lines " + String.join("|", b.getLines()));
			return true;
		case "tick":
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
				server.getScheduler().tick();
			return true;
		case "reload":
			disable();
			enable();
			return true;
		default:
			return false;
		}
	}

	private void playerLine(String[] w, String line) {
		Player p = Bukkit.getPlayer(w[0]);
		if (p == null || w.length < 2) {
			print(p == null ? "No player " + w[0] + " is online" : "Say what " + w[0] + " does");
			return;
		}
		if (w[1].startsWith("/")) {
			command(p, w);
			return;
		}
		switch (w[1]) {
		case "say":
			String text = line.substring(line.indexOf("say") + 3).trim();
			PlayerChatEvent chat = new PlayerChatEvent(p, text);
			call(chat);
			if (!chat.isCancelled())
				server.broadcastMessage("<" + p.getName() + "> " + text);
			break;
		case "goto":
			p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			break;
		case "place":
		case "break":
			Block b = block(w, 2);
			Material type = w[1].equals("place") ? Material.valueOf(w[5]) : Material.AIR;
			// The block changes only after the event comes back uncancelled, while a real server
			// places it first and reverts it on a cancelled place.
			Event e = w[1].equals("place") ? new BlockPlaceEvent(p) : new BlockBreakEvent(p);
			call(e);
			if (!e.isCancelled())
				b.setType(type);
			print(e.isCancelled() ? "Cancelled" : b.getLocation() + " is " + b.getType());
			break;
		case "click":
			call(new PlayerInteractEvent(p, block(w, 2)));
			break;
		case "hold":
			p.setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "use":
			use(p);
			break;
		case "slot":
			Inventory inv = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
			call(new InventoryClickEvent(p, inv, Integer.parseInt(w[2])));
			break;
		case "attack":
			kill(Bukkit.getPlayer(w[2]), p);
			break;
		case "die":
			kill(p, null);
			break;
		case "quit":
			call(new PlayerQuitEvent(p));
			server.getOnlinePlayers().remove(p);
			print(p.getName() + " left the game");
			break;
		case "info":
			info(p);
			break;
		default:
			print("Unknown line for " + p.getName() + ": " + w[1]);
		}
	}

	private void command(Player p, String[] w) {
		String label = w[1].substring(1);
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(p, label, Arrays.copyOfRange(w, 2, w.length));
		} catch (Throwable e) {
			p.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			server.getLogger().log(Level.SEVERE, "Exception executing command '" + label + "' in plugin " + plugin.getName(), e);
		}
	}

	/** A right-click in the air with the held item; an empty map becomes a map whose cursors are printed. */
	private void use(Player p) {
		ItemStack item = p.getItemInHand();
		call(new PlayerInteractEvent(p, null));
		if (item.getType() != Material.EMPTY_MAP)
			return;
		item.setType(Material.MAP);
		MapView view = new MapView();
		call(new MapInitializeEvent(view));
		MapCanvas canvas = new MapCanvas();
		for (MapRenderer renderer : view.getRenderers())
			renderer.render(view, canvas, p);
		print("[" + p.getName() + "] " + view + ", cursors " + canvas.getCursors());
	}

	private void kill(Player victim, Player killer) {
		if (victim == null) {
			print("No such player is online");
			return;
		}
		EntityDamageEvent damage = new EntityDamageEvent(victim);
		call(damage);
		if (damage.isCancelled()) {
			print(victim.getName() + " is not hurt");
			return;
		}
		victim.setKiller(killer);
		List<ItemStack> drops = new ArrayList<>();
		for (int i = 0; i < victim.getInventory().getSize(); i++)
			if (victim.getInventory().getItem(i) != null)
				drops.add(victim.getInventory().getItem(i));
		PlayerDeathEvent death = new PlayerDeathEvent(victim, drops,
				victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
		call(death);
		if (death.getDeathMessage() != null && !death.getDeathMessage().isEmpty())
			server.broadcastMessage(death.getDeathMessage());
		print(victim.getName() + " dropped " + drops);
		// Drops are only printed, not spawned as items in the world, before the inventory is
		// emptied.
		victim.getInventory().clear();
	}

	private void info(Player p) {
		print(p.getName() + " at " + p.getLocation() + ", " + p.getGameMode() + ", level " + p.getLevel() + ", holding slot "
				+ p.getHeldItemSlot());
		print("  " + p.getInventory());
		if (p.getOpenInventory() != null)
			print("  open " + p.getOpenInventory());
		print("  effects " + p.getActivePotionEffects());
		if (p.getScoreboard() != null)
			for (Team t : p.getScoreboard().getTeams())
				print("  team " + t);
		List<String> hidden = new ArrayList<>();
		for (Player o : Bukkit.getOnlinePlayers())
			if (!p.canSee(o))
				hidden.add(o.getName());
		print("  hidden " + hidden);
	}

	private Block block(String[] w, int i) {
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2])).getBlock();
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	private void print(String text) {
		server.out.println(ChatColor.stripColor(text));
	}
}
