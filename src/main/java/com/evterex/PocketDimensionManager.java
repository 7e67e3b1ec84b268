package com.evterex;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

/**
 * Per-player "pocket" dimension, keyed by player UUID.
 *
 * <p>
 * Each player gets their own small box on the shared pocket world, placed in a
 * grid cell (16-block stride) derived deterministically from their UUID. The
 * box is built the first time the player enters it.
 */
public final class PocketDimensionManager {

	private PocketDimensionManager() {
	}

	public static final ResourceKey<Level> POCKET_DIMENSION = ResourceKey.create(Registries.DIMENSION,
			PocketDimensionMod.id("pocket"));

	/** Floor at y=64, interior 5x5x3. */
	private static final int FLOOR_Y = 64;
	private static final int INTERIOR_SIZE = 5;
	private static final int INTERIOR_HEIGHT = 3;
	/** Distance in blocks between the origins of neighbouring cells. */
	private static final int BOX_STRIDE = 16;
	/** A ~1M x 1M grid of cells. */
	private static final int CELL_BITS = 20;
	private static final int CELL_MASK = (1 << CELL_BITS) - 1;

	/** Where to send each player home when they exit. */
	private static final Map<UUID, ReturnPoint> RETURN_POINTS = new ConcurrentHashMap<>();

	private record ReturnPoint(ResourceKey<Level> dimension, double x, double y, double z, float yaw, float pitch) {
	}

	/**
	 * Toggle the player's pocket: enter it from elsewhere, or leave it when
	 * already in the pocket dimension.
	 */
	public static void toggle(ServerPlayer player) {
		// The direction is chosen by the current dimension, not by whether a return point exists.
		if (player.level().dimension().equals(POCKET_DIMENSION)) {
			leave(player);
		} else {
			enter(player);
		}
	}

	/**
	 * Send the player home if they are in the pocket dimension. Returns 1 on
	 * success, 0 otherwise (used as the command result).
	 */
	public static int reset(ServerPlayer player) {
		if (!player.level().dimension().equals(POCKET_DIMENSION)) {
			player.sendSystemMessage(Component.literal("You are not in the pocket dimension."));
			return 0;
		}
		leave(player);
		return 1;
	}

	private static void enter(ServerPlayer player) {
		MinecraftServer server = player.level().getServer();
		ServerLevel pocket = server == null ? null : server.getLevel(POCKET_DIMENSION);
		if (pocket == null) {
			PocketDimensionMod.LOGGER.error("Pocket dimension '{}' is not loaded!", POCKET_DIMENSION.identifier());
			player.sendSystemMessage(Component.literal("The pocket dimension could not be found."));
			return;
		}

		// Each entry overwrites the previous one. The map lives only in memory, so after a restart
		// leave() finds nothing and falls back to world spawn.
		RETURN_POINTS.put(player.getUUID(), new ReturnPoint(player.level().dimension(), player.getX(), player.getY(),
				player.getZ(), player.getYRot(), player.getXRot()));

		BlockPos origin = originFor(player.getUUID());
		if (!isBuilt(pocket, origin)) {
			buildBox(pocket, origin);
		}

		// 2.5 puts the player in the middle of interior blocks 0..4, and y 65 stands them on the
		// floor block.
		double centre = INTERIOR_SIZE / 2.0;
		player.teleportTo(pocket, origin.getX() + centre, FLOOR_Y + 1, origin.getZ() + centre, Set.of(),
				player.getYRot(), player.getXRot(), false);
	}

	private static void leave(ServerPlayer player) {
		MinecraftServer server = player.level().getServer();
		// The point is removed before teleporting, so it is used once even when the spawn fallback
		// runs.
		ReturnPoint home = RETURN_POINTS.remove(player.getUUID());

		if (server != null && home != null) {
			ServerLevel target = server.getLevel(home.dimension());
			if (target != null) {
				player.teleportTo(target, home.x(), home.y(), home.z(), Set.of(), home.yaw(), home.pitch(), false);
				return;
			}
		}

		if (server != null) { // fallback: world spawn
			LevelData.RespawnData respawn = server.getRespawnData();
			ServerLevel target = server.getLevel(respawn.dimension());
			BlockPos spawn = respawn.pos();
			if (target != null) {
				player.teleportTo(target, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, Set.of(),
						respawn.yaw(), respawn.pitch(), false);
			}
		}
	}

	/** Deterministic cell origin derived from the player's UUID. */
	private static BlockPos originFor(UUID id) {
		// Fold both longs together, then treat the result's low bits as independent X/Z
		// cell coordinates.
		long hash = id.getMostSignificantBits() ^ id.getLeastSignificantBits();
		// Example: low 20 bits equal to 3 give cellX 3 and x = 48. The top cell, 1,048,575, gives
		// 16,777,200, still within int range. Players whose hashes agree in the low 40 bits get
		// the same box.
		int cellX = (int) (hash & CELL_MASK);
		int cellZ = (int) ((hash >>> CELL_BITS) & CELL_MASK);
		return new BlockPos(cellX * BOX_STRIDE, FLOOR_Y, cellZ * BOX_STRIDE);
	}

	/** Presence check: a wall block at the box's floor corner. */
	private static boolean isBuilt(ServerLevel level, BlockPos origin) {
		// If this one block is missing the box is rebuilt, and the rebuild sets every interior
		// block back to air, wiping anything placed inside.
		return level.getBlockState(origin.offset(-1, 0, -1)).is(PocketBlocks.POCKET_WALL);
	}

	/** Build one box (unbreakable walls + light sources) at the given origin. */
	private static void buildBox(ServerLevel level, BlockPos origin) {
		BlockState wall = PocketBlocks.POCKET_WALL.defaultBlockState();
		BlockState air = Blocks.AIR.defaultBlockState();
		BlockState light = Blocks.LIGHT.defaultBlockState();

		// Layout: walls at -1 and 5 on x and z around interior 0..4. The floor is at 64, air fills
		// 65-67, the ceiling is at 68 and a second layer sits at 69.
		int max = INTERIOR_SIZE; // == wall coordinate on each axis
		int ceilingY = FLOOR_Y + 1 + INTERIOR_HEIGHT; // 68
		int capY = ceilingY + 1; // 69
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

		for (int x = -1; x <= max; x++) {
			for (int z = -1; z <= max; z++) {
				for (int y = FLOOR_Y; y <= capY; y++) {
					boolean shell = x == -1 || x == max || z == -1 || z == max || y == FLOOR_Y || y == ceilingY
							|| y == capY;
					pos.set(origin.getX() + x, y, origin.getZ() + z);
					level.setBlockAndUpdate(pos, shell ? wall : air);
				}
			}
		}

		// Light blocks in the ceiling layer: the four corners and the centre.
		for (int x = 0; x < INTERIOR_SIZE; x += INTERIOR_SIZE - 1) {
			for (int z = 0; z < INTERIOR_SIZE; z += INTERIOR_SIZE - 1) {
				level.setBlockAndUpdate(new BlockPos(origin.getX() + x, ceilingY, origin.getZ() + z), light);
			}
		}
		// Integer division: 5 / 2 = 2, the middle interior column.
		level.setBlockAndUpdate(new BlockPos(origin.getX() + INTERIOR_SIZE / 2, ceilingY,
				origin.getZ() + INTERIOR_SIZE / 2), light);
	}
}
