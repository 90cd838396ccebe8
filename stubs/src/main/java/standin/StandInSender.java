// Bukkit server stand-in: no registry here has it.
package standin;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {

	final StandInServer server;
	final String name;
	private final boolean op;

	public StandInSender(StandInServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		this.server.out.print("[" + this.name + "] " + message + "\n");
	}

	@Override
	public Server getServer() {
		return this.server;
	}

	@Override
	public boolean isOp() {
		return this.op;
	}

	// the rule for permissions that no plugin declares
	@Override
	public boolean hasPermission(String name) {
		return this.op;
	}
}
