/*
 * After a block hit, waits 30 ticks through ErMod.queueServerWork, then on the server sets off a
 * power-15 method_8437 blast one block above (x, y, z). It also spawns a class_1299.field_6112
 * entity at that block with method_29498(true).
 */
package net.mcreator.er.procedures;

import net.mcreator.er.ErMod;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1676;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public class GoBeyondProjectileProjectileHitsBlockProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 projectile) {
		// The shooter is read before the delay, so the blast is still credited to it after the
		// projectile is gone; a non-class_1676 or ownerless projectile gives null.
		class_1297 projectileShooter = projectile instanceof class_1676 _projectile ? _projectile.method_24921() : null;
		ErMod.queueServerWork(30, () -> {
			if (world instanceof class_1937 _level) {
				if (!_level.method_8608())
					_level.method_8437(projectileShooter, x, y + 1, z, 15, class_1937.class_7867.field_40891);
			}
			if (world instanceof class_3218 _level) {
				class_1538 entityToSpawn = class_1299.field_6112.method_5883(_level, class_3730.field_16461);
				if (entityToSpawn != null) {
					entityToSpawn.method_29495(class_243.method_24955(class_2338.method_49637(x, y, z)));
					entityToSpawn.method_29498(true);
					_level.method_8649(entityToSpawn);
				}
			}
		});
	}
}
