/*
 * Disguises a player as a brute mob once the gem is off cooldown, the world is server-side and the
 * dimension is allowed. The player is made invisible, and a silent, persistent brute with 3 health
 * and AI turned off is built to face the same way. Player and brute join the player's own disguise
 * team, and the player's previous disguise is removed. The player's worn gear moves onto the brute
 * and into the inventory, the brute is spawned, and its UUID is recorded in the player's tags. The
 * order matters: the removal reads the old UUID tag before it is replaced.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_5419;

public class BruteProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity instanceof class_1657 player) {
			if (player.method_7357().method_7904(new class_1799(ErModItems.MOB_GEM))) {
				return;
			}
			if (world instanceof class_3218 serverLevel) {
				// Only one dimension key is accepted; in any other world the call ends with no
				// effect and no cooldown.
				if (serverLevel.method_27983() != class_1937.field_25180) {
					return;
				}

				// Add invisibility effect
				if (entity instanceof class_1309 living) {
					// Duration 999999 with ambient and particles off keeps the player hidden; this
					// method never clears the effect.
					living.method_6092(new class_1293(class_1294.field_5905, 999999, 0, false, false));
				}

				// Create Brute
				class_5419 brute = new class_5419(class_1299.field_25751, serverLevel);
				brute.method_5814(x, y, z);
				// Base max health and current health are both 3.0, so the brute starts full but
				// with only 3 health.
				brute.method_5996(class_5134.field_23716).method_6192(3.0);
				brute.method_6033(3.0F);

				// Align to player
				brute.method_36456(entity.method_36454());
				brute.method_36457(entity.method_36455());
				// Head and body yaw are set as well, so the whole model faces the way the player
				// does.
				brute.field_6241 = entity.method_36454();
				brute.field_6283 = entity.method_36454();

				// Configure the brute
				brute.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8825));
				brute.method_5977(true);
				brute.method_5803(true);
				brute.method_5971();
				brute.method_5780("MobGemDisguiseEntity");

				// Teleport & shrink the hitbox slightly
				brute.method_5859(x, y, z);
				// Expanding by -0.49 pulls each face inward, so every box dimension shrinks by
				// 0.98.
				brute.method_5857(brute.method_5829().method_1014(-0.49));

				// Setup team
				setupTeam(serverLevel, brute, entity);

				// Remove the player's earlier disguise
				for (class_1297 e : serverLevel.method_8390(
								class_1297.class,
								brute.method_5829().method_1014(5.0),
								e -> e.method_5752().contains("MobGemDisguiseEntity") && entity.method_5752().contains("MobGemDisguiseUUID:" + e.method_5845())
						)) {
					// The search matches only disguise-tagged entities whose UUID this player
					// still carries as a tag, within 5 blocks of the new brute's box. It must run
					// before the player's tags are rewritten, and an older disguise farther away
					// is not found.
					e.method_31472();
				}

				// Copy gear into Brute
				brute.method_5673(class_1304.field_6169, player.method_6118(class_1304.field_6169).method_7972());
				brute.method_5673(class_1304.field_6174, player.method_6118(class_1304.field_6174).method_7972());
				brute.method_5673(class_1304.field_6172, player.method_6118(class_1304.field_6172).method_7972());
				brute.method_5673(class_1304.field_6166, player.method_6118(class_1304.field_6166).method_7972());
				brute.method_5673(class_1304.field_6171, player.method_6118(class_1304.field_6171).method_7972());

				// Move worn items into the player's inventory
				class_1661 inv = player.method_31548();
				class_1799 head = player.method_6118(class_1304.field_6169);
				// Each slot is emptied only when inserting its copy into the inventory reports
				// success; otherwise the item stays worn.
				if (!head.method_7960() && inv.method_7394(head.method_7972())) player.method_5673(class_1304.field_6169, class_1799.field_8037);
				class_1799 chest = player.method_6118(class_1304.field_6174);
				if (!chest.method_7960() && inv.method_7394(chest.method_7972())) player.method_5673(class_1304.field_6174, class_1799.field_8037);
				class_1799 legs = player.method_6118(class_1304.field_6172);
				if (!legs.method_7960() && inv.method_7394(legs.method_7972())) player.method_5673(class_1304.field_6172, class_1799.field_8037);
				class_1799 feet = player.method_6118(class_1304.field_6166);
				if (!feet.method_7960() && inv.method_7394(feet.method_7972())) player.method_5673(class_1304.field_6166, class_1799.field_8037);
				class_1799 offhand = player.method_6118(class_1304.field_6171);
				if (!offhand.method_7960() && inv.method_7394(offhand.method_7972())) player.method_5673(class_1304.field_6171, class_1799.field_8037);

				// Spawn Brute into world
				serverLevel.method_8649(brute);

				// Tag player
				entity.method_5752().removeIf(tag -> tag.startsWith("MobGemDisguiseUUID:") || tag.startsWith("MobGemDisguiseType:"));
				// The removeIf above leaves one UUID tag and one type tag after these adds, and
				// adding MobGemDisguise again does nothing because command tags form a set.
				entity.method_5780("MobGemDisguise");
				entity.method_5780("MobGemDisguiseType:brute");
				entity.method_5780("MobGemDisguiseUUID:" + brute.method_5845());

				// Cooldown
				player.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 200);
			}
		}
	}
	// Helper to setup the team
	private static void setupTeam(class_3218 serverLevel, class_1308 brute, class_1297 entity) {
		// The player's scoreboard name plus MOBDISGUISE names the shared team that holds both the
		// player and the disguise.
		class_269 scoreboard = serverLevel.method_14170();
		String teamName = entity.method_5820() + "MOBDISGUISE";

		// Save previous team
		class_268 prevTeam = scoreboard.method_1164(entity.method_5820());
		// When the player is already on their own disguise team, it is not recorded as the
		// previous team, so re-disguising keeps the original MobGemPrevTeam tag meaningful.
		if (prevTeam != null && !prevTeam.method_1197().equals(teamName)) {
			scoreboard.method_1157(entity.method_5820(), prevTeam);
			entity.method_5780("MobGemPrevTeam:" + prevTeam.method_1197());
		}

		// Create/get our own team
		class_268 ours = scoreboard.method_1153(teamName);
		if (ours == null) {
			ours = scoreboard.method_1171(teamName);
		}

		// Set the team's collision rule
		ours.method_1145(class_270.class_271.field_1435);

		// Add player + disguise to team
		scoreboard.method_1172(entity.method_5820(), ours);
		scoreboard.method_1172(brute.method_5820(), ours);
	}

}
