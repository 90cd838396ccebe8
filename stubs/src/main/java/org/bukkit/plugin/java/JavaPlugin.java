// Bukkit API stand-in: no registry here has it.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;

	/**
	 * Public here; Bukkit's loader sets the server itself.
	 */
	public final void init(Server server) {
		this.server = server;
	}

	public final Server getServer() {
		return this.server;
	}

	public PluginCommand getCommand(String name) {
		return this.server.getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
