/*
 * Checks the pocket-dimension mod on the stub server: start loads the mod and builds one server
 * and pocket level that all tests share, so each test uses its own player name and thus its own
 * box. use calls the item and reports the player's dimension and coordinates afterwards. at and is
 * address box cells relative to the player's current position, so they fit only while he stands at
 * his entry point.
 */
package com.evterex;

import static com.evterex.PocketBlocks.POCKET_WALL;
import static com.evterex.PocketDimensionMod.POCKET_DIMENSION;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The mod's jobs on the stand-in server, joined as the start joins them. */
class PocketDimensionModTest {
	static MinecraftServer server;
	static ServerLevel pocket;
	static final Block STONE = new Block(BlockBehaviour.Properties.of());

	@BeforeAll
	static void start() throws Exception {
		// Runs first because the server constructor registers only commands from listeners already
		// added.
		Main.loadMods();
		server = new MinecraftServer();
		// getLevel yields null unless the pocket dimension's JSON resource is on the classpath.
		pocket = server.getLevel(PocketDimensionManager.POCKET_DIMENSION);
	}

	static List<Object> use(ServerPlayer player) {
		POCKET_DIMENSION.use(player.level(), player, InteractionHand.MAIN_HAND);
		return List.of(player.level().dimension(), player.getX(), player.getY(), player.getZ());
	}

	static BlockPos at(ServerPlayer player, int x, int y, int z) {
		// At X = 18.5, Z = 34.5, offset (0,0,0) gives (15, 64, 31): the cast drops the .5 and the
		// -3 reaches the box corner.
		return new BlockPos((int) player.getX() - 3 + x, 64 + y, (int) player.getZ() - 3 + z);
	}

	static boolean is(ServerPlayer player, int x, int y, int z, Block block) {
		return pocket.getBlockState(at(player, x, y, z)).is(block);
	}

	@Test
	void startRegistersItemAndWallInToolsTab() {
		assertEquals("evterex:pocket_dimension", BuiltInRegistries.ITEM.getKey(POCKET_DIMENSION) + "");
		assertEquals("evterex:pocket_wall", BuiltInRegistries.BLOCK.getKey(POCKET_WALL) + "");
		for (String tab : new String[] { "tools_and_utilities", "building_blocks" }) {
			// startsWith is true only for the tools tab, where the item must appear; it must be
			// absent from building blocks.
			assertEquals(tab.startsWith("tools"), BuiltInRegistries.CREATIVE_MODE_TAB.entries.get(Identifier
					.fromNamespaceAndPath("minecraft", tab)).getDisplayItems().contains(POCKET_DIMENSION));
		}
	}

	@Test
	void useEntersBuiltBoxAndLeavesToWhereHeWasOrToSpawn() {
		var alex = new ServerPlayer(server, "alex");
		alex.teleportTo(alex.level(), 10, 70, -5, Set.of(), 90, 30, false);
		// The low 20 bits of this XOR pick the X cell and the next 20 bits the Z cell, each times
		// 16 plus 2.5; a low field of 3 gives X = 50.5.
		long hash = alex.getUUID().getMostSignificantBits() ^ alex.getUUID().getLeastSignificantBits();
		assertEquals(List.of(pocket.dimension(), (hash & 0xFFFFF) * 16 + 2.5, 65.0, (hash >> 20 & 0xFFFFF) * 16 + 2.5),
				use(alex));
		assertTrue(is(alex, 0, 0, 0, POCKET_WALL) && is(alex, 2, 4, 3, POCKET_WALL)
				&& is(alex, 3, 2, 3, Blocks.AIR) && is(alex, 5, 4, 1, Blocks.LIGHT) && is(alex, 3, 4, 3, Blocks.LIGHT));
		assertEquals(List.of(List.of(Level.OVERWORLD, 10.0, 70.0, -5.0), 90f, 30f),
				List.of(use(alex), alex.getYRot(), alex.getXRot()));
		// Entering by teleport instead of use, leaving is expected at the respawn point (0, 64, 0)
		// plus 0.5 on X and Z.
		alex.teleportTo(pocket, 3, 65, 3, Set.of(), 0, 0, false);
		assertEquals(List.of(Level.OVERWORLD, 0.5, 64.0, 0.5), use(alex));
	}

	@Test
	void pdresetSendsPocketPlayerHomeAndRefusesOthers() {
		var inside = new ServerPlayer(server, "inside");
		var outside = new ServerPlayer(server, "outside");
		var console = new CommandSourceStack(null);
		use(inside);
		// 1 means done and 0 refused; the reason goes to the player's messages or to the console
		// source's failure.
		assertEquals(1, server.dispatcher.execute("pdreset", new CommandSourceStack(inside)));
		assertEquals(0, server.dispatcher.execute("pdreset", new CommandSourceStack(outside)));
		assertEquals(0, server.dispatcher.execute("pdreset", console));
		assertEquals(List.of(outside.level(), "You are not in the pocket dimension.", "Only players can use /pdreset."),
				List.of(inside.level(), outside.messages.get(0), console.failure));
	}

	@Test
	void wallsAndLightsHoldOnlyInsideThePocket() {
		var player = new ServerPlayer(server, "breaker");
		use(player);
		var corner = at(player, 0, 0, 0);
		pocket.setBlockAndUpdate(at(player, 2, 1, 2), STONE.defaultBlockState());
		assertFalse(player.destroyBlock(corner) || player.destroyBlock(at(player, 1, 4, 1)));
		assertTrue(player.destroyBlock(at(player, 2, 1, 2)) && is(player, 2, 1, 2, Blocks.AIR));
		// Back in the overworld, a pocket wall at the same coordinates must break, so the
		// protection holds only in the pocket.
		use(player);
		player.level().setBlockAndUpdate(corner, POCKET_WALL.defaultBlockState());
		assertTrue(player.destroyBlock(corner));
	}

	@Test
	void boxKeepsItsBlocksUntilItsCornerIsGone() {
		var owner = new ServerPlayer(server, "owner");
		use(owner);
		pocket.setBlockAndUpdate(at(owner, 2, 1, 2), STONE.defaultBlockState());
		use(owner);
		use(owner);
		assertTrue(is(owner, 2, 1, 2, STONE));
		// With the corner gone, the next entry rebuilds the box, restoring the walls and clearing
		// the stone.
		pocket.setBlockAndUpdate(at(owner, 0, 0, 0), Blocks.AIR.defaultBlockState());
		use(owner);
		use(owner);
		assertTrue(is(owner, 0, 0, 0, POCKET_WALL) && is(owner, 2, 1, 2, Blocks.AIR));
	}

	@Test
	void useWithNoPocketLevelOrOnTheClientMovesNoOne() {
		var player = new ServerPlayer(server, "lost");
		// A level with no server: use must leave the player in place and send the message.
		player.teleportTo(new ServerLevel(null, Level.OVERWORLD), 1, 2, 3, Set.of(), 0, 0, false);
		assertEquals(List.of(Level.OVERWORLD, 1.0, 2.0, 3.0), use(player));
		assertEquals(List.of("The pocket dimension could not be found."), player.messages);
		assertEquals(InteractionResult.SUCCESS,
				POCKET_DIMENSION.use(pocket, new Player(), InteractionHand.MAIN_HAND));
	}
}
