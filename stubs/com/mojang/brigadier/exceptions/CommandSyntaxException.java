// Stand-in for Brigadier's CommandSyntaxException: unknown, forbidden or malformed command input.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
