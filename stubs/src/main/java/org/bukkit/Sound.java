// Bukkit API stand-in: no registry here has it.
package org.bukkit;

public enum Sound {
	CLICK, VILLAGER_NO
}
