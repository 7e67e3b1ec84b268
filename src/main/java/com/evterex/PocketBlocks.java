package com.evterex;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

/** Block registrations for the Pocket Dimension mod. */
public final class PocketBlocks {

	private PocketBlocks() {
	}

	/**
	 * Unbreakable pocket wall/ceiling/floor; -1 hardness means it never breaks in
	 * survival.
	 */
	public static final ResourceKey<Block> POCKET_WALL_KEY = ResourceKey.create(Registries.BLOCK,
			PocketDimensionMod.id("pocket_wall"));
	/**
	 * Blast resistance of 3,600,000 keeps explosions from breaking it, IMMOVEABLE stops pistons
	 * moving it, and noLootTable leaves nothing to drop.
	 */
	public static final Block POCKET_WALL = new Block(
			BlockBehaviour.Properties.of().setId(POCKET_WALL_KEY).strength(-1.0F, 3_600_000.0F)
					.sound(SoundType.STONE).noLootTable().pushReaction(PushReaction.IMMOVEABLE));
}
