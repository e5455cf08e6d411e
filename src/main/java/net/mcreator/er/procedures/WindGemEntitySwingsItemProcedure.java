/*
 * Runs an area knock-up when a player swings. The call stops early for players below experience
 * level 10, on the client, and while the gem is on cooldown. Otherwise it plays a sweep sound,
 * draws a particle ring and sets the velocity of every other living entity in a box around the
 * player, flinging it outward and upward. It then grants an advancement if at least three entities
 * were launched and starts a 200-tick cooldown. Entities tagged er:slotmachine are skipped.
 */
package net.mcreator.er.procedures;

import java.util.List;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class WindGemEntitySwingsItemProcedure {

	public static void execute(class_1297 entity) {
		if (entity instanceof class_1309 living) {
			if (entity instanceof class_1657 player) {
				// Only activate at experience level 10 or higher
				if (player.field_7520 < 10)
					return;

				class_1937 level = living.method_73183();
				if (level.method_8608())
					return;

				class_1799 itemstack = new class_1799(ErModItems.WIND_GEM);
				int cooldowntime = 200;
				if (player.method_7357().method_7904(itemstack))
					return;
				double radius = 4.0; // <--- set AOE radius here
				double liftHeight = 1.0; // <--- set how high enemies are lifted
				double launchStrength = 1.5; // <--- set how far enemies are thrown
				class_243 center = living.method_73189();
				// Play wind sound
				level.method_8396(null, class_2338.method_49638(center),
						class_7923.field_41172.method_63535(class_2960.method_60654("entity.player.attack.sweep")), class_3419.field_15248, 1, 1);

				// Circular particle effect
				if (level instanceof class_3218 serverLevel) {
					int particleCount = 32;
					// Places 32 points spaced 2π/32 (about 11.25°) apart on a circle of radius 4,
					// half a block above the player's position.
					for (int i = 0; i < particleCount; i++) {
						double angle = 2 * Math.PI * i / particleCount;
						double px = center.field_1352 + Math.cos(angle) * radius;
						double pz = center.field_1350 + Math.sin(angle) * radius;
						serverLevel.method_65096(class_2398.field_11204, px, center.field_1351 + 0.5, pz, 1, 0, 0, 0, 0);
					}
				}

				// Launch all nearby entities (except the originating one, and bypass
				// slotmachine dummies)
				class_238 area = new class_238(center.field_1352 - radius, center.field_1351 - 1, center.field_1350 - radius, center.field_1352 + radius, center.field_1351 + 1, center.field_1350 + radius);
				// The box spans 8 × 2 × 8 blocks around the player, so its horizontal corners
				// reach about 5.7 blocks, beyond the particle ring. The user is excluded both by
				// the first argument and by the predicate.
				List<class_1297> targets = level.method_8333(living, area, e -> e instanceof class_1309 && e != living);
				int pushedCount = 0;
				for (class_1297 target : targets) {
					if (target.method_5752().contains("er:slotmachine"))
						continue; // Bypass for slotmachine dummy
					class_243 dir = target.method_73189().method_1020(center).method_1029();
					// A target at the exact centre normalises to a zero vector, so it gets no
					// horizontal push and is only lifted.
					if (dir.method_1027() == 0)
						dir = new class_243(0, 0, 0); // In case entity is exactly at center
					double pushX = dir.field_1352 * launchStrength;
					double pushZ = dir.field_1350 * launchStrength;
					double pushY = Math.min(liftHeight, 1.0); // Upward push, capped at 1.0
					// Velocity is set outright, discarding earlier motion. For example, a target
					// two blocks east gets dir (1, 0, 0) and velocity (1.5, 1.0, 0).
					target.method_18800(pushX, pushY, pushZ);
					if (target instanceof class_1309 livingTarget)
						livingTarget.field_6037 = true;
					// Only launched targets are counted, so slotmachine-tagged entities never help
					// reach the three needed for the advancement.
					pushedCount++;
				}
				// Advancement: push >= 3 entities
				if (pushedCount >= 3 && player instanceof class_3222 ep)
					ErAdvancements.grantPushPlayers(ep);

				// Start cooldown
				player.method_7357().method_62835(itemstack, cooldowntime);
			}
		}
	}
}
