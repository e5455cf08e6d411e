/*
 * On the server only, gives a living entity six 60-tick effects each time it runs; null and
 * non-living entities are ignored.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class NightStrikeItemInInventoryTickProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null) {
			return;
		}
		// The first two effects use amplifier 1 and the other four use amplifier 0, all without
		// particles or ambient display.
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5918, 60, 1, false, false));
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5917, 60, 1, false, false));
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5924, 60, 0, false, false));
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5910, 60, 0, false, false));
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5904, 60, 0, false, false));
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5912, 60, 0, false, false));
	}
}
