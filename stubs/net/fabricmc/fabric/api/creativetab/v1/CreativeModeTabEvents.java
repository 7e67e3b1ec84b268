// Fabric API stand-in.
package net.fabricmc.fabric.api.creativetab.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.item.CreativeModeTab;

public interface CreativeModeTabEvents {
	Event<ModifyOutputAll> MODIFY_OUTPUT_ALL = new Event<>();

	interface ModifyOutputAll {
		void modifyOutput(CreativeModeTab tab, FabricCreativeModeTabOutput output);
	}
}
