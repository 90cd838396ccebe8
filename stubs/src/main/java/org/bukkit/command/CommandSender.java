// Bukkit API stand-in: no registry here has it.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	void sendMessage(String message);
	Server getServer();
	boolean isOp();
	boolean hasPermission(String name);
}
