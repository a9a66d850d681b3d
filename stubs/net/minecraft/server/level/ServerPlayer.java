// Stand-in for the game (Minecraft): a player on the server, with its client connection.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public final Connection connection = new Connection();

	public ServerPlayer(Level level) {
		super(level);
	}

	/** Delivers packets to this player's client; here it keeps them, in the order sent. */
	public static class Connection {
		public final List<Object> sent = new ArrayList<>();

		public void send(Object packet) {
			sent.add(packet);
		}
	}
}
