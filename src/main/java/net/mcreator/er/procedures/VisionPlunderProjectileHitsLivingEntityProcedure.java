/*
 * Applies four status effects, on the server only, to the living entity passed in; null or
 * non-living entities are ignored.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class VisionPlunderProjectileHitsLivingEntityProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608()) {
			// Durations are in ticks, so 80 is 4 seconds, and amplifier 2 is effect level III;
			// only the second effect passes true as its fourth argument.
			_entity.method_6092(new class_1293(class_1294.field_5909, 80, 2, false, true));
			_entity.method_6092(new class_1293(class_1294.field_5919, 80, 2, true, true));
			_entity.method_6092(new class_1293(class_1294.field_5901, 100, 2, false, true));
			_entity.method_6092(new class_1293(class_1294.field_5911, 80, 1, false, true));
		}
	}
}
