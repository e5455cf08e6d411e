/*
 * On each inventory tick, a living holder at health 8 or less gets field_5910 at amplifier 1 and
 * field_5909 at amplifier 0 for 40 ticks each, on the server only. They are renewed every tick, so
 * both end about 40 ticks after health rises above 8.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class StrengthGemItemInInventoryTickProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		// A non-living entity maps to -1, which passes this test, but the next check rejects it,
		// so only living entities are affected.
		if ((entity instanceof class_1309 _entGetHealth ? _entGetHealth.method_6032() : -1) <= 8) {
			if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608()) {
				_entity.method_6092(new class_1293(class_1294.field_5910, 40, 1, false, true));
				_entity.method_6092(new class_1293(class_1294.field_5909, 40, 0, false, true));
			}
		}
	}
}
