/*
 * Wires the mod into the game at startup: the item and its key are created when the class loads,
 * then onInitialize registers the item and the pocket wall block, adds the item to the tools and
 * utilities creative tab, stops pocket walls and light blocks from being broken inside the pocket
 * dimension, and adds the /pdreset command, which hands the calling player to
 * PocketDimensionManager.reset.
 */
package com.evterex;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pocket Dimension mod: adds a {@code pocket_dimension} item to the
 * Tools & Utilities creative tab. Each player enters their own UUID-derived
 * pocket on use (see {@link PocketDimensionItem}).
 */
public class PocketDimensionMod implements ModInitializer {

	/**
	 * MOD_ID is both the namespace of every identifier built by id and the logger name.
	 */
	public static final String MOD_ID = "evterex";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final ResourceKey<Item> POCKET_DIMENSION_KEY = ResourceKey.create(Registries.ITEM,
			id("pocket_dimension"));

	public static final Item POCKET_DIMENSION = new PocketDimensionItem(
			new Item.Properties().setId(POCKET_DIMENSION_KEY));

	@Override
	public void onInitialize() {
		// Register the item and the wall block.
		Registry.register(BuiltInRegistries.ITEM, POCKET_DIMENSION_KEY, POCKET_DIMENSION);
		// The wall block has to be registered here too, because PocketDimensionManager places it
		// when building boxes and checks for it to tell whether a box exists.
		Registry.register(BuiltInRegistries.BLOCK, PocketBlocks.POCKET_WALL_KEY, PocketBlocks.POCKET_WALL);

		CreativeModeTabEvents.MODIFY_OUTPUT_ALL
				.register((CreativeModeTab tab, FabricCreativeModeTabOutput output) -> {
					Identifier tabId = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab);
					// Only the path is compared, so any tab whose key path is tools_and_utilities
					// gets the item whatever its namespace; a tab without a registry key is
					// skipped.
					if (tabId != null && tabId.getPath().equals("tools_and_utilities")) {
						output.accept(POCKET_DIMENSION);
					}
				});

		// Inside the pocket dimension, pocket walls and light blocks can't be
		// broken; everything else breaks normally.
		PlayerBlockBreakEvents.BEFORE
				.register((Level world, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity) -> !world
						.dimension().equals(PocketDimensionManager.POCKET_DIMENSION)
						|| (!state.is(PocketBlocks.POCKET_WALL) && !state.is(Blocks.LIGHT)));

		CommandRegistrationCallback.EVENT
				.register((CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext, Commands.CommandSelection selection) -> {
					LOGGER.info("Registering /pdreset command.");
					dispatcher.register(Commands.literal("pdreset").executes(ctx -> {
						// getPlayer gives null when the command comes from a source that is not a
						// player, such as the server console, and that case fails with result 0.
						ServerPlayer player = ctx.getSource().getPlayer();
						if (player == null) {
							ctx.getSource().sendFailure(Component.literal("Only players can use /pdreset."));
							return 0;
						}
						// The command result is 1 after the player is sent home, or 0 when they
						// were not in the pocket dimension.
						return PocketDimensionManager.reset(player);
					}));
				});

		LOGGER.info("Pocket Dimension initialised.");
	}

	/** Build a namespaced {@link Identifier} for this mod's assets. */
	public static Identifier id(String path) {
		// Example: id("pocket") gives evterex:pocket, the key of the pocket dimension.
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
