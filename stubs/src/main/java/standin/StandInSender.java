// Bukkit server stand-in: no registry here serves it.
package standin;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {

	protected final StandInServer server;
	protected final String name;
	private final boolean op;

	public StandInSender(StandInServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	protected void print(String line) {
		this.server.print("[" + this.name + "] " + line);
	}

	@Override
	public void sendMessage(String message) {
		this.print(message);
	}

	@Override
	public Server getServer() {
		return this.server;
	}

	@Override
	public boolean isOp() {
		return this.op;
	}

	// an op holds every permission and anyone else none, as for permissions that no plugin declares
	@Override
	public boolean hasPermission(String name) {
		return this.op;
	}
}
