/*
 * Handles a swing with the procedure gem. For a player off cooldown it first sets a 20-tick
 * cooldown, then plays a note block pling and, on the server, gives a 20-tick effect. Because the
 * cooldown is set before the effects, a second swing within 20 ticks returns early. Entities that
 * are not players skip the cooldown entirely.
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
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class ProcedureGemEntitySwingsItemProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		if (entity instanceof class_1657 _plr0 && _plr0.method_7357().method_7904(new class_1799(ErModItems.PROCEDURE_GEM)))
			return;
		if (entity instanceof class_1657 _player) {
			_player.method_7357().method_62835(new class_1799(ErModItems.PROCEDURE_GEM), 20);
		}
		if (world instanceof class_1937 _level) {
			// The server broadcasts the sound to nearby players, while a client plays it only
			// locally.
			if (!_level.method_8608()) {
				_level.method_8396(null, class_2338.method_49637(x, y, z),
						class_7923.field_41172.method_63535(class_2960.method_60654("block.note_block.pling")), class_3419.field_15254, 1, 1);
			} else {
				_level.method_8486(x, y, z,
						class_7923.field_41172.method_63535(class_2960.method_60654("block.note_block.pling")), class_3419.field_15254, 1, 1, false);
			}
		}
		// The effect is given only on the server side, at amplifier 0.
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5912, 20, 0));
	}
}
