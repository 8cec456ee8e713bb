// Stand-in for the Bukkit API: who can type a command and be told things.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
