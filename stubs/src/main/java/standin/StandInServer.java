// Bukkit server stand-in: no registry here has it.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs one plugin, named by plugin.yml on the classpath, instead of loading plugin jars from a
 * folder.
 */
public class StandInServer implements Server, PluginManager {

	final PrintStream out;
	private final StandInSender console = new StandInSender(this, "console", true);
	private final Map<UUID, StandInPlayer> players = new LinkedHashMap<UUID, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public StandInServer(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		new StandInServer(new PrintStream(System.out, true, "UTF-8"))
				.run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	@SuppressWarnings("unchecked")
	public void run(BufferedReader in) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
			PluginCommand command = new PluginCommand();
			this.commands.put(entry.getKey(), command);
			for (String alias : (Iterable<String>) entry.getValue().get("aliases")) {
				this.commands.put(alias, command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		Bukkit.setServer(this);
		plugin.init(this);
		plugin.onEnable();
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().split(" +");
			if (words[0].startsWith("/")) {
				this.dispatch(this.console, words);
			} else if (words[0].endsWith(":")) {
				this.dispatch(this.getPlayer(words[0].replace(":", "")), Arrays.copyOfRange(words, 1, words.length));
			} else if (words[0].equals("join")) {
				StandInPlayer player = new StandInPlayer(this, words[1], words.length > 2 && words[2].equals("op"));
				this.players.put(player.getUniqueId(), player);
				this.fire(new PlayerJoinEvent(player));
			} else if (words[0].equals("quit")) {
				this.quit(this.getPlayer(words[1]));
			} else if (words[0].equals("kick")) {
				// This kick event cannot be cancelled and carries no reason, unlike Bukkit's, so
				// the quit always follows.
				this.fire(new PlayerKickEvent(this.getPlayer(words[1])));
				this.quit(this.getPlayer(words[1]));
			} else if (words[0].equals("move")) {
				// Sets the location directly and fires no move event, unlike a player moving on a
				// Bukkit server.
				this.getPlayer(words[1]).location = new Location(Double.parseDouble(words[2]),
						Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			}
		}
		plugin.onDisable();
	}

	private void quit(StandInPlayer player) throws Exception {
		this.fire(new PlayerQuitEvent(player));
		this.players.remove(player.getUniqueId());
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		if (this.commands.containsKey(label)) {
			this.commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		} else {
			// Prints a plain "Unknown command" reply rather than Bukkit's own message.
			sender.sendMessage("Unknown command");
		}
	}

	private void fire(PlayerEvent event) throws Exception {
		for (EventPriority priority : EventPriority.values()) {
			for (Map.Entry<Method, Listener> handler : this.handlers.entrySet()) {
				Method method = handler.getKey();
				if (method.getAnnotation(EventHandler.class).priority() == priority
						&& method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(handler.getValue(), event);
				}
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Finds only public handler methods through getMethods, whereas Bukkit also registers
		// non-public ones declared in the listener class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				this.handlers.put(method, listener);
			}
		}
	}

	@Override
	public Collection<StandInPlayer> getOnlinePlayers() {
		return this.players.values();
	}

	@Override
	public StandInPlayer getPlayer(String name) {
		return this.players.get(StandInPlayer.id(name));
	}

	@Override
	public StandInPlayer getPlayer(UUID id) {
		return this.players.get(id);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return this.commands.get(name);
	}
}
