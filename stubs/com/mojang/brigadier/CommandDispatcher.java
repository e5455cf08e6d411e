// Stand-in for Brigadier's CommandDispatcher: registers command trees and runs space-separated input through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

	// A second registration under the same name replaces the first.
	public void register(LiteralArgumentBuilder<S> command) {
		// Brigadier instead merges a second tree of the same name into the first, keeping both
		// sets of children.
		roots.put(command.getLiteral(), command);
	}

	public boolean hasCommand(String name) {
		return roots.containsKey(name);
	}

	// Each word must match a literal child, or else parse as an argument child, that the source may
	// use (requires); the last node reached must have a command.
	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.split(" ", -1);
		Map<String, Object> arguments = new HashMap<>();
		List<? extends ArgumentBuilder<S, ?>> children = List.copyOf(roots.values());
		ArgumentBuilder<S, ?> node = null;
		for (String word : words) {
			ArgumentBuilder<S, ?> next = null;
			CommandSyntaxException error = null;
			for (ArgumentBuilder<S, ?> child : children)
				if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word) && child.getRequirement().test(source))
					next = child;
			for (int i = 0; next == null && i < children.size(); i++) {
				ArgumentBuilder<S, ?> child = children.get(i);
				if (child instanceof RequiredArgumentBuilder<?, ?> argument && child.getRequirement().test(source)) {
					try {
						arguments.put(argument.getName(), argument.getType().parse(word));
						next = child;
					} catch (CommandSyntaxException e) {
						error = e;
					}
				}
			}
			if (next == null)
				throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command: " + input);
			node = next;
			children = node.getArguments();
		}
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
