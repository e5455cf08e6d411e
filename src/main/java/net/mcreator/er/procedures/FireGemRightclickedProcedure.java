/*
 * Handles a fire gem right-click, only for a player (class_1657) whose ErModItems.FIRE_GEM is off
 * cooldown; any other entity does nothing. It plays the lava-bucket sound on whichever side runs
 * it and draws a particle ring when the world is a class_3218. It then calls method_5639(3.0F) on
 * each other entity near the point, sets a 200-tick gem cooldown and pushes the user along its
 * look direction. The cooldown is set only after the effects, so the next use is blocked only once
 * a run has reached the end.
 */
package net.mcreator.er.procedures;

import java.util.List;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class FireGemRightclickedProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		if (entity instanceof class_1657 player) {
			if (player.method_7357().method_7904(new class_1799(ErModItems.FIRE_GEM)))
				return;
			
			// power scales only the final push. radius is shared by the particle ring and the area
			// check, so changing it moves both.
			double power = 2.0;
			double radius = 2.5;
			int points = 32;

			// Sound
			if (world instanceof class_1937 _lvl0) {
				if (!_lvl0.method_8608()) {
					_lvl0.method_8396(null, class_2338.method_49637(x, y, z),
							class_7923.field_41172.method_63535(class_2960.method_60654("item.bucket.empty_lava")),
							class_3419.field_15245, 0.5f, 1.0f);
				} else {
					_lvl0.method_8486(x, y, z,
							class_7923.field_41172.method_63535(class_2960.method_60654("item.bucket.empty_lava")),
							class_3419.field_15245, 0.5f, 1.0f, false);
				}
			}

			// Particles
			if (world instanceof class_3218 _level) {
				// There are 32 evenly spaced points, with a step of 2π/32 ≈ 0.196 rad; i = 8 gives
				// angle π/2 and a particle at (x, y + 0.1, z + 2.5).
				for (int i = 0; i < points; i++) {
					double angle = 2 * Math.PI * i / points;
					double px = x + Math.cos(angle) * radius;
					double pz = z + Math.sin(angle) * radius;
					_level.method_65096(class_2398.field_11239, px, y + 0.1, pz, 1, 0.0, 0.0, 0.0, 0.0);
					_level.method_65096(class_2398.field_22247, px, y + 0.1, pz, 1, 0.0, 0.0, 0.0, 0.0);
				}
			}
			
			// AOE
			class_243 center = new class_243(x, y, z);
			// A zero-size box at the centre is grown by 2.5 on every axis, giving a 5×5×5 cube
			// rather than a sphere, so entities near a corner up to about 4.3 blocks away are
			// still hit.
			List<class_1297> nearby = world.method_18467(class_1297.class, new class_238(center, center).method_1014(radius));
			for (class_1297 target : nearby) {
				// Skips the user so it does not get its own area effect.
				if (target == entity)
					continue;
				target.method_5639(3.0F);
			}
			
			// The cooldown is keyed on a fresh stack of the gem, not on the stack that was
			// clicked.
			player.method_7357().method_62835(new class_1799(ErModItems.FIRE_GEM), 200);

			{
				final class_243 look = entity.method_5720();
				// The horizontal push is the look vector's x and z times 2.0; the vertical part is
				// a fixed 1.0 (power * 0.5) whatever the pitch, so looking down still lifts the
				// user.
				entity.method_5762(power * look.field_1352, power * 0.5, power * look.field_1350);
			}
			entity.field_6037 = true;
		}
	}
}
