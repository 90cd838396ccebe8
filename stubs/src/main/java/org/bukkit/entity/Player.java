// Bukkit API stand-in: no registry here has it.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * Declares only nine methods; Bukkit's Player has many more.
 */
public interface Player extends CommandSender {

	UUID getUniqueId();
	Player getPlayer();
	Location getLocation();
	boolean teleport(Location location);
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	void playSound(Location location, Sound sound, float volume, float pitch);
}
