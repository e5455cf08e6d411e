package net.mcreator.er.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1936;
import net.minecraft.class_2390;
import net.minecraft.class_3218;

/**
 * Draws a sphere of dust particles around the entity each time it is called. Only runs on the
 * server.
 */
public class BubbleEffectTickProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null || !(world instanceof class_3218 level))
			return;

		double cx = entity.method_23317();
		double cy = entity.method_23318();
		double cz = entity.method_23321();

		double radius = 1.5; // sphere radius
		// With radius 1.5 and step 0.6, each axis samples -1.5, -0.9, -0.3, 0.3, 0.9 and 1.5,
		// which gives at most 216 points before the sphere cut.
		double step = 0.6; // spacing → lower = more particles

		// Two bubble colors (Bubble Gem style)
		class_2390 particleA = new class_2390(5636095, 1.0f); // light cyan
		class_2390 particleB = new class_2390(43690, 1.0f); // dark cyan

		for (double x = -radius; x <= radius; x += step) {
			for (double y = -radius; y <= radius; y += step) {
				for (double z = -radius; z <= radius; z += step) {

					// Check if point is inside sphere
					if (x * x + y * y + z * z <= radius * radius) {

						// Alternate particle color based on location
						class_2390 particle = ((int) ((x + y + z) / step) & 1) == 0 ? particleA : particleB;

						// Count 1 with zero spread puts each particle exactly on its sample point.
						level.method_65096(particle, cx + x, cy + y, cz + z, 1, 0.0, 0.0, 0.0, 0.0);
					}
				}
			}
		}
	}
}
