/*
 * Runs the active ability of a player's current mob disguise. execute reads the disguise's UUID
 * and type from "MobGemDisguise" entity tags on the player. It finds the tagged disguise mob
 * within 64 blocks and dispatches on the type to one helper per kind. Two helpers choose the
 * nearest suitable living non-player mob within 20 blocks, as a target for summoned or nearby
 * mobs. Some effects are delayed with ErMod.queueServerWork, including the creeper's explosion and
 * the removal of the explosion immunity that SpeedGemNuclearStarProcedure.explosionImmunity tracks
 * for the player.
 */
package net.mcreator.er.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1548;
import net.minecraft.class_1613;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4760;
import net.minecraft.class_4836;
import net.minecraft.class_5134;
import net.minecraft.class_5419;

public class MobGemSpecialAbilityProcedure {
	/**
	 * Needs a player, the plain "MobGemDisguise" tag and a server world; otherwise it returns
	 * without effect.
	 */
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity instanceof class_1657 player) {
			if (!entity.method_5752().contains("MobGemDisguise")) {
				return;
			}

			if (!(world instanceof class_3218 serverLevel)) {
				return;
			}

			// Find the disguise mob by UUID
			String disguiseUUID = null;
			String disguiseType = null;

			// Parse tags to find disguise info
			for (String tag : entity.method_5752()) {
				// Tags hold the value after a fixed prefix, for example
				// "MobGemDisguiseType:zombie" gives "zombie"; if a prefix repeats, the last
				// matching tag wins.
				if (tag.startsWith("MobGemDisguiseUUID:")) {
					disguiseUUID = tag.substring("MobGemDisguiseUUID:".length());
				} else if (tag.startsWith("MobGemDisguiseType:")) {
					disguiseType = tag.substring("MobGemDisguiseType:".length());
				}
			}

			// Both values must be present, or nothing happens.
			if (disguiseUUID == null || disguiseType == null) {
				return;
			}

			// Find the actual disguise mob entity
			final String disguiseUUIDFinal = disguiseUUID;
			class_1309 disguiseMob = null;
			// The search box is the player's box grown by 64 in each direction, and a candidate
			// needs the entity tag and a UUID string equal to the stored one; the first match is
			// used.
			for (class_1309 e : serverLevel.method_8390(class_1309.class, entity.method_5829().method_1014(64.0), candidate -> candidate.method_5752().contains("MobGemDisguiseEntity") && candidate.method_5845().equals(disguiseUUIDFinal))) {
				disguiseMob = e;
				break;
			}

			if (disguiseMob == null || !disguiseMob.method_5805()) {
				return;
			}

			// Apply special ability based on disguise type
			switch (disguiseType) {
				case "creeper" -> creeperAbility(serverLevel, player, disguiseMob);
				case "zombie" -> zombieAbility(serverLevel, player, disguiseMob);
				case "skeleton" -> skeletonAbility(serverLevel, player, disguiseMob);
				case "piglin" -> piglinAbility(serverLevel, player);
				case "brute" -> bruteAbility(serverLevel, player);
				case "enderman" -> endermanAbility(serverLevel, player);
				case "villager" -> villagerAbility(serverLevel, player, disguiseMob);
			}
		}
	}

	// CREEPER: Explosion at the disguise mob with immunity for the player
	private static void creeperAbility(class_3218 world, class_1657 player, class_1309 disguiseMob) {
		// A player with the IN_DOMAIN effect gets a red action-bar message and no explosion.
		if (player.method_6059(ErModMobEffects.IN_DOMAIN)) {
			player.method_7353(class_2561.method_43470("\u00a7cCannot use a disguise ability inside a domain!"), true);
			return;
		}
		if (disguiseMob instanceof class_1548 creeper) {
			// Sets the creeper's fuse state to 1; the explosion itself comes from the delayed
			// task, not from the creeper's own fuse.
			creeper.method_7005(1);
			ErMod.queueServerWork(30, () -> {
				if (creeper.method_5805()) {
					// Immunity is added just before a power-3.0 explosion centred on the creeper
					// and removed 60 ticks later; if the creeper dies within the 30-tick wait,
					// neither the explosion nor the immunity happens.
					SpeedGemNuclearStarProcedure.explosionImmunity.put(player, true);
					world.method_8437(creeper, creeper.method_23317(), creeper.method_23318(), creeper.method_23321(), 3.0f, class_1937.class_7867.field_40890);
					// Kill the disguise mob after explosion
					creeper.method_31472();
					ErMod.queueServerWork(60, () -> {
						SpeedGemNuclearStarProcedure.explosionImmunity.remove(player);
					});
				}
			});
		}
	}

	// Helper to find nearest target
	private static class_1309 findNearestTarget(class_3218 world, class_1297 source, class_1297 exclude, double range) {
		// Excludes the source, the disguise mob, dead entities and all players, then sorts by
		// squared distance to the source, so the closest remaining entity is returned, or null if
		// none remain.
		List<class_1309> entities = world.method_8390(class_1309.class, source.method_5829().method_1014(range),
				e -> e != source && e != exclude && e.method_5805() && !(e instanceof class_1657));
		if (entities.isEmpty())
			return null;
		entities.sort(Comparator.comparingDouble(e -> e.method_5858(source)));
		return entities.get(0);
	}

	// ZOMBIE: Summon 2 baby zombies at Player, target nearest mob
	private static void zombieAbility(class_3218 world, class_1657 player, class_1309 disguiseMob) {
		// The target is chosen once and shared by both babies; if it is null they spawn with no
		// target.
		class_1309 target = findNearestTarget(world, player, disguiseMob, 20.0);
		for (int i = 0; i < 2; i++) {
			class_1642 baby = new class_1642(class_1299.field_6051, world);
			baby.method_7217(true);
			baby.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
			if (target != null)
				baby.method_5980(target);
			world.method_8649(baby);
		}
	}

	// SKELETON: Summon 2 skeletons at Player, target nearest mob
	private static void skeletonAbility(class_3218 world, class_1657 player, class_1309 disguiseMob) {
		class_1309 target = findNearestTarget(world, player, disguiseMob, 20.0);
		// Both skeletons use the same modifier id; each skeleton is a separate entity, so the id
		// does not clash.
		class_2960 scaleId = class_2960.method_60654("er:mobgem_skeleton_scale");
		for (int i = 0; i < 2; i++) {
			class_1613 skele = new class_1613(class_1299.field_6137, world);
			skele.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
			// 40% smaller
			if (skele.method_5996(class_5134.field_47760) != null) {
				class_1322 scaleMod = new class_1322(scaleId, -0.4,
						class_1322.class_1323.field_6330);
				skele.method_5996(class_5134.field_47760).method_55696(scaleMod);
			}
			// Give each skeleton a different weapon
			if (i == 0) {
				skele.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8528));
			} else {
				skele.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
			}
			if (target != null)
				skele.method_5980(target);
			world.method_8649(skele);
			// Each skeleton is discarded 120 ticks later if it is still alive.
			ErMod.queueServerWork(120, () -> {
				if (skele.method_5805())
					skele.method_31472();
			});
		}
	}

	// PIGLIN: Nearby piglins and hoglins target the nearest non-piglin mob
	private static void piglinAbility(class_3218 world, class_1657 player) {
		// With no valid target the call ends before any mob is changed.
		class_1309 target = findNonPiglinTarget(world, player, 20.0);
		if (target == null)
			return;
		// The same target is given to every living piglin or hoglin in the 20-block box around the
		// player.
		List<class_1308> mobs = world.method_8390(class_1308.class,
				player.method_5829().method_1014(20.0), m -> (m instanceof class_4836 || m instanceof class_4760) && m.method_5805());
		for (class_1308 m : mobs) {
			m.method_5980(target);
		}
	}

	// BRUTE: Nearby piglins, hoglins and brutes target the nearest non-piglin mob
	private static void bruteAbility(class_3218 world, class_1657 player) {
		class_1309 target = findNonPiglinTarget(world, player, 20.0);
		if (target == null)
			return;
		// Like the piglin ability, but brutes in the box are also given the target.
		List<class_1308> mobs = world.method_8390(class_1308.class,
				player.method_5829().method_1014(20.0), m -> (m instanceof class_4836 || m instanceof class_4760 || m instanceof class_5419) && m.method_5805());
		for (class_1308 m : mobs) {
			m.method_5980(target);
		}
	}

	/**
	 * Unlike findNearestTarget, this excludes piglins, hoglins, brutes and one further entity
	 * type, but not the disguise mob, so the disguise can be picked when it is the closest.
	 */
	private static class_1309 findNonPiglinTarget(class_3218 world, class_1297 source, double range) {
		List<class_1309> entities = world.method_8390(class_1309.class, source.method_5829().method_1014(range), e -> e != source && e.method_5805() && !(e instanceof class_1657)
				&& !(e instanceof class_4836) && !(e instanceof class_4760) && !(e instanceof class_5419)
				&& !e.method_5864().equals(class_1299.field_6050));
		if (entities.isEmpty())
			return null;
		entities.sort(Comparator.comparingDouble(e -> e.method_5858(source)));
		return entities.get(0);
	}

	// ENDERMAN: Teleport to the block in line of sight (up to 40 blocks)
	private static void endermanAbility(class_3218 world, class_1657 player) {
		// Casts 40 blocks along the look direction with a tick delta of 0 and without stopping at
		// fluids; a miss leaves the player where they are.
		class_239 hit = player.method_5745(40.0, 0.0F, false);
		if (hit.method_17783() == class_239.class_240.field_1332) {
			class_3965 blockHit = (class_3965) hit;
			// Steps one block out from the hit face, so aiming at the top of a floor block puts
			// the player on the block above it.
			class_2338 pos = blockHit.method_17777().method_10093(blockHit.method_17780());
			// Centres x and z on that block and uses its bottom edge for y.
			player.method_5859(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
		}
	}

	// VILLAGER: Apply an effect to the player if another villager is near
	private static void villagerAbility(class_3218 world, class_1657 player, class_1309 disguiseMob) {
		// Check for villagers in a 20 block radius
		boolean hasVillagerNearby = !world.method_8390(class_1646.class, player.method_5829().method_1014(20.0),
				v -> v != disguiseMob && v.method_5805()).isEmpty();

		if (hasVillagerNearby) {
			// The effect lasts 12000 ticks at amplifier 1.
			player.method_6092(new class_1293(class_1294.field_18980, 12000, 1, false, false));
		}
	}
}
