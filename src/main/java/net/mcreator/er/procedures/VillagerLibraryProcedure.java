package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_3852;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Mob gem: in Plains biomes, spawns a still villager disguise at the player and shares a team with
 * it.
 */
public class VillagerLibraryProcedure {

	/**
	 * Does nothing for non-players, on cooldown, off the server, or outside the two allowed
	 * biomes.
	 */
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity instanceof class_1657 _plr) {
			if (_plr.method_7357().method_7904(new class_1799(ErModItems.MOB_GEM)))
				return;

			if (world instanceof class_3218 serverLevel) {
				// Check if player is in a Plains biome
				class_6880<class_1959> biome = serverLevel.method_23753(_plr.method_24515());
				// Both plains biome keys count; any other biome returns before any effect or
				// cooldown.
				boolean isPlains = biome.method_40225(class_1972.field_9451) || biome.method_40225(class_1972.field_9455);
				
				if (!isPlains) {
					return; // Only allow in Plains biomes
				}
				
				// Long-lasting effect on the player while disguised
				if (entity instanceof class_1309 _entity)
					_entity.method_6092(new class_1293(class_1294.field_5905, 999999, 0, false, false));
				
				// Create villager disguise entity
				class_1646 disguiseEntity = new class_1646(class_1299.field_6077, serverLevel);
				
				// Position it at player location
				disguiseEntity.method_5814(x, y, z);
				
				// Make villager very weak (3 HP)
				disguiseEntity.method_5996(class_5134.field_23716).method_6192(3.0);
				// Health is set after the max health attribute, so the 3.0 is not clamped to the
				// old maximum.
				disguiseEntity.method_6033(3.0F);
				
				// Sync rotation with player
				disguiseEntity.method_36456(entity.method_36454());
				disguiseEntity.method_36457(entity.method_36455());
				// Keep villager facing the same direction
				disguiseEntity.field_6241 = entity.method_36454();
				// Head and body yaw are set too; otherwise the model would turn toward its default
				// facing after spawning.
				disguiseEntity.field_6283 = entity.method_36454();
				
				// Give it a fixed villager profession
				disguiseEntity.method_7195(disguiseEntity.method_7231()
						.method_16921(serverLevel.method_30349()
								.method_30530(class_7924.field_41234)
								.method_46747(class_3852.field_17060)));
				
				// Make it immobile
				disguiseEntity.method_5977(true);
				// AI off and silent, plus persistence, so the disguise neither moves nor despawns.
				disguiseEntity.method_5803(true);
				disguiseEntity.method_5971();
				// This tag is what the removal step below searches for to clear older disguises.
				disguiseEntity.method_5780("MobGemDisguiseEntity");
				
				// Set its position to match player exactly
				disguiseEntity.method_5859(x, y, z);
				
				// Shrink the hitbox by 0.49 on every side
				disguiseEntity.method_5857(disguiseEntity.method_5829().method_1014(-0.49));
				
				// TEAM DETECTION SYSTEM - Add disguise to a shared team with the player
				setupTeam(serverLevel, disguiseEntity, entity);
				
				// Remove the player's old disguise first
				serverLevel.method_8390(class_1297.class, disguiseEntity.method_5829().method_1014(5.0), 
					e -> e.method_5752().contains("MobGemDisguiseEntity") && entity.method_5752().contains("MobGemDisguiseUUID:" + e.method_5845())).forEach(class_1297::method_31472);
				
				// Spawn the disguise entity
				serverLevel.method_8649(disguiseEntity);
				
				// Track disguise for the player
				entity.method_5752().removeIf(tag -> tag.startsWith("MobGemDisguiseUUID:") || tag.startsWith("MobGemDisguiseType:"));
				entity.method_5780("MobGemDisguise");
				// The player's tags record the disguise type and entity UUID; the previous use's
				// ones are dropped above.
				entity.method_5780("MobGemDisguiseType:villager");
				entity.method_5780("MobGemDisguiseUUID:" + disguiseEntity.method_5845());
				
				// Start cooldown (10 seconds)
				_plr.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 200);
			}
		}
	}

	/**
	 * Setup team system for NPC targeting detection.
	 * Leaves a previous team (remembered in a tag) and puts the player and
	 * the disguise on a shared disguise team.
	 */
	private static void setupTeam(class_3218 serverLevel, class_1308 disguiseEntity, class_1297 player) {
		// Scoreboard teams are keyed by name: the disguise team is the player's name plus
		// "MOBDISGUISE".
		class_269 scoreboard = serverLevel.method_14170();
		String playerName = player.method_5820();
		String disguiseTeamName = playerName + "MOBDISGUISE";
		
		// Look up the previous team
		class_268 existingTeam = scoreboard.method_1164(playerName);
		
		// The previous team is remembered only if it differs from the disguise team, so repeated
		// use does not overwrite the saved team with the disguise team.
		if (existingTeam != null && !existingTeam.method_1197().equals(disguiseTeamName)) {
			// Leave the previous team and store it for cleanup
			scoreboard.method_1157(playerName, existingTeam);
			player.method_5780("MobGemPrevTeam:" + existingTeam.method_1197());
		}
		
		// Create or get temporary team
		class_268 disguiseTeam = scoreboard.method_1153(disguiseTeamName);
		if (disguiseTeam == null) {
			disguiseTeam = scoreboard.method_1171(disguiseTeamName);
		}
		
		// Sets the team's collision rule.
		disguiseTeam.method_1145(class_270.class_271.field_1435);
		
		// Move player and disguise to the disguise team
		scoreboard.method_1172(playerName, disguiseTeam);
		// The villager joins by its own entity name.
		scoreboard.method_1172(disguiseEntity.method_5820(), disguiseTeam);
	}

}
