// Brigadier stand-in.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.literal, command.command);
	}

	/**
	 * Matches the whole input against one literal, with no argument parsing as in Brigadier.
	 */
	public int execute(String input, S source) {
		Command<S> command = commands.get(input);
		if (command == null) {
			throw new CommandSyntaxException("Unknown command: " + input);
		}
		return command.run(new CommandContext<>(source));
	}
}
