/*
 * On each inventory tick in a server world, sends one field_11236 particle with speed 2 to x, y,
 * z, but only while the living holder has field_5904 at amplifier exactly 4, the level the speed
 * gem's right-click grants.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1936;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class SpeedGemItemInInventoryTickProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// An entity without the effect counts as 0, so it never matches; field_5904 at amplifier 0
		// from the slime gem does not match either.
		if ((entity instanceof class_1309 _livEnt0 && _livEnt0.method_6059(class_1294.field_5904)
				? _livEnt0.method_6112(class_1294.field_5904).method_5578()
				: 0) == 4) {
			if (world instanceof class_3218 _level)
				_level.method_65096(class_2398.field_11236, x, y, z, 1, 0, 0, 0, 2);
		}
	}
}
