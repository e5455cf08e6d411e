/*
 * Adds a user to a scoreboard team owned by the entity. This happens only when the entity is a
 * player holding either procedure gem and a team with the derived name already exists; nothing
 * here creates a team.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_268;

public class JoinTeamProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, class_1297 entity, class_1297 user) {
		if (entity == null || user == null)
			return;
		// Only a player holding the procedure gem or the enhanced one can recruit; the team must already exist under
		// the holder's display name plus "team".
		if (hasEntityInInventory(entity, new class_1799(ErModItems.PROCEDURE_GEM)) || hasEntityInInventory(entity, new class_1799(ErModItems.ENHANCED_PROCEDURE_GEM))) {
			// The team name is the display name plus "team", so a holder shown as Ana looks up
			// "Anateam".
			String teamName = entity.method_5476().getString() + "team";
			if (world instanceof class_1937 _level) {
				class_268 team = _level.method_8428().method_1153(teamName);
				if (team != null) {
					if (user instanceof class_1657 _player) {
						_level.method_8428().method_1172((_player).method_7334().name(), team);
					} else {
						// Non-player entities join under their UUID string, while players join
						// under their profile name.
						_level.method_8428().method_1172(user.method_5845(), team);
					}
				}
			}
		}
	}

	private static boolean hasEntityInInventory(class_1297 entity, class_1799 itemstack) {
		if (entity instanceof class_1657 _player)
			return _player.method_31548().method_55753(stack -> !stack.method_7960() && class_1799.method_7984(stack, itemstack));
		return false;
	}
}
