// Minecraft stand-in.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
	private final ServerPlayer player;
	public String failure;

	public CommandSourceStack(ServerPlayer player) {
		this.player = player;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	/**
	 * Records and prints the text instead of messaging the source.
	 */
	public void sendFailure(Component message) {
		failure = message.text();
		System.out.println(failure);
	}
}
