// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class ServerPlayer extends Player {
	public final String name;
	public final List<String> messages = new ArrayList<>();
	private final UUID uuid;
	private ServerLevel level;
	private double x, y, z;
	private float yRot, xRot;

	public ServerPlayer(MinecraftServer server, String name) {
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
		LevelData.RespawnData spawn = server.getRespawnData();
		teleportTo(server.getLevel(spawn.dimension()), spawn.pos().getX() + 0.5, spawn.pos().getY(),
				spawn.pos().getZ() + 0.5, Set.of(), spawn.yaw(), spawn.pitch(), false);
	}

	public ServerLevel level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	/**
	 * Ignores relatives and resetCamera.
	 */
	public void teleportTo(ServerLevel level, double x, double y, double z, Set<?> relatives, float yRot,
			float xRot, boolean resetCamera) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
		this.xRot = xRot;
	}

	/**
	 * Also recorded in messages.
	 */
	public void sendSystemMessage(Component message) {
		messages.add(message.text());
		System.out.println("[" + name + "] " + message.text());
	}

	/**
	 * Stops at the first refusing BEFORE listener, then sets air with no drops or AFTER events.
	 */
	public boolean destroyBlock(BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		return PlayerBlockBreakEvents.BEFORE.listeners.stream()
				.allMatch(listener -> listener.beforeBlockBreak(level, this, pos, state, null))
				&& level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
	}
}
