package net.mcreator.er.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class HamonOnEntityHurtProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity != null && entity instanceof class_1657 player) {
			double radius = 2.0;

			// build a box around the position and apply the knock effect
			class_243 center = new class_243(x, y, z);
			// Box of radius 2 around the hit position; the hurt player is excluded below.
			for (class_1297 target : world.method_18467(class_1297.class, new class_238(center, center).method_1014(radius))) {
				if (target != entity) {
					// push away horizontally with a small upward lift
					class_243 dir = target.method_73189().method_1020(entity.method_73189()).method_1029();
					// Horizontal push of one block per tick plus a fixed 0.3 upward lift.
					target.method_5762(dir.field_1352, 0.3, dir.field_1350);

					// particles on each pushed target
					if (world instanceof class_3218 serverLevel) {
						serverLevel.method_65096(class_2398.field_11215, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 5, 0.2, 0.2, 0.2, 0.05);
					}
				}
			}
		}
	}

}
