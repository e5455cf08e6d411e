/*
 * While the projectile flies, each server tick spawns five particles at its position.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1936;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class GoBeyondProjectileWhileProjectileFlyingTickProcedure {
	public static boolean eventResult = true;

	@SuppressWarnings("null")
	public static void execute(class_1936 world, double x, double y, double z) {
		// The spread offsets are fresh random values in [0, 1) on every call, and the speed is
		// 5.0.
		if (world instanceof class_3218 _level)
			_level.method_65096(class_2398.field_11207, x, y, z, 5, Math.random(), Math.random(), Math.random(), 5.0);
	}
}
