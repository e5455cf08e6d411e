/*
 * Registers a permission-gated errefresh command. It walks the players from method_14571 and
 * removes the erstart_used tag from each player who has it, so ErStartCommand will grant its kit
 * to them again.
 */
package net.mcreator.er.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_12099;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ErRefreshCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("errefresh").requires(source -> source.method_75037().hasPermission(class_12099.field_63212)).executes(arguments -> {
			class_2168 source = arguments.getSource();
			MinecraftServer server = source.method_9211();
			int counter = 0;

			for (class_3222 serverPlayer : server.method_3760().method_14571()) {
				if (serverPlayer.method_5752().contains("erstart_used")) {
					serverPlayer.method_5738("erstart_used");
					counter++;
				}
			}

			// The feedback lambda needs an effectively final copy of the count. With two tagged
			// players it reads "Reset /erstart for 2 player(s).".
			final int finalCounter = counter;
			source.method_9226(() -> class_2561.method_43470("Reset /erstart for " + finalCounter + " player(s)."), true);
			return 1;
		}));
	}
}
