/*
 * On the server only and for players only, each call gives effect field_5904 for 60 ticks at
 * amplifier 0 unless some other class_1309 in a 45-block cube watches the player. Watching means
 * the entity has line of sight (method_6057) and faces the player within about 45 degrees, both
 * horizontally and vertically. The scan stops at the first entity that qualifies.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;

public class GhostGemItemInInventoryTickProcedure {
	public static void execute(class_1297 playerEntity, class_1937 world) {
		if (playerEntity == null || world.method_8608())
			return;
		if (!(playerEntity instanceof class_1657 player))
			return;

		boolean seenByEnemy = false;
		double radius = 45.0;

		// Search box around the player
		class_238 detectionBox = new class_238(player.method_23317() - radius, player.method_23318() - radius,
				player.method_23321() - radius, player.method_23317() + radius, player.method_23318() + radius,
				player.method_23321() + radius);

		for (class_1297 entity : world.method_8335(null, detectionBox)) {
			// Only living entities other than the player that have line of sight to it
			if (entity == player || !(entity instanceof class_1309 living) || !living.method_6057(player))
				continue;

			class_243 toPlayer = new class_243(player.method_23317() - living.method_23317(),
					player.method_23318() - living.method_23318(), player.method_23321() - living.method_23321())
					.method_1029();
			// Horizontal facing direction from the entity's yaw
			float yawRad = (float) Math.toRadians(living.method_36454());
			// This is the forward direction from yaw alone. Yaw 0 gives (0, 0, 1) and yaw 90 gives
			// (-1, 0, 0).
			class_243 forwardHorizontal = new class_243(-Math.sin(yawRad), 0.0, Math.cos(yawRad));
			double verticalDifference = toPlayer.field_1351;
			// The direction to the player is flattened to x and z and normalised again, so height
			// difference does not shrink the dot product.
			double horizontalDot = forwardHorizontal.method_1026(new class_243(toPlayer.field_1352, 0.0, toPlayer.field_1350).method_1029());
			// Within 45 degrees horizontally and vertically
			boolean inHorizontalFOV = horizontalDot > 0.707;
			// toPlayer is already unit length, so this compares its y part with sin 45° ≈ 0.707; a
			// player 10 up and 5 across gives 10/√125 ≈ 0.894 and fails.
			boolean inVerticalFOV = Math.abs(verticalDifference) / toPlayer.method_1033() < Math.sin(Math.toRadians(45.0));
			if (inHorizontalFOV && inVerticalFOV) {
				seenByEnemy = true;
				break;
			}
		}

		// The effect lasts only 60 ticks per call, so it stays up only while unseen calls keep
		// coming, and it runs out about three seconds after the player is seen.
		if (!seenByEnemy) {
			player.method_6092(new class_1293(class_1294.field_5904, 60, 0, false, true));
		}
	}
}
