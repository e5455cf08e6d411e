/*
 * Reacts to a projectile striking an entity. A living target on the server gets two timed effects.
 * Twenty ticks later the server creates a power-10 explosion at the hit coordinates, credited to
 * the projectile's owner, plus a cosmetic lightning bolt. The owner is read before the delay, so
 * the queued task keeps that reference even if the projectile is gone by then.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1676;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public class GoBeyondProjectileProjectileHitsLivingEntityProcedure {
	public static boolean eventResult = true;

	@SuppressWarnings("null")
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity, class_1297 immediatesourceentity) {
		if (entity == null)
			return;
		// The client-side check keeps both effects server-only; each lasts 60 ticks, this one at
		// amplifier 1.
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(ErModMobEffects.BUBBLY, 60, 1));
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5909, 60, 9));
		// store the projectile's owner (if any)
		class_1297 src = (immediatesourceentity instanceof class_1676 p && p.method_24921() != null) ? p.method_24921() : null;

		// schedule a delayed server-side explosion after 20 ticks
		ErMod.queueServerWork(20, () -> {
			// spawn the explosion
			if (world instanceof class_1937 _lvl && !_lvl.method_8608())
				_lvl.method_8437(src, x, y, z, 10, class_1937.class_7867.field_40891);
			// spawn a visual-only lightning bolt on top
			if (world instanceof class_3218 serverLevel) {
				class_1538 bolt = class_1299.field_6112.method_5883(serverLevel, class_3730.field_16461);
				if (bolt != null) {
					// The coordinates are floored to a block position first, so the bolt lands on
					// the block containing the hit rather than at the exact point.
					bolt.method_29495(class_243.method_24955(class_2338.method_49637(x, y, z)));
					bolt.method_29498(true);
					serverLevel.method_8649(bolt);
				}
			}
		});
	}
}
