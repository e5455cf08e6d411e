/*
 * Registers a permission-gated smpstart command that a player must run. It centers the world
 * border on that player, sets the border to 25 and puts @a in adventure mode. Each of these steps
 * is a text command sent through method_44252 with the caller's own source. It then starts the
 * PvpManager countdown at the same point and broadcasts the timing.
 */
package net.mcreator.er.command;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.er.server.PvpManager;
import net.minecraft.class_12099;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class SmpStartCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("smpstart").requires(source -> source.method_75037().hasPermission(class_12099.field_63212)).executes(arguments -> {
			class_2168 source = arguments.getSource();
			MinecraftServer server = source.method_9211();
			class_1297 entity = source.method_9228();
			if (entity instanceof class_3222) {
				// The started check comes after the player check, so a console source gets the
				// player-only error even once SMP has started.
				if (PvpManager.isSmpStarted()) {
					source.method_9213(class_2561.method_43470("SMP has already started!"));
					return 0;
				}
				class_3222 player = (class_3222) entity;
				// The int casts truncate toward zero, so x = -3.7 becomes -3. The same x and z go
				// to both the border and startSmpCountdown.
				int x = (int) player.method_23317();
				int z = (int) player.method_23321();
				String setCenter = "worldborder center " + x + " " + z;
				server.method_3734().method_44252(source, setCenter);
				String setWorldborder = "worldborder set 25";
				server.method_3734().method_44252(source, setWorldborder);
				String changeGamemode = "gamemode adventure @a";
				server.method_3734().method_44252(source, changeGamemode);
				PvpManager.startSmpCountdown(server, x, z);
				server.method_3760().method_43514(class_2561.method_43470("\u00a76\u00a7lSMP countdown started! 5 minute countdown will be followed by a 1 hour grace period."), false);
				return 1;
			}
			source.method_9213(class_2561.method_43470("This command can only be used by a player."));
			return 0;
		}));
	}
}
