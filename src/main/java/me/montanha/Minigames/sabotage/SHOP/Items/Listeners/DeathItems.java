/*
 * Declares an event listener type that has no handlers, so it reacts to nothing.
 */
package me.montanha.Minigames.sabotage.SHOP.Items.Listeners;

import org.bukkit.event.Listener;

public class DeathItems implements Listener {
}
