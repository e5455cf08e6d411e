package net.mcreator.er.procedures;

import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_3222;

/**
 * "Phase": the player passes through walls for a time that grows with the experience level. The
 * player becomes a spectator for that time, a game mode the game itself carries to the client that
 * moves the player; the game mode they had comes back at the end, unless something else changed it
 * meanwhile.
 */
public class PhaseGemRightclickedProcedure {
	public static void execute(class_1657 entity, int playerLevel) {
		// Only a server player can change game mode, so any other entity gets neither the phase
		// nor the cooldown.
		if (!(entity instanceof class_3222 player))
			return;
		// The cooldown runs from the start, so it always outlasts the phase.
		player.method_7357().method_62835(new class_1799(ErModItems.PHASE_GEM), 400);
		// 60 ticks plus 2 per level, at most 200 (reached at level 70).
		int duration = Math.min(200, 60 + Math.max(0, playerLevel) * 2);
		// A negative level counts as 0, giving 60 ticks. The mode is read before the switch so the
		// restore can bring it back.
		class_1934 before = player.field_13974.method_14257();
		player.method_7336(class_1934.field_9220);
		ErMod.queueServerWork(duration, () -> {
			if (player.field_13974.method_14257() == class_1934.field_9220)
				player.method_7336(before);
		});
	}
}
