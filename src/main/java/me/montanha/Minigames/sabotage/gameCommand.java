/*
 * Base for subcommands, each handling the player and the argument array it is given.
 */
package me.montanha.Minigames.sabotage;

import org.bukkit.entity.Player;

public abstract class gameCommand 
{
	public abstract void onCommand(Player player, String[] args);
}
