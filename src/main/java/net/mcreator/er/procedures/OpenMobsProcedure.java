package net.mcreator.er.procedures;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.network.OpenMobMenuPayload;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_3222;

public class OpenMobsProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null) {
			return;
		}

		// Check if player only has Mob Gem
		if (entity instanceof class_1657 player) {
			boolean hasMobGem = false;
			boolean hasOtherGem = false;

			for (int i = 0; i < player.method_31548().method_5439(); i++) {
				class_1799 stack = player.method_31548().method_5438(i);
				// An empty stack never matches either branch; any item whose key contains "gem",
				// other than the Mob Gem, blocks the menu.
				if (stack.method_7909() == ErModItems.MOB_GEM) {
					hasMobGem = true;
				} else if (!stack.method_7960() && stack.method_7909().method_7876().contains("gem")) {
					hasOtherGem = true;
				}
			}

			// Only allow if they have Mob Gem and no other gems
			if (hasMobGem && !hasOtherGem) {
				// Send packet to client to open menu
				if (player instanceof class_3222 serverPlayer) {
					// The menu opens client-side; only server players are sent the packet.
					ServerPlayNetworking.send(serverPlayer, new OpenMobMenuPayload());
				}
			}
		}
	}
}
