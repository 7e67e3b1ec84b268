// Minecraft server start stand-in, doing Fabric Loader's part too.
package net.minecraft.server;

import java.util.*;

import net.fabricmc.api.ModInitializer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

public final class Main {
	public static void loadMods() throws Exception {
		String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
		for (String entrypoint : json.replaceAll("(?s).*\"main\"\\s*:\\s*\\[([^\\]]*)].*", "$1").replaceAll("[\"\\s]", "")
				.split(",")) {
			((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
		}
	}

	/**
	 * A stdin loop in place of the real server start: "/cmd" runs as console, "name /cmd" as that
	 * player, "tab path" lists a tab, "name use" uses the item, "name word x y z" breaks a block.
	 */
	public static void main(String[] args) throws Exception {
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		loadMods();
		MinecraftServer server = new MinecraftServer();
		Map<String, ServerPlayer> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			ServerPlayer player = line.startsWith("/") || words[0].equals("tab") ? null
					: players.computeIfAbsent(words[0], name -> new ServerPlayer(server, name));
			try {
				if (line.contains("/")) {
					System.out.println("result: " + server.dispatcher.execute(line.substring(line.indexOf('/') + 1),
							new CommandSourceStack(player)));
				} else if (player == null) {
					BuiltInRegistries.CREATIVE_MODE_TAB.entries.get(Identifier.fromNamespaceAndPath("minecraft", words[1]))
							.getDisplayItems().forEach(item -> System.out.println(BuiltInRegistries.ITEM.getKey(item)));
				} else if (words[1].equals("use")) {
					BuiltInRegistries.ITEM.entries.get(Identifier.fromNamespaceAndPath("evterex", "pocket_dimension"))
							.use(player.level(), player, InteractionHand.MAIN_HAND);
				} else {
					System.out.println("broke: " + player.destroyBlock(new BlockPos(Integer.parseInt(words[2]),
							Integer.parseInt(words[3]), Integer.parseInt(words[4]))));
				}
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
			if (player != null) {
				System.out.println(player.name + " " + List.of(player.level().dimension().identifier(), player.getX(),
						player.getY(), player.getZ()));
			}
		}
	}
}
