// Bukkit API stand-in: no registry here has it.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Declares only five of Bukkit's many Server methods.
 */
public interface Server {

	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(String name);
	Player getPlayer(UUID id);
	PluginManager getPluginManager();
	PluginCommand getPluginCommand(String name);
}
