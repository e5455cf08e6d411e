/*
 * Registers a permission-gated pvp command with a required boolean argument named state. It passes
 * the value to PvpManager.setPvpEnabled and echoes it back as a colored line.
 */
package net.mcreator.er.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.mcreator.er.server.PvpManager;
import net.minecraft.class_12099;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class PvpCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("pvp").requires(source -> source.method_75037().hasPermission(class_12099.field_63212)).then(class_2170.method_9244("state", BoolArgumentType.bool()).executes(arguments -> {
			boolean state = BoolArgumentType.getBool(arguments, "state");
			PvpManager.setPvpEnabled(state);
			// The section-sign prefixes are formatting codes: a makes the enabled message green
			// and c makes the disabled one red.
			String msg = state ? "\u00a7aPVP enabled." : "\u00a7cPVP disabled.";
			arguments.getSource().method_9226(() -> class_2561.method_43470(msg), true);
			return 1;
		})));
	}
}
