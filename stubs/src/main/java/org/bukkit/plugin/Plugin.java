// Bukkit API stand-in: no registry here has it.
package org.bukkit.plugin;

public interface Plugin {
}
