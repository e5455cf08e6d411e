/*
 * On a right-click while the SPEED_GEM is not cooling down, a sneaking user is handed to
 * SpeedGemNuclearStarProcedure. Otherwise it sets a 300-tick cooldown and, on the server, grants
 * field_5904 for 100 ticks at amplifier 4.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;

public class SpeedGemRightclickedProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// The cooldown test needs a player, so any non-player always passes this check.
		if (!(entity instanceof class_1657 _plrCldCheck1 && _plrCldCheck1.method_7357().method_7904(new class_1799(ErModItems.SPEED_GEM)))) {
			if (entity.method_5715()) {
				// This branch sets no cooldown here; anything more is left to
				// SpeedGemNuclearStarProcedure.
				SpeedGemNuclearStarProcedure.execute(world, x, y, z, entity);
			} else {
				if (entity instanceof class_1657 _player)
					_player.method_7357().method_62835(new class_1799(ErModItems.SPEED_GEM), 300);
				if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
					_entity.method_6092(new class_1293(class_1294.field_5904, 100, 4, false, true));
			}
		}
	}
}
