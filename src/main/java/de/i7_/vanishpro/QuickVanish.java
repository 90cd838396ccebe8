/*
 * Toggles a player into a hidden spectator state and back, driven by a command and by join, quit
 * and kick events. The hidden map is the shared state: enter records the player's location and
 * game mode before switching to spectator and hiding them from non-op players, and exit uses that
 * record to teleport back, restore the mode and show them to all online players before removing
 * the entry. Join events reapply hiding for newcomers, and quit or kick end the state.
 */
package de.i7_.vanishpro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuickVanish implements Listener, CommandExecutor {

	/**
	 * Maps a vanished player's UUID to the location and game mode they had on entering; a key
	 * being present is what marks a player as vanished.
	 */
	private Map<UUID, Pair<Location, GameMode>> hidden;

	protected QuickVanish() {
		this.hidden = new HashMap<UUID, Pair<Location, GameMode>>();
	}

	/**
	 * Returns false without side effects if the player is not vanished; otherwise restores the
	 * stored location and mode and shows the player to every online player, including those who
	 * never had them hidden.
	 */
	public boolean exit(Player player) {
		if (!this.hidden.containsKey(player.getUniqueId())) {
			return false;
		}
		player.teleport(this.hidden.get(player.getUniqueId()).getLeft());
		player.setGameMode(this.hidden.get(player.getUniqueId()).getRight());
		for (Player online : player.getServer().getOnlinePlayers()) {
			online.showPlayer(player);
		}
		// Removal comes last because the two lookups above read this entry.
		this.hidden.remove(player.getUniqueId());
		return true;
	}

	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		for (Player online : event.getPlayer().getServer().getOnlinePlayers()) {
			// Skips the joiner themselves.
			if (!online.getUniqueId().equals(event.getPlayer().getUniqueId())) {
				if (hidden.containsKey(online.getUniqueId()) && !event.getPlayer().isOp()) {
					event.getPlayer().hidePlayer(online);
				} else {
					event.getPlayer().showPlayer(online);
				}
			}
		}
	}

	/**
	 * Looks up each recorded UUID through the server and ends vanish for it.
	 */
	public void reset() {
		// exit() removes entries, so iterate over a copy of the keys
		for (UUID id : new ArrayList<UUID>(hidden.keySet())) {
			this.exit(Bukkit.getPlayer(id));
		}
	}

	public boolean enter(Player player) {
		// Returns false if already vanished, so the stored state stays the one captured on the
		// first entry.
		if (this.hidden.containsKey(player.getUniqueId())) {
			return false;
		}
		// The snapshot is taken before the mode change; otherwise exit would restore SPECTATOR.
		this.hidden.put(player.getUniqueId(),
				new ImmutablePair<Location, GameMode>(player.getLocation(),
						player.getGameMode()));
		player.setGameMode(GameMode.SPECTATOR);
		for (Player online : player.getServer().getOnlinePlayers()) {
			// The entered player is already in the map here, so the loop skips them; ops and other
			// vanished players keep seeing them. With one op and two regular players online, only
			// the two regular players hide the newcomer.
			if (!hidden.containsKey(online.getUniqueId()) && !online.isOp()) {
				online.hidePlayer(player);
			}
		}
		return true;
	}

	/**
	 * HIGHEST priority runs this after lower-priority handlers of the same event.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Restores the pre-vanish location and mode while the player is still online; does nothing
		// if they are not vanished.
		this.exit(event.getPlayer());
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerKick(PlayerKickEvent event) {
		// Kicks are handled the same way as quits.
		this.exit(event.getPlayer());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// With no arguments the sender toggles themselves: enter returning false means they are
		// already vanished, so the else branch exits.
		if (args.length == 0) {
			// Only players can be vanished, so other senders get an error message.
			if (!(sender instanceof Player)) {
				msg(sender,
						"§bVanish §8┃ §3Diese Operation kann nur von Spielern ausgeführt werden");
				return true;
			}
			if (this.enter((Player) sender)) {
				msg(sender,
						"§bVanish §8┃ §3Du hast den §eSpectator-Mode §3betreten");
				((Player) sender).getPlayer().playSound(
						((Player) sender).getPlayer().getLocation(),
						Sound.CLICK, 1, 1);
			} else {
				this.exit((Player) sender);
				msg(sender,
						"§bVanish §8┃ §3Du hast den §eSpectator-Mode §3verlassen");
				((Player) sender).getPlayer().playSound(
						((Player) sender).getPlayer().getLocation(),
						Sound.CLICK, 1, 1);
			}
		} else if (args.length == 1) {
			// Acting on another player needs both permissions; lacking either one is refused with
			// a denial sound for player senders.
			if (!sender.hasPermission("system.vanish.other")
					|| !sender.hasPermission("system.vanish")) {
				msg(sender, "§bVanish §8┃ §cDu hast nicht die benötigten Rechte dazu!");
				if (sender instanceof Player) {
					((Player) sender).getPlayer().playSound(
							((Player) sender).getPlayer().getLocation(),
							Sound.VILLAGER_NO, 1, 1);
				}
				return true;
			}
			// The server resolves the name among online players; null means no match.
			Player target = sender.getServer().getPlayer(args[0]);
			if (target == null) {
				msg(sender, "§bVanish §8┃ §3Dieser Spieler ist nicht online");
				if (sender instanceof Player) {
					((Player) sender).getPlayer().playSound(
							((Player) sender).getPlayer().getLocation(),
							Sound.VILLAGER_NO, 1, 1);
				}
				return true;
			}
			// Same toggle as the self case, but both sender and target are notified and the target
			// hears the click too.
			if (this.enter(target)) {
				msg(sender,
						"§bVanish §8┃ §3Der Spieler hat den §eSpectator-Mode§3 betreten");
				if (sender instanceof Player) {
					((Player) sender).getPlayer().playSound(
							((Player) sender).getPlayer().getLocation(),
							Sound.CLICK, 1, 1);
				}
				target.getPlayer().playSound(target.getPlayer().getLocation(),
						Sound.CLICK, 1, 1);
				msg(target,
						"§bVanish §8┃ §3Du wurdest in den §eSepctator-Mode§3 gesetzt");
			} else {
				this.exit(target);
				msg(sender,
						"§bVanish §8┃ §3Der Spieler hat den §eSpectator-Mode §3verlassen");
				if (sender instanceof Player) {
					((Player) sender).getPlayer().playSound(
							((Player) sender).getPlayer().getLocation(),
							Sound.CLICK, 1, 1);
				}
				target.getPlayer().playSound(target.getPlayer().getLocation(),
						Sound.CLICK, 1, 1);
				msg(target,
						"§bVanish §8┃ §3Du wurdest aus dem §eSepctator-Mode §3geworfen");
			}
		} else {
			// Two or more arguments only print the usage.
			msg(sender, "§bVanish §8┃ §3Nutze: §e/v [player]");
			if (sender instanceof Player) {
				((Player) sender).getPlayer().playSound(
						((Player) sender).getPlayer().getLocation(),
						Sound.VILLAGER_NO, 1, 1);
			}
		}
		// Always returns true, so Bukkit never prints its own usage text for the command.
		return true;
	}

	/**
	 * Translates the '§' color codes in the message strings before sending.
	 */
	private static void msg(CommandSender recipient, String msg) {
		recipient.sendMessage(ChatColor.translateAlternateColorCodes('§', msg));
	}
}
