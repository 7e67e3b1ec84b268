// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();
	public static final Registry<Block> BLOCK = new Registry<>();
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>();

	static {
		// Only these two tabs exist, and no vanilla items or blocks are registered.
		for (String tab : new String[] { "tools_and_utilities", "building_blocks" }) {
			CREATIVE_MODE_TAB.entries.put(Identifier.fromNamespaceAndPath("minecraft", tab), new CreativeModeTab());
		}
	}
}
