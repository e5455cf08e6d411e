// Stand-in for Brigadier's StringArgumentType: only word(), one unquoted word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class StringArgumentType implements ArgumentType<String> {
	private StringArgumentType() {
	}

	public static StringArgumentType word() {
		return new StringArgumentType();
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	// Letters, digits and _ - . + only, as an unquoted word.
	@Override
	public String parse(String word) throws CommandSyntaxException {
		if (word.matches("[0-9A-Za-z_.+-]+"))
			return word;
		throw new CommandSyntaxException("Expected a word but found '" + word + "'");
	}
}
