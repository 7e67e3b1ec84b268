package com.evterex;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Item that toggles the player in and out of their own pocket (keyed by
 * UUID) on each use.
 */
public class PocketDimensionItem extends Item {

	public PocketDimensionItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Only the server side teleports. The client-side call just reports SUCCESS, so the use
		// still counts without moving anyone.
		if (player instanceof ServerPlayer serverPlayer) {
			// Enter their pocket, or leave it when already inside.
			PocketDimensionManager.toggle(serverPlayer);
			return InteractionResult.SUCCESS_SERVER;
		}
		return InteractionResult.SUCCESS;
	}
}
