// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class Registries {
	public static final ResourceKey<Registry<Block>> BLOCK = root("block");
	public static final ResourceKey<Registry<Item>> ITEM = root("item");
	public static final ResourceKey<Registry<Level>> DIMENSION = root("dimension");

	/**
	 * Root keys get a null registry id here; Minecraft uses minecraft:root.
	 */
	private static <T> ResourceKey<Registry<T>> root(String path) {
		return new ResourceKey<>(null, Identifier.fromNamespaceAndPath("minecraft", path));
	}
}
