// Bukkit API stand-in: no registry here has it.
package org.bukkit.event;

public interface Listener {
}
