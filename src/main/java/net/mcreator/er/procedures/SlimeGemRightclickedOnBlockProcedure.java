/*
 * On a sneaking right-click on a block while the gem is not cooling down, makes one method_5844
 * call at the user and draws a ring of world events around the clicked point. It also gives
 * field_5909 for 100 ticks at amplifier 1 to every other living entity in an 8-block cube around
 * that point. No cooldown is set here.
 */
package net.mcreator.er.procedures;

import java.util.List;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;

public class SlimeGemRightclickedOnBlockProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;

		// Skip while on cooldown
		if (entity instanceof class_1657 _player ? _player.method_7357().method_7904(new class_1799(ErModItems.SLIME_GEM)) : false)
			return;

		// Only sneaking users go on; the slime gem bounce code labels method_5715 as sneaking.
		if (!entity.method_5715())
			return;

		entity.method_5844(class_2246.field_10124.method_9564(), new class_243(0.25, 0.05, 0.25));

		// particles
		{
			double centerY = y + 0.5;
			double radius = 4.0;
			int particleCount = 30;
			int yLevels = 5;
			double yStep = 0.1;
			// Points are 2π/30 apart, or 12 degrees. Each of the 5 layers is raised 0.1 and turned
			// 0.4 radians, so the layers sit from y+0.5 to y+0.9, and the first point is at x+4,
			// z.
			double angleStep = 2 * Math.PI / particleCount;

			for (int i = 0; i < yLevels; i++) {
				double yOffset = centerY + i * yStep;
				double angleOffset = i * 0.4;
				for (int j = 0; j < particleCount; j++) {
					double angle = angleStep * j + angleOffset;
					double offsetX = radius * Math.cos(angle);
					double offsetZ = radius * Math.sin(angle);
					double particleX = x + offsetX;
					double particleZ = z + offsetZ;
					// World event 2001 is sent with the raw id of field_10030's default state,
					// once for each of the 150 points.
					if (world instanceof class_1937 _level)
						_level.method_20290(2001, class_2338.method_49637(particleX, yOffset, particleZ), class_2248.method_9507(class_2246.field_10030.method_9564()));
				}
			}
		}

		// slow nearby entities
		if (world instanceof class_1937 _level) {
			double radius = 4.0;
			// The box reaches 4 in every direction, so it is a cube of side 8 that also catches
			// entities above and below the point.
			List<class_1309> entities = _level.method_18467(class_1309.class, new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius));
			for (class_1309 target : entities) {
				// The user is left out, so the user is never slowed.
				if (!target.equals(entity)) {
					target.method_6092(new class_1293(class_1294.field_5909, 100, 1));
				}
			}
		}
	}
}
