/*
 * Plugin entry point that registers one VanishListener as event listener and qv command executor,
 * and calls its reset on disable.
 */
package de.i7_.vanishpro;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin { 
	
	private VanishListener qv;

	@Override
	public void onEnable() {
		this.qv = new VanishListener();
		
		this.getServer().getPluginManager().registerEvents(qv, this);
		this.getCommand("qv").setExecutor(qv);
	}

	@Override
	public void onDisable() {
		qv.reset();
		qv = null;
	}

}
