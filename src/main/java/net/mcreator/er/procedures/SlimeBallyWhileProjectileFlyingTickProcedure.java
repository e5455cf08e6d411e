/*
 * On each flying tick in a server world, sends 5 field_11211 particles to the given point with
 * zero spread and speed 0.5.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1936;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class SlimeBallyWhileProjectileFlyingTickProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z) {
		if (world instanceof class_3218 _level)
			_level.method_65096(class_2398.field_11211, x, y, z, 5, 0, 0, 0, 0.5);
	}
}
