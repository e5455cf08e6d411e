/*
 * On a hit, plays "entity.slime.attack" at the hit position and applies method_23667 to a living
 * target. On the server it also gives that target two timed effects. Last, it repeats the
 * method_5844 call 60 times on the target.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class SlimeBallyProjectileHitsLivingEntityProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		if (world instanceof class_1937 _level) {
			// The server plays the sound for nearby clients with no source entity; the client
			// branch plays it only locally, with the final flag false.
			if (!_level.method_8608()) {
				_level.method_8396(null, class_2338.method_49637(x, y, z),
						class_7923.field_41172.method_63535(class_2960.method_60654("entity.slime.attack")), class_3419.field_15251, 1, 1);
			} else {
				_level.method_8486(x, y, z, class_7923.field_41172.method_63535(class_2960.method_60654("entity.slime.attack")), class_3419.field_15251, 1,
						1, false);
			}
		}
		if (entity instanceof class_1309 _entity)
			_entity.method_23667(class_1268.field_5808, true);
		if (entity instanceof class_1309 _entity && !(_entity.method_73183().method_8608())) {
			// The field_50120 effect lasts 200 ticks at amplifier 1, and field_5899 lasts 120
			// ticks at amplifier 0.
			_entity.method_6092(new class_1293(class_1294.field_50120, 200, 1));
			_entity.method_6092(new class_1293(class_1294.field_5899, 120, 0));
		}
		{
			int _repeat60 = 60;
			// The same call runs only once at the user in the slime gem's block right-click; here
			// it is repeated 60 times for a denser burst.
			for (int index0 = 0; index0 < _repeat60; index0++) {
				entity.method_5844(class_2246.field_10124.method_9564(), new class_243(0.25, 0.05, 0.25));
			}
		}
	}
}
