/*
 * Holds a public Arena field for chest handling.
 */
package me.montanha.API;

import me.montanha.Minigames.sabotage.Arena;

public class ChestsManager
{
	public Arena arena;
	
	public ChestsManager(Arena arena)
	{
	}

}
