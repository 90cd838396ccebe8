/*
 * Plugin entry point wiring a QuickVanish instance as event listener and vp command executor,
 * calling its reset on disable.
 */
package de.i7_.vanishpro;

import org.bukkit.plugin.java.JavaPlugin;

public class QuickVanishPlugin extends JavaPlugin { 
	
	private QuickVanish qv;

	@Override
	public void onEnable() {
		this.qv = new QuickVanish();
		
		this.getServer().getPluginManager().registerEvents(qv, this);
		this.getCommand("vp").setExecutor(qv);
	}

	@Override
	public void onDisable() {
		qv.reset();
		qv = null;
	}

}
