// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event;

// handlers run in this order
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
