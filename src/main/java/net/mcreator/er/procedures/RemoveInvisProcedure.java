/*
 * Ends a disguise's invisibility by removing the same effect that PiglinProcedure applies from any
 * living entity. If the entity is a player with a mob gem anywhere in its inventory, a 200-tick
 * mob gem cooldown also starts.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class RemoveInvisProcedure {
	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		if (entity instanceof class_1309 _entity)
			_entity.method_6016(class_1294.field_5905);
		if (entity instanceof class_1657 _player) {
			class_1799 mobGemStack = class_1799.field_8037;
			// Slots are scanned in order and the search stops at the first mob gem; the stack only
			// serves as a found flag, so a player without one gets no cooldown.
			for (int i = 0; i < _player.method_31548().method_5439(); i++) {
				class_1799 stack = _player.method_31548().method_5438(i);
				if (!stack.method_7960() && stack.method_7909() == ErModItems.MOB_GEM) {
					mobGemStack = stack;
					break;
				}
			}
			if (!mobGemStack.method_7960())
				_player.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 200);
		}
	}
}
