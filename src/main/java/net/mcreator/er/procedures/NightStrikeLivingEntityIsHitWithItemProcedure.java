/*
 * Swaps the main-hand and off-hand stacks of the entity that was hit, then, on the server only,
 * applies a 10-tick effect at amplifier 1 to it.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;

public class NightStrikeLivingEntityIsHitWithItemProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null) {
			return;
		}

		class_1799 mainHandItem = class_1799.field_8037;
		class_1799 offHandItem = class_1799.field_8037;
		// Both hands are copied before either is written, so the second write uses the original
		// main-hand stack rather than the one just placed.
		mainHandItem = (entity instanceof class_1309 _ent ? _ent.method_6047() : class_1799.field_8037).method_7972();
		offHandItem = (entity instanceof class_1309 _ent ? _ent.method_6079() : class_1799.field_8037).method_7972();
		// Swap main hand and off hand items
		if (entity instanceof class_1309 _entity) {
			class_1799 _setstack = (offHandItem).method_7972();
			// Each hand receives the other hand's whole stack.
			_setstack.method_7939(offHandItem.method_7947());
			_entity.method_6122(class_1268.field_5808, _setstack);
			// For players, the inventory is marked dirty after each hand changes.
			if (_entity instanceof class_1657 _player)
				_player.method_31548().method_5431();
		}
		if (entity instanceof class_1309 _entity) {
			class_1799 _setstack = (mainHandItem).method_7972();
			_setstack.method_7939(mainHandItem.method_7947());
			_entity.method_6122(class_1268.field_5810, _setstack);
			if (_entity instanceof class_1657 _player)
				_player.method_31548().method_5431();
		}
		// This effect uses the constructor with default particle settings, unlike the other
		// effects in these procedures.
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5909, 10, 1));
	}
}
