/*
 * On the server only, gives a living entity a 3-tick effect at amplifier 4; null and non-living
 * entities are ignored.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class NOBURNProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null) {
			return;
		}
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5918, 3, 4, false, false));
	}
}
