/*
 * Adds a player who carries either gem to a scoreboard team named after their display name,
 * creating the team when it is missing. hasEntityInInventory gates the work and returns false for
 * anything that is not a player. The team is looked up again after creation, so a single reference
 * covers both new and existing teams.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_268;

/**
 * Puts a player carrying the procedure gem or the enhanced one on a scoreboard team named after their display name
 * plus "team".
 */
public class AddTeamProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		if (hasEntityInInventory(entity, new class_1799(ErModItems.PROCEDURE_GEM)) || hasEntityInInventory(entity, new class_1799(ErModItems.ENHANCED_PROCEDURE_GEM))) {
			if (world instanceof class_1937 _level) {
				// The team is created only when the lookup finds none, so repeat calls reuse the
				// same team.
				if (_level.method_8428().method_1153(entity.method_5476().getString() + "team") == null) {
					_level.method_8428().method_1171(entity.method_5476().getString() + "team");
				}
				class_268 _pt = _level.method_8428().method_1153(entity.method_5476().getString() + "team");
				// The join is skipped when the entity is already on this team, so repeat calls
				// change nothing.
				if (_pt != null && _level.method_8428().method_1164(entity.method_5820()) != _pt)
					if (entity instanceof class_1657 _player)
						_level.method_8428().method_1172(_player.method_7334().name(), _pt);
					else
						_level.method_8428().method_1172(entity.method_5845(), _pt);
			}
		}
	}

	private static boolean hasEntityInInventory(class_1297 entity, class_1799 itemstack) {
		if (entity instanceof class_1657 _player) {
			// Looks for any non-empty stack in the player's inventory that matches the given gem
			// stack.
			return _player.method_31548().method_55753(stack -> !stack.method_7960() && class_1799.method_7984(stack, itemstack));
		}
		return false;
	}
}
