/*
 * Runs domain expansion for server players and resolves clashes between overlapping domains. While
 * the effect ticks, each player sees either an activation message or the clash bar. Every third
 * tick the code checks whether another player's domain radius overlaps theirs. An overlap starts a
 * clash that saves positions, strips domain effects, and moves participants and nearby living
 * entities into a clash dimension. tickClash then counts a timer down while hits passed to
 * handleHit shift squares between participants. When time runs out, endClash picks the player with
 * the most squares, sends every living entity in the level into that player's domain dimension,
 * and wipes all static state, including every registered domain type.
 */
package net.mcreator.er.potion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.er.ErMod;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.procedures.SavedPosData;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_4081;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class DomainingMobEffect extends class_1291 {

	// ─── Shared state ─────────────────────────────────────────────────────────

	public static final Map<UUID, InDomainMobEffect.DomainType> DOMAIN_TYPE = new ConcurrentHashMap<>();

	/**
	 * Static, so only one clash can run at a time across every level; resetClashState clears it,
	 * and so does each abort in triggerDomainClash.
	 */
	public static boolean clashActive = false;
	/**
	 * Participant UUIDs in insertion order; that order sets the layout of the bar and decides
	 * which player wins a tie in endClash.
	 */
	public static final List<UUID> clashParticipants = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Squares per participant, from 0 to 10; each participant starts at 10, and handleHit moves
	 * them one at a time.
	 */
	public static final Map<UUID, Integer> clashSquares = new ConcurrentHashMap<>();

	/** Players teleported into the clash dimension. Cleared when clash ends. */
	public static final Set<UUID> CLASH_TELEPORTEES = ConcurrentHashMap.newKeySet();

	/**
	 * Ticks left in the current clash; set to CLASH_DURATION at the start and decremented once per
	 * tickClash call.
	 */
	public static int clashTimer = 0;
	public static final int CLASH_DURATION = 680; // 34 seconds
	public static final int DOMAINING_DURATION = 58;

	public DomainingMobEffect() {
		super(class_4081.field_18273, 0);
	}

	// ─── Domain type registration ─────────────────────────────────────────────

	public static void setDomainType(class_1309 entity, InDomainMobEffect.DomainType type) {
		// A null entity is ignored, and a later call for the same entity replaces its type;
		// resetClashState empties the whole map.
		if (entity != null)
			DOMAIN_TYPE.put(entity.method_5667(), type);
	}

	// ─── MobEffect overrides ──────────────────────────────────────────────────

	public boolean method_5552(int duration, int amplifier) {
		// Returning true for any duration and amplifier makes method_5572 run on every tick the
		// effect is active.
		return true;
	}

	/**
	 * Lives on the effect object rather than on each player and is never reset, so only the first
	 * three ticks this object handles are logged in total.
	 */
	private int tickCounter = 0;

	@Override
	public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
		// Entities that are not server players get only the parent behaviour.
		if (entity instanceof class_3222 serverPlayer) {
			// Only log first 3 ticks for debugging, not spam every tick

			tickCounter++;
			if (tickCounter <= 3) {
				ErMod.LOGGER.info("[DC] {} Domaining tick {} (clashActive={}, participants={})", serverPlayer.method_5820(), tickCounter, clashActive, clashParticipants.size());
			}

			// Only show "DOMAIN EXPANSION!" text if NOT in a clash
			if (clashActive && clashParticipants.contains(serverPlayer.method_5667())) {
				// Clash bar replaces the activation text
				showClashBar(serverPlayer);
			} else {
				// Normal domain activation
				serverPlayer.method_7353(class_2561.method_43470("§eDOMAIN EXPANSION!"), true);
			}

			// Domain clash detection - check every 3 ticks
			if (!clashActive && serverPlayer.field_6012 % 3 == 0) {
				// field_6012 advances with each entity tick, so each player checks on its own
				// one-in-three schedule; the clashActive guard stops any search while a clash
				// runs.
				checkForDomainClash(level, serverPlayer);
			}
		}
		return super.method_5572(level, entity, amplifier);
	}

	// ─── Domain clash detection ───────────────────────────────────────────────

	private void checkForDomainClash(class_3218 level, class_3222 player) {
		if (clashActive)
			return;
		// A player whose type was never registered, or whose entry was wiped by resetClashState,
		// can't start a clash.
		InDomainMobEffect.DomainType myType = DOMAIN_TYPE.get(player.method_5667());
		if (myType == null) {
			ErMod.LOGGER.warn("[DC] {} has Domaining but no type in map!", player.method_5820());
			return;
		}
		double myRadius = getDomainRadius(myType);

		// Each other UUID is looked up only in this level, so players in other dimensions never
		// clash, and the other player must still carry DOMAINING.
		for (Map.Entry<UUID, InDomainMobEffect.DomainType> entry : DOMAIN_TYPE.entrySet()) {
			if (entry.getKey().equals(player.method_5667()))
				continue;
			class_1297 other = level.method_66347(entry.getKey());
			if (other instanceof class_3222 otherPlayer && otherPlayer.method_6059(ErModMobEffects.DOMAINING)) {
				double otherRadius = getDomainRadius(entry.getValue());
				// Domains overlap when the players are within the sum of both radii, so a SUKUNA
				// user and a GOJO user clash at 50 + 20 = 70 blocks or less. The first match
				// starts the clash and ends the search.
				if (otherPlayer.method_5739(player) <= myRadius + otherRadius) {
					triggerDomainClash(level, player, otherPlayer);
					return;
				}
			}
		}
	}

	public static double getDomainRadius(InDomainMobEffect.DomainType type) {
		// The switch has no default, so it compiles only because these three cases cover every
		// DomainType value.
		return switch (type) {
			case SUKUNA -> 50.0;
			case GOJO -> 20.0;
			case HAKARI -> 30.0;
		};
	}

	// ─── Clash initiation ─────────────────────────────────────────────────────

	private static void triggerDomainClash(class_3218 level, class_3222 initiator, class_3222 other) {
		if (clashActive) {
			ErMod.LOGGER.info("[DC] clash already active, ignored");
			return;
		}

		// Grant domain advancements
		InDomainMobEffect.DomainType initType = DOMAIN_TYPE.get(initiator.method_5667());
		InDomainMobEffect.DomainType otherType = DOMAIN_TYPE.get(other.method_5667());

		// Advancements are granted before the abort checks below, so both players keep them even
		// if the clash then aborts.
		ErAdvancements.grantDomainClash(initiator);
		ErAdvancements.grantDomainClash(other);

		// True Larp: Gojo vs Sukuna
		if (initType == InDomainMobEffect.DomainType.GOJO && otherType == InDomainMobEffect.DomainType.SUKUNA) {
			// Only the GOJO side of a GOJO/SUKUNA pair receives grantTrueLarp, whichever of the
			// two started the clash.
			ErAdvancements.grantTrueLarp(initiator);
		} else if (initType == InDomainMobEffect.DomainType.SUKUNA && otherType == InDomainMobEffect.DomainType.GOJO) {
			ErAdvancements.grantTrueLarp(other);
		}

		clashActive = true;

		// Collect all domain users from the level
		Set<UUID> allDomaining = new HashSet<>();
		// Participants are every player in this level who still holds DOMAINING and has a
		// registered type, so a clash can include more than the two players that triggered it.
		for (Map.Entry<UUID, InDomainMobEffect.DomainType> entry : DOMAIN_TYPE.entrySet()) {
			class_1297 entity = level.method_66347(entry.getKey());
			if (entity instanceof class_3222 serverPlayer) {
				if (serverPlayer.method_6059(ErModMobEffects.DOMAINING)) {
					allDomaining.add(serverPlayer.method_5667());
				}
			}
		}

		// Fewer than two means one of the triggering pair was not found in this level or no longer
		// had DOMAINING.
		if (allDomaining.size() < 2) {
			ErMod.LOGGER.warn("[DC] abort: only {} domaining players found", allDomaining.size());
			clashActive = false;
			return;
		}

		// Get the clash dimension
		MinecraftServer server = level.method_8503();
		if (server == null) {
			ErMod.LOGGER.error("[DC] abort: no server");
			clashActive = false;
			return;
		}
		// The clash dimension must already be loaded on the server; otherwise the clash is dropped
		// and no one is moved.
		class_5321<class_1937> clashDimension = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("er:clash_domain_dimension"));
		class_3218 clashLevel = server.method_3847(clashDimension);
		if (clashLevel == null) {
			ErMod.LOGGER.error("[DC] abort: clash_domain_dimension not loaded!");
			clashActive = false;
			return;
		}

		// Collect all entities within each domain radius
		Set<UUID> allToTeleport = new HashSet<>(allDomaining);
		// Bystanders are living entities inside each participant's bounding box grown by that
		// participant's radius, which is a cube rather than a sphere; participants are already in
		// the set, so they are excluded here.
		for (UUID pid : allDomaining) {
			InDomainMobEffect.DomainType dt = DOMAIN_TYPE.get(pid);
			if (dt == null)
				continue;
			double r = getDomainRadius(dt);
			class_1297 pe = level.method_66347(pid);
			if (pe instanceof class_3222 cp) {
				for (class_1297 e : level.method_8390(class_1297.class, cp.method_5829().method_1014(r), ent -> ent instanceof class_1309 && !allDomaining.contains(ent.method_5667()))) {
					allToTeleport.add(e.method_5667());
				}
			}
		}

		ErMod.LOGGER.info("[DC] {} entities will be teleported ({} participants)", allToTeleport.size(), allDomaining.size());

		// Only players, participants and bystanders alike, are recorded here; other living
		// entities are teleported but not tracked.
		CLASH_TELEPORTEES.clear();
		for (UUID id : allToTeleport) {
			class_1297 e = level.method_66347(id);
			if (e instanceof class_3222)
				CLASH_TELEPORTEES.add(id);
		}

		// ── Save positions BEFORE teleporting ────────────────────────────────
		for (UUID id : allToTeleport) {
			// Positions are saved while everyone is still in the source level, because both the
			// lookups and the saved spot come from there.
			class_1297 entity = level.method_66347(id);
			if (entity instanceof class_1309 living)
				SavedPosData.save(living);
		}

		// ── Remove domain effects before the clash ──────────────────────────
		for (UUID id : allToTeleport) {
			class_1297 entity = level.method_66347(id);
			if (entity instanceof class_1309 living) {
				// Removing DOMAINING here stops the participants' own effect tick from running for
				// the length of the clash.
				living.method_6016(ErModMobEffects.DOMAINING);
				living.method_6016(ErModMobEffects.IN_DOMAIN);
			}
		}

		// ── Setup clash state ────────────────────────────────────────────────
		List<UUID> participantList = new ArrayList<>(allDomaining);
		// Each participant starts at 10 squares, the full ten-block bar drawn by showClashBar.
		clashParticipants.clear();
		clashParticipants.addAll(participantList);
		clashSquares.clear();
		for (UUID pid : participantList)
			clashSquares.put(pid, 10);

		// Grant TripleWay advancement for clash
		Set<InDomainMobEffect.DomainType> involvedTypes = new HashSet<>();
		for (UUID pid : participantList) {
			InDomainMobEffect.DomainType dt = DOMAIN_TYPE.get(pid);
			if (dt != null)
				involvedTypes.add(dt);
		}
		// There are only three DomainType values, so three distinct types means every kind of
		// domain is present.
		if (involvedTypes.size() >= 3) {
			for (UUID pid : participantList) {
				class_1297 entity = level.method_66347(pid);
				if (entity instanceof class_3222 player) {
					ErAdvancements.grantTripleWay(player);
				}
			}
		}

		// ── Teleport participants to clash dimension based on involved domains ─
		Map<InDomainMobEffect.DomainType, ClashSpawn> spawnMap = getClashSpawns(involvedTypes);

		// Each participant spawns at the spot for its domain type, so two participants of the same
		// type share one spot.
		for (UUID pid : participantList) {
			class_1297 entity = level.method_66347(pid);
			if (entity instanceof class_3222 player) {
				InDomainMobEffect.DomainType dt = DOMAIN_TYPE.get(pid);
				// With one involved type the map is empty, and the player goes to the spot the
				// victims get.
				ClashSpawn cs = spawnMap.getOrDefault(dt, getOtherSpawn(involvedTypes));
				if (cs != null) {
					player.method_48105(clashLevel, cs.x, cs.y, cs.z, Set.of(), cs.yaw, cs.pitch, false);
					ErMod.LOGGER.info("[DC] teleported {} to clash dim at {}, {}, {} (yaw={}, pitch={})", player.method_5820(), cs.x, cs.y, cs.z, cs.yaw, cs.pitch);
				}
			} else {
				ErMod.LOGGER.warn("[DC] participant {} not found in level", pid);
			}
		}

		// Teleport non-participants (victims) to a neutral position based on involved domains
		ClashSpawn otherSpawn = getOtherSpawn(involvedTypes);
		// Victims all go to one shared spot chosen by the set of involved types; any living entity
		// no longer found in this level is skipped.
		for (UUID id : allToTeleport) {
			if (participantList.contains(id))
				continue;
			class_1297 entity = level.method_66347(id);
			if (entity instanceof class_1309 living) {
				living.method_48105(clashLevel, otherSpawn.x, otherSpawn.y, otherSpawn.z, Set.of(), otherSpawn.yaw, otherSpawn.pitch, false);
			}
		}

		// Play domain sound for all participants
		for (UUID pid : participantList) {
			// Lookups now use clashLevel because the participants were just moved there, so a
			// participant who was not teleported gets no sound.
			class_1297 entity = clashLevel.method_66347(pid);
			if (entity instanceof class_3222 player) {
				clashLevel.method_8396(null, class_2338.method_49638(player.method_73189()), ErModSounds.DOMAINCLASH, class_3419.field_15250, 1, 1);
			}
		}

		// Set participants to ADVENTURE mode in clash dimension
		for (UUID pid : participantList) {
			class_1297 entity = clashLevel.method_66347(pid);
			if (entity instanceof class_3222 player && player.field_13974.method_14257() != class_1934.field_9216) {
				player.method_7336(class_1934.field_9216);
			}
		}

		// From here tickClash counts these 680 ticks down to endClash.
		clashTimer = CLASH_DURATION;
		ErMod.LOGGER.info("[DOMAIN CLASH] Started between {} participants", participantList.size());
	}

	// ─── Clash spawn coordinates ──────────────────────────────────────────────

	private record ClashSpawn(double x, double y, double z, float yaw, float pitch) {
	}

	/**
	 * Returns a spot for each involved type only when two or three types are present. With a
	 * single type it returns an empty map, and the caller falls back to getOtherSpawn.
	 */
	private static Map<InDomainMobEffect.DomainType, ClashSpawn> getClashSpawns(Set<InDomainMobEffect.DomainType> types) {
		boolean sukuna = types.contains(InDomainMobEffect.DomainType.SUKUNA);
		boolean gojo = types.contains(InDomainMobEffect.DomainType.GOJO);
		boolean hakari = types.contains(InDomainMobEffect.DomainType.HAKARI);

		// With exactly two of the three types present, one of these three pairs always matches.
		if (types.size() == 2) {
			if (gojo && sukuna) {
				return Map.of(InDomainMobEffect.DomainType.GOJO, new ClashSpawn(45.92, 64, -22.38, -87.01f, -1.82f), InDomainMobEffect.DomainType.SUKUNA, new ClashSpawn(72, 64, -20.36, -266.86f, 2.53f));
			}
			if (gojo && hakari) {
				return Map.of(InDomainMobEffect.DomainType.HAKARI, new ClashSpawn(-129.6, 64, -45.74, -628.82f, 8.07f), InDomainMobEffect.DomainType.GOJO, new ClashSpawn(-156.68, 64, -45.79, -808.97f, 4.32f));
			}
			if (hakari && sukuna) {
				return Map.of(InDomainMobEffect.DomainType.HAKARI, new ClashSpawn(-157.45, 64, -204.88, -812.43f, 0.39f), InDomainMobEffect.DomainType.SUKUNA, new ClashSpawn(-134.21, 64, -205.74, -991.23f, 7.59f));
			}
		}

		if (types.size() == 3) {
			return Map.of(InDomainMobEffect.DomainType.HAKARI, new ClashSpawn(-120.74, 64, -326.29, -666.30f, -2.34f), InDomainMobEffect.DomainType.GOJO, new ClashSpawn(-126.72, 64, -292.19, -578.70f, 1.86f), InDomainMobEffect.DomainType.SUKUNA,
					new ClashSpawn(-148.08, 64, -314.41, -809.55f, 1.41f));
		}
		return Map.of();
	}

	/**
	 * Returns a spot for every input: the pair and trio cases match those in getClashSpawns, and
	 * anything else, such as a single type, falls back to (0.5, 64, 0.5) facing yaw 0.
	 */
	private static ClashSpawn getOtherSpawn(Set<InDomainMobEffect.DomainType> types) {
		if (types.size() == 2) {
			if (types.containsAll(Set.of(InDomainMobEffect.DomainType.GOJO, InDomainMobEffect.DomainType.SUKUNA))) {
				return new ClashSpawn(55.22, 64, -18.91, -91.66f, 0.43f);
			}
			if (types.containsAll(Set.of(InDomainMobEffect.DomainType.GOJO, InDomainMobEffect.DomainType.HAKARI))) {
				return new ClashSpawn(-140.39, 64, -45.96, -628.22f, 2.07f);
			}
			if (types.containsAll(Set.of(InDomainMobEffect.DomainType.HAKARI, InDomainMobEffect.DomainType.SUKUNA))) {
				return new ClashSpawn(-146.29, 64, -204.99, -991.53f, 1.29f);
			}
		}
		if (types.size() == 3) {
			return new ClashSpawn(-131.33, 64, -315.54, -915.15f, -0.3f);
		}
		return new ClashSpawn(0.5, 64, 0.5, 0, 0);
	}

	// ─── Clash display ────────────────────────────────────────────────────────

	private static void showClashBar(class_3222 player) {
		// Builds one ten-block segment for each participant that has a type, in clashParticipants
		// order, and sends the result to the action bar.
		StringBuilder sb = new StringBuilder();
		for (UUID pid : clashParticipants) {
			InDomainMobEffect.DomainType dt = DOMAIN_TYPE.get(pid);
			if (dt == null)
				continue;
			int squares = clashSquares.getOrDefault(pid, 0);
			String color = switch (dt) {
				case SUKUNA -> "§c";
				case GOJO -> "§9";
				case HAKARI -> "§a";
			};
			sb.append(color);
			for (int i = 0; i < 10; i++) {
				// Filled blocks come first and take the type's color, and every block from index
				// squares onward is prefixed with §7. With 7 squares, a GOJO segment shows seven
				// §9 blocks followed by three §7 blocks.
				sb.append(i < squares ? "█" : "§7█");
			}
			// §r resets formatting so the next participant's color starts clean.
			sb.append(" §r");
		}
		player.method_7353(class_2561.method_43470(sb.toString()), true);
	}

	public static void tickClash(class_3218 level) {
		if (!clashActive)
			return;

		// Dead participants lose all their squares
		for (UUID pid : clashParticipants) {
			// A dead participant is set back to 0 on every call while it stays dead, which
			// overrides any squares it regained through handleHit.
			class_1297 e = level.method_66347(pid);
			if (e instanceof class_1309 living && living.method_29504()) {
				clashSquares.put(pid, 0);
			}
		}

		// Count how many participants still have squares > 0
		int aliveCount = 0;
		for (Integer s : clashSquares.values())
			if (s > 0)
				aliveCount++;
		// If only 1 alive (or fewer), force clash end sooner
		if (aliveCount <= 1 && clashParticipants.size() > 1) {
			// Clamping to 1 lets the decrement below reach 0, so the clash ends in this same call.
			// For example, 400 ticks left with only one participant above 0 squares ends the clash
			// now.
			clashTimer = Math.min(clashTimer, 1);
		}

		// Show bars to all participants
		for (UUID pid : clashParticipants) {
			class_1297 e = level.method_66347(pid);
			if (e instanceof class_3222 p)
				showClashBar(p);
		}

		// A full clash lasts CLASH_DURATION calls, 680, unless it is cut short above.
		clashTimer--;
		if (clashTimer <= 0) {
			endClash(level);
		}
	}

	public static int getClashTimer() {
		return clashTimer;
	}

	/** Moves one square from the victim to the attacker when both are clash participants. */
	public static void handleHit(UUID attacker, UUID victim) {
		if (!clashActive)
			return;
		if (!clashParticipants.contains(attacker) || !clashParticipants.contains(victim))
			return;
		if (attacker.equals(victim))
			return;

		// Missing entries count as 10. The two updates are independent, so squares are not
		// conserved: a victim at 0 still gives the attacker a square, and an attacker at 10 gains
		// nothing. For example, attacker 10 and victim 4 become attacker 10 and victim 3.
		int victimSquares = clashSquares.getOrDefault(victim, 10);
		if (victimSquares > 0)
			clashSquares.put(victim, victimSquares - 1);

		int attackerSquares = clashSquares.getOrDefault(attacker, 10);
		if (attackerSquares < 10)
			clashSquares.put(attacker, attackerSquares + 1);
	}

	// ─── Clash end & winner sync ──────────────────────────────────────────────

	private static void endClash(class_3218 level) {
		MinecraftServer server = level.method_8503();
		if (server == null) {
			resetClashState();
			return;
		}

		// Find winner
		UUID winner = null;
		// Starting at -1 lets a participant with 0 squares win. The strict > keeps the earliest
		// participant on a tie, such as two players both at 6.
		int highest = -1;
		for (UUID pid : clashParticipants) {
			int s = clashSquares.getOrDefault(pid, 0);
			if (s > highest) {
				highest = s;
				winner = pid;
			}
		}
		// Null only when clashParticipants is empty.
		if (winner == null) {
			resetClashState();
			return;
		}

		InDomainMobEffect.DomainType winnerType = DOMAIN_TYPE.get(winner);
		if (winnerType == null) {
			resetClashState();
			return;
		}

		// The winner must still be a player in the level passed in; otherwise no one is moved and
		// the state is just reset.
		class_1297 winnerEntity = level.method_66347(winner);
		if (!(winnerEntity instanceof class_3222 winnerPlayer)) {
			resetClashState();
			return;
		}

		ErMod.LOGGER.info("[DOMAIN CLASH] Winner: {} ({} squares)", winnerPlayer.method_5820(), highest);

		// Get winner's domain dimension
		String dimPath = switch (winnerType) {
			case SUKUNA -> "er:domain_dimension";
			case GOJO -> "er:gojodomainworld";
			case HAKARI -> "er:hakaridomainworld";
		};
		// Each domain type maps to its own dimension; if that dimension is not loaded, the clash
		// ends and no one is moved.
		class_3218 winnerDim = server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(dimPath)));
		if (winnerDim == null) {
			resetClashState();
			return;
		}

		// Loser gets domain_cooldown
		for (UUID pid : clashParticipants) {
			// Every participant other than the winner who is found in this level gets
			// DOMAIN_COOLDOWN for 3600 ticks.
			if (pid.equals(winner))
				continue;
			class_1297 loserEntity = level.method_66347(pid);
			if (loserEntity instanceof class_3222 loser) {
				loser.method_6092(new class_1293(ErModMobEffects.DOMAIN_COOLDOWN, 3600, 0, false, false, true));
			}
		}

		// Define spawns in winner's dimension
		class_243 ownerPos;
		class_243 victimPos;
		float ownerYaw = 0, ownerPitch = 0;

		switch (winnerType) {
			case SUKUNA -> {
				ownerPos = new class_243(40.81, 65.5, 30.93);
				victimPos = new class_243(6.42, 65.0, 32.82);
				ownerYaw = -271.8f;
				ownerPitch = 9.45f;
			}
			case GOJO -> {
				ownerPos = new class_243(16.27, 64.0, -63.39);
				victimPos = new class_243(24.39, 64.0, -71.68);
				ownerYaw = -55.95f;
				ownerPitch = 0.6f;
			}
			case HAKARI -> {
				ownerPos = new class_243(12.77, 64.0, 67.47);
				// HAKARI victims land on the owner's own spot, apart from the random half-block
				// offset applied below.
				victimPos = new class_243(12.77, 64.0, 67.47);
				ownerYaw = 94.95f;
				ownerPitch = 1.35f;
			}
			// Never reached with only three types, but the switch statement needs it so ownerPos
			// and victimPos count as assigned afterwards.
			default -> {
				resetClashState();
				return;
			}
		}

		// Collect the participants
		List<class_1297> allInClash = new ArrayList<>();
		// Participants are added first; the next loop adds every other living entity in the whole
		// level, not only the clash bystanders.
		for (UUID pid : clashParticipants) {
			class_1297 e = level.method_66347(pid);
			if (e != null)
				allInClash.add(e);
		}
		// Also include every other living entity in the level
		for (class_1297 e : level.method_27909()) {
			if (e instanceof class_1309 && !allInClash.contains(e)) {
				allInClash.add(e);
			}
		}

		// Standard domain sustain time
		int domainDuration = 760;
		// Domain length in ticks: 760 for SUKUNA, 460 for GOJO, 1500 for HAKARI.
		if (winnerType == InDomainMobEffect.DomainType.GOJO)
			domainDuration = 460;
		if (winnerType == InDomainMobEffect.DomainType.HAKARI)
			domainDuration = 1500;

		// Teleport everyone to winner's dimension
		for (class_1297 entity : allInClash) {
			if (!(entity instanceof class_1309 living))
				continue;

			boolean isOwner = living.method_5667().equals(winner);
			// Read the original return position before the domain teleport
			SavedPosData.Entry originalSaved = SavedPosData.get(living.method_5667());
			// Read before restore so the pre-clash position is kept; an entity with no saved entry
			// falls back to dimension field_25179 at (0, 60, 0).
			class_5321<class_1937> originalDim = originalSaved != null ? originalSaved.dimension() : class_1937.field_25179;
			class_243 originalPos = originalSaved != null ? originalSaved.pos() : new class_243(0, 60, 0);

			SavedPosData.restore(living);

			// Now teleport to winner's domain
			if (isOwner) {
				living.method_48105(winnerDim, ownerPos.field_1352, ownerPos.field_1351, ownerPos.field_1350, Set.of(), ownerYaw, ownerPitch, false);
			} else {
				Random r = new Random();
				// Each victim lands within half a block of victimPos on x and z; a nextDouble of
				// 0.8 gives an offset of +0.3.
				class_243 victimSpot = victimPos.method_1031(r.nextDouble() - 0.5, 0, r.nextDouble() - 0.5);
				living.method_48105(winnerDim, victimSpot.field_1352, victimSpot.field_1351, victimSpot.field_1350, Set.of(), 0, 0, false);
			}

			// Initialize domain effects in winner's dimension
			InDomainMobEffect.initEntity(living, winnerType, winner, living.method_73189(), winnerDim.method_27983());

			// Grant effects (players get 20 extra ticks)
			int duration = (living instanceof class_1657) ? domainDuration + 20 : domainDuration;
			// The amplifier carries the winner's DomainType ordinal, so the order of the enum
			// constants is part of the effect data.
			living.method_6092(new class_1293(ErModMobEffects.IN_DOMAIN, duration, winnerType.ordinal(), false, false));
			living.method_6092(new class_1293(class_1294.field_5912, duration + 20, 0, false, false, true));

			// Update SavedPosData to point to the ORIGINAL position (before clash)
			SavedPosData.save(living, originalDim, originalPos);
		}

		// Show the victory message to the winner
		if (winnerPlayer.method_5805()) {
			winnerPlayer.method_7353(class_2561.method_43470("§a§lDOMAIN CLASH VICTORY!"), true);
		}

		resetClashState();
	}

	/**
	 * Also empties DOMAIN_TYPE, so each player must register a domain type again before any new
	 * clash can be detected.
	 */
	private static void resetClashState() {
		clashActive = false;
		clashParticipants.clear();
		clashSquares.clear();
		clashTimer = 0;
		DOMAIN_TYPE.clear();
		CLASH_TELEPORTEES.clear();
	}
}
