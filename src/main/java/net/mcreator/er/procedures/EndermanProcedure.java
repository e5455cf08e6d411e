/*
 * Disguises a player as an enderman, but only in the two accepted dimensions and only when the gem
 * is off cooldown. The player is hidden, and a silent, persistent enderman with 3 health and AI
 * turned off is spawned facing the way the player does. Both join the player's disguise team. The
 * player's previous disguise is removed first, so the old UUID tag can still be matched. The
 * player is then retagged with the new enderman's UUID and the gem cooldown starts.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class EndermanProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity instanceof class_1657 player) {
			if (player.method_7357().method_7904(new class_1799(ErModItems.MOB_GEM))) {
				return;
			}
			if (world instanceof class_3218 serverLevel) {
				// Either of two dimension keys is accepted; in any other world the call ends
				// before any effect, spawn or cooldown.
				if (serverLevel.method_27983() != class_1937.field_25180 && serverLevel.method_27983() != class_1937.field_25181) {
					return;
				}

				// Add invisibility effect
				if (entity instanceof class_1309 livingEntity) {
					// Duration 999999 with ambient and particles off keeps the player hidden; this
					// method never clears the effect.
					livingEntity.method_6092(new class_1293(class_1294.field_5905, 999999, 0, false, false));
				}

				// Create Enderman
				class_1560 endermanEntity = new class_1560(class_1299.field_6091, serverLevel);
				endermanEntity.method_5814(x, y, z);
				endermanEntity.method_5996(class_5134.field_23716).method_6192(3.0);
				endermanEntity.method_6033(3.0F);

				// Align to player
				endermanEntity.method_36456(entity.method_36454());
				endermanEntity.method_36457(entity.method_36455());
				// Head and body yaw are also set from the player's yaw, so the whole model lines
				// up.
				endermanEntity.field_6241 = entity.method_36454();
				endermanEntity.field_6283 = entity.method_36454();

				// Configure the enderman
				endermanEntity.method_5977(true);
				endermanEntity.method_5803(true);
				endermanEntity.method_5971();
				endermanEntity.method_5780("MobGemDisguiseEntity");

				// Teleport & shrink the hitbox slightly
				endermanEntity.method_5859(x, y, z);
				// A -0.49 expansion shrinks each box dimension by 0.98.
				endermanEntity.method_5857(endermanEntity.method_5829().method_1014(-0.49));

				// Setup team
				setupTeam(serverLevel, endermanEntity, entity);

				// Remove the player's earlier disguise
				for (class_1297 removeEntity : serverLevel.method_8390(
								class_1297.class,
								endermanEntity.method_5829().method_1014(5.0),
								e -> e.method_5752().contains("MobGemDisguiseEntity") && entity.method_5752().contains("MobGemDisguiseUUID:" + e.method_5845())
						)) {
					// Only disguise-tagged entities whose UUID the player still carries are
					// matched, within 5 blocks of the new enderman's box. This is why it precedes
					// the tag rewrite.
					removeEntity.method_31472();
				}

				// Spawn Enderman into the world
				serverLevel.method_8649(endermanEntity);

				// Tag player
				entity.method_5752().removeIf(tag -> tag.startsWith("MobGemDisguiseUUID:") || tag.startsWith("MobGemDisguiseType:"));
				// After the removeIf above, the player holds just this enderman's UUID and type
				// tags.
				entity.method_5780("MobGemDisguise");
				entity.method_5780("MobGemDisguiseType:enderman");
				entity.method_5780("MobGemDisguiseUUID:" + endermanEntity.method_5845());

				// Cooldown
				player.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 200);
			}
		}
	}
	private static void setupTeam(class_3218 level, class_1308 mob, class_1297 player) {
		class_269 board = level.method_14170();
		String teamName = player.method_5820() + "MOBDISGUISE";

		// Save previous team
		class_268 prev = board.method_1164(player.method_5820());
		// A previous team is recorded only if it differs from the player's own disguise team.
		if (prev != null && !prev.method_1197().equals(teamName)) {
			board.method_1157(player.method_5820(), prev);
			player.method_5780("MobGemPrevTeam:" + prev.method_1197());
		}

		// Create/get our own team
		class_268 ours = board.method_1153(teamName);
		if (ours == null) {
			ours = board.method_1171(teamName);
		}

		// Set the team's collision rule
		ours.method_1145(class_270.class_271.field_1435);

		// Add player + copy to team
		board.method_1172(player.method_5820(), ours);
		// The enderman joins too, so the team's collision rule covers the pair.
		board.method_1172(mob.method_5820(), ours);
	}
}
