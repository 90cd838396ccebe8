// Bukkit API stand-in: no registry here has it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent extends PlayerEvent {

	public PlayerKickEvent(Player who) {
		super(who);
	}
}
