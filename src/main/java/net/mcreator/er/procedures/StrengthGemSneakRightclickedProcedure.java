/*
 * When the entity is sneaking, this grants a status effect without particles for 300 ticks and,
 * for players, puts the strength gem on a 100 cooldown.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class StrengthGemSneakRightclickedProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		if (entity.method_5715()) {
			// The effect is applied only when the world is not client-side, while the cooldown
			// below is set on either side.
			if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
				_entity.method_6092(new class_1293(class_1294.field_5910, 300, 0, false, false));
			if (entity instanceof class_1657 _player)
				_player.method_7357().method_62835(new class_1799(ErModItems.STRENGTH_GEM), 100);
		}
	}
}
