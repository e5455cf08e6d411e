/*
 * Registers a permission-gated killmahoraga command. It scans method_27909 of each level from
 * method_3738 and calls kill on every MahoragaEntity it finds. The command result is the kill
 * count, so a world with none returns 0.
 */
package net.mcreator.er.command;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.er.entity.MahoragaEntity;
import net.minecraft.class_12099;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class KillMahoragaCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("killmahoraga").requires(s -> s.method_75037().hasPermission(class_12099.field_63212)).executes(arguments -> {
			int killed = 0;
			class_2168 src = arguments.getSource();
			for (class_3218 lvl : src.method_9211().method_3738()) {
				for (class_1297 entity : lvl.method_27909()) {
					if (entity instanceof MahoragaEntity) {
						((MahoragaEntity) entity).kill();
						killed++;
					}
				}
			}
			// Copied to a final local so the feedback lambda can read it.
			int finalKilled = killed;
			src.method_9226(() -> class_2561.method_43470("Killed " + finalKilled + " Mahoraga(s)."), true);
			return killed;
		}));
	}
}
