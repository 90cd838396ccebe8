// Bukkit server stand-in: no registry here has it.
package standin;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class StandInPlayer extends StandInSender implements Player {

	Location location = new Location(0, 64, 0);
	private GameMode gameMode = GameMode.SURVIVAL;

	public StandInPlayer(StandInServer server, String name, boolean op) {
		super(server, name, op);
	}

	static UUID id(String name) {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	@Override
	public UUID getUniqueId() {
		return id(this.name);
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public Location getLocation() {
		return this.location;
	}

	@Override
	public boolean teleport(Location location) {
		// Only stores and prints the location and always returns true, whereas a Bukkit teleport
		// can fail.
		this.location = location;
		this.sendMessage("is at " + location);
		return true;
	}

	@Override
	public GameMode getGameMode() {
		return this.gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		this.gameMode = mode;
		this.sendMessage("plays in " + mode);
	}

	@Override
	public void hidePlayer(Player player) {
		// Prints a line instead of hiding anyone, and fails the cast for any other Player
		// implementation.
		this.sendMessage("no longer sees " + ((StandInPlayer) player).name);
	}

	@Override
	public void showPlayer(Player player) {
		this.sendMessage("sees " + ((StandInPlayer) player).name);
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		this.sendMessage("hears " + sound);
	}
}
