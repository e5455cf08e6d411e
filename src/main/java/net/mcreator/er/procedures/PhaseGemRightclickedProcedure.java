package net.mcreator.er.procedures;

import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * "Phase": the player passes through walls (noClip, as MahoragaEntity keeps its possessing owner)
 * for a time that grows with the experience level. The flag is set again every tick, the way
 * MahoragaEntity does, and cleared when the phase ends.
 */
public class PhaseGemRightclickedProcedure {
	public static void execute(class_1657 player, int playerLevel) {
		if (player == null)
			return;
		// The cooldown runs from the start, so it always outlasts the phase.
		player.method_7357().method_62835(new class_1799(ErModItems.PHASE_GEM), 400);
		// 60 ticks plus 2 per level, at most 200 (reached at level 70).
		int duration = Math.min(200, 60 + Math.max(0, playerLevel) * 2);
		player.field_5960 = true;
		for (int t = 1; t <= duration; t++) {
			boolean phasing = t < duration;
			ErMod.queueServerWork(t, () -> player.field_5960 = phasing);
		}
	}
}
