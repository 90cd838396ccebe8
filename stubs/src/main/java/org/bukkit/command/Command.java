// Bukkit API stand-in: no registry here has it.
package org.bukkit.command;

public abstract class Command {
}
