/*
 * Registers a permission-gated smpstartreset command. It calls PvpManager.reset and broadcasts a
 * green confirmation that tells operators /smpstart can be used again.
 */
package net.mcreator.er.command;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.er.server.PvpManager;
import net.minecraft.class_12099;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class SmpStartResetCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("smpstartreset").requires(source -> source.method_75037().hasPermission(class_12099.field_63212)).executes(arguments -> {
			class_2168 source = arguments.getSource();
			PvpManager.reset();
			source.method_9226(() -> class_2561.method_43470("\u00a7aSMP state has been reset. Use /smpstart to start again."), true);
			return 1;
		}));
	}
}
