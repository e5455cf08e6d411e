/*
 * Applies one status effect for 200 ticks (10 seconds) at amplifier 1 to a living entity, on the
 * server only, with its particles hidden.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class WebGemLivingEntityIsHitWithItemProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_50119, 200, 1, false, false));
	}
}
