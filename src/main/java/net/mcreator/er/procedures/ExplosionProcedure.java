/*
 * Does nothing for a null entity; otherwise, when method_8608 is false, it sets off a power-4
 * method_8437 blast at (x, y, z). It then moves the entity to (x, y, z - 4), four blocks toward
 * negative z, and removes effect field_5912 if the entity is a class_1309.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class ExplosionProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		if (world instanceof class_1937 _level) {
			if (!_level.method_8608()) {
				_level.method_8437(null, x, y, z, 4, class_1937.class_7867.field_40891);
			}
		}
		{
			class_1297 _ent = entity;
			// Server players also get the same position through their network handler, with their
			// current yaw and pitch.
			_ent.method_5859(x, y, z - 4);
			if (_ent instanceof class_3222 _serverPlayer)
				_serverPlayer.field_13987.method_14363(x, y, z - 4, _ent.method_36454(), _ent.method_36455());
		}
		if (entity instanceof class_1309 _entity)
			_entity.method_6016(class_1294.field_5912);
	}
}
