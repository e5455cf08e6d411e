/*
 * Spawns one particle exactly at the given point, with zero offset and speed 1, when called with a
 * server world; otherwise it does nothing.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1936;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class VisionPlunderWhileProjectileFlyingTickProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z) {
		if (world instanceof class_3218 _level)
			_level.method_65096(class_2398.field_28478, x, y, z, 1, 0, 0, 0, 1);
	}
}
