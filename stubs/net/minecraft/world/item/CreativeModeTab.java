// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;

public class CreativeModeTab {
	/**
	 * Only listener-added items, rebuilt each call.
	 */
	public List<Item> getDisplayItems() {
		List<Item> items = new ArrayList<>();
		CreativeModeTabEvents.MODIFY_OUTPUT_ALL.listeners.forEach(listener -> listener.modifyOutput(this, items::add));
		return items;
	}
}
