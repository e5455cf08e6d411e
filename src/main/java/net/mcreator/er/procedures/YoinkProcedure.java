/*
 * Applies the yoink ability on the server at a given point, for the player who used it. It starts
 * a 300-tick cooldown on each gem in the player's inventory that is not already cooling down, and
 * plays a sound at the player. It then draws a 32-point particle ring of radius 5 around the point
 * and gives every other living entity close to the point four timed effects.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_11978;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class YoinkProcedure {
	public static void execute(class_3218 world, double x, double y, double z,
							   class_1297 entity) {
		if (entity instanceof class_1657 player) {
			class_243 center = new class_243(x, y, z);
			for (int i = 0; i < player.method_31548().method_5439(); i++) {
				class_1799 it = player.method_31548().method_5438(i);
				// An item counts as a gem when its translation key, lowercased, contains "_gem",
				// so the gem just used and any other gem the player carries are locked together.
				if (it.method_7909().method_7876().toLowerCase().contains("_gem")) {
					// A gem already on cooldown, such as a second stack of the same gem, keeps the
					// cooldown it has.
					if (player.method_7357().method_7904(it)) {
						continue;
					}
					// 300 ticks is 15 seconds.
					player.method_7357().method_62835(it, 300);
				}
			}

			world.method_8396(null, player.method_24515(), class_3417.field_14671, class_3419.field_15248, 1, 1);

			int ringPoints = 32;
			double ringRadius = 5.0;
			for (int i = 0; i < ringPoints; i++) {
				double angle = 2.0 * Math.PI * i / ringPoints;
				double px = x + Math.cos(angle) * ringRadius;
				double pz = z + Math.sin(angle) * ringRadius;
				// Particles sit half a block above the point; radius 5 gives a ring 10 blocks
				// across.
				double py = y + 0.5;
				world.method_65096(
						class_11978.method_74410(class_2398.field_11216, 0.0F),
						px, py, pz,
						1,
						0.0, 0.0, 0.0,
						0.01
				);
				world.method_65096(
						class_11978.method_74410(class_2398.field_11216, 0.0F),
						px, py, pz,
						1,
						0.0, 0.0, 0.0,
						0.01
				);
				world.method_65096(
						class_2398.field_38908,
						px, py, pz,
						1,
						0.0, 0.0, 0.0,
						0.01
				);
			}
			// The search box is the point grown by 2.5 each way, a 5-block cube, so only entities
			// near the center are hit, well inside the drawn ring.
			for (class_1297 target : world.method_18467(class_1297.class, new class_238(center, center).method_1014(2.5))) {
				if (target == player) continue;
				if (target instanceof class_1309 living) {
					// The first three effects last 160 ticks (8 seconds) at amplifier 2, shown as
					// level III; the last lasts 100 ticks (5 seconds) at level II, and none of
					// them are ambient or show particles.
					living.method_6092(new class_1293(class_1294.field_5901, 160, 2, false, false));
					living.method_6092(new class_1293(class_1294.field_5909, 160, 2, false, false));
					living.method_6092(new class_1293(class_1294.field_5919, 160, 2, false, false));
					living.method_6092(new class_1293(class_1294.field_5912, 100, 1, false, false));
				}
			}

		}
	}
}
