/*
 * Routes /sab to registered sub-command objects and also answers a small /loop command. Each
 * sub-command carries a CommandInfo annotation whose aliases, usage, description and permission
 * flag drive both the help listing and the lookup. A matched sub-command receives the player and
 * the arguments that follow its name.
 */
package me.montanha.API;

import java.util.ArrayList;
import java.util.Collections;

import me.montanha.Minigames.sabotage.cmds.Leave;
import me.montanha.Minigames.sabotage.cmds.RemoveArena;
import me.montanha.Minigames.sabotage.cmds.addChest;
import me.montanha.Minigames.sabotage.cmds.addLobbySign;
import me.montanha.Minigames.sabotage.cmds.addSpawns;
import me.montanha.Minigames.sabotage.cmds.addTester;
import me.montanha.Minigames.sabotage.cmds.createArena;
import me.montanha.Minigames.sabotage.cmds.join;
import me.montanha.Minigames.sabotage.cmds.setLocation;
import me.montanha.Minigames.sabotage.cmds.start;
import me.montanha.Minigames.sabotage.cmds.stats;
import me.montanha.Minigames.sabotage.gameCommand;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor
{
	private ArrayList<gameCommand> cmds = new ArrayList<>();

	{
		this.cmds.add(new join());
		this.cmds.add(new Leave());
		this.cmds.add(new createArena());
		this.cmds.add(new RemoveArena());
		this.cmds.add(new addChest());
		this.cmds.add(new addSpawns());
		this.cmds.add(new setLocation());
		this.cmds.add(new addLobbySign());
		this.cmds.add(new start());
		this.cmds.add(new stats());
		this.cmds.add(new addTester());
	}

	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		// Non-player senders are turned away before any lookup, so every sub-command receives a
		// Player.
		if (!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "Only players can use that.");
			return true;
		}
		Player p = (Player)sender;
		
		if (cmd.getName().equals("loop"))
		{
			if (args.length != 0)
			{
				// A non-numeric argument makes Integer.valueOf throw NumberFormatException; /loop
				// 3 broadcasts loop 0, loop 1 and loop 2.
				Integer x = Integer.valueOf(args[0]);
				for (int c = 0; c < x; c++)
					Bukkit.getServer().broadcastMessage("loop " + c);
				return false;
			}
			else
				return false;
		}
		
		if (cmd.getName().equalsIgnoreCase("sab"))
		{
			if (args.length == 0)
			{
				for (gameCommand c : this.cmds)
				{
					CommandInfo info = c.getClass().getAnnotation(CommandInfo.class);
					// Commands flagged with permission are listed only to operators, and unflagged
					// ones to everyone.
					if (!info.permission() || p.isOp())
					{
						p.sendMessage("/sab (" + StringUtils.join(info.aliases(), "/").trim() + ") " + info.usage() + " - " + info.description());
					}
				}
				
				return true;
			}
			gameCommand wanted = null;
			for (gameCommand gcmd : this.cmds)
			{
				CommandInfo info = gcmd.getClass().getAnnotation(CommandInfo.class);
				for (String alias : info.aliases())
				{
					if (alias.equals(args[0]))
					{
						// An operator takes any alias match, while a non-operator takes it only
						// when the permission flag is false. The break leaves only the alias loop,
						// so later commands are still scanned and a later match replaces wanted.
						if (p.isOp())
						{
							wanted = gcmd;
							break;
						}
						if (info.permission() == p.isOp())
							wanted = gcmd;
						break;
					}
				}
			}
			if (wanted == null)
			{
				p.sendMessage("Could not find commmand!");
				return true;
			}
			ArrayList<String> newArgs = new ArrayList<>();
			Collections.addAll(newArgs, args);
			
			// drop the sub-command name
			newArgs.remove(0);
			
			// For /sab join a1 the sub-command gets {"a1"}; for /sab join alone it gets an empty
			// array.
			String[] subArgs = newArgs.toArray(new String[newArgs.size()]);
			
			wanted.onCommand(p, subArgs);
			
			return true;
		}
		return true;
	}
}
