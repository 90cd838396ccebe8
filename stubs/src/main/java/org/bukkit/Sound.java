// Bukkit API stand-in: no registry here serves it.
package org.bukkit;

public enum Sound {
	CLICK, VILLAGER_NO
}
