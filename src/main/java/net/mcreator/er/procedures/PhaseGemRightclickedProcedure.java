package net.mcreator.er.procedures;

import java.util.UUID;

import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * "Phase": the player passes through walls for a time that grows with the experience level, and
 * then gets back the game mode they had. Only the spectator game mode lets a player's own client
 * move through blocks, since the player entity resets its noClip flag from that mode every tick.
 */
public class PhaseGemRightclickedProcedure {
	public static void execute(class_1657 player, int playerLevel) {
		if (player == null)
			return;
		// The cooldown runs from the start, so it always outlasts the phase.
		player.method_7357().method_62835(new class_1799(ErModItems.PHASE_GEM), 400);
		if (!(player instanceof class_3222 sp))
			return;
		class_1934 previous = sp.field_13974.method_14257();
		if (previous == class_1934.field_9219)
			return;
		// 60 ticks plus 2 per level, at most 200 (reached at level 70).
		int duration = Math.min(200, 60 + Math.max(0, playerLevel) * 2);
		sp.method_7336(class_1934.field_9219);
		endPhase(sp.method_51469().method_8503(), sp.method_5667(), previous, duration);
	}

	/**
	 * Looks the player up by UUID, so a respawned player is found too; a player who is offline
	 * then is checked again every second until they are back.
	 */
	private static void endPhase(MinecraftServer server, UUID playerId, class_1934 previous, int delay) {
		ErMod.queueServerWork(delay, () -> {
			class_3222 sp = server.method_3760().method_14602(playerId);
			if (sp == null) {
				endPhase(server, playerId, previous, 20);
				return;
			}
			// A game mode set by something else in the meantime is left alone.
			if (sp.field_13974.method_14257() == class_1934.field_9219)
				sp.method_7336(previous);
		});
	}
}
