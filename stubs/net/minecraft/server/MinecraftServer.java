// Minecraft stand-in.
package net.minecraft.server;

import java.util.*;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class MinecraftServer {
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();

	public MinecraftServer() {
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
		CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher,
				new CommandBuildContext(), Commands.CommandSelection.DEDICATED));
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		Identifier id = key.identifier();
		// Levels other than the overworld exist only if a matching dimension JSON is on the
		// classpath.
		if (getClass().getResource("/data/" + id.namespace() + "/dimension/" + id.getPath() + ".json") != null) {
			levels.computeIfAbsent(key, dimension -> new ServerLevel(this, dimension));
		}
		return levels.get(key);
	}

	public LevelData.RespawnData getRespawnData() {
		// Spawn is fixed here.
		return new LevelData.RespawnData(Level.OVERWORLD, new BlockPos(0, 64, 0), 0, 0);
	}
}
