package net.mcreator.er.potion;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.er.ErMod;
import net.mcreator.er.client.ErModConfig;
import net.mcreator.er.entity.SlotMachineEntity;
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
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2709;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_4081;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Domain effect whose amplifier is the DomainType ordinal; all per-entity state lives in static
 * maps keyed by entity UUID.
 */
public class InDomainMobEffect extends class_1291 {

	public enum DomainType {
		SUKUNA,
		GOJO,
		HAKARI
	}

	/**
	 * Static maps are shared across all levels and must be cleared through restoreAndCleanup, or
	 * entries outlive the effect.
	 */
	private static final Map<UUID, Integer> TICK_COUNT = new java.util.concurrent.ConcurrentHashMap<>();
	private static final Map<UUID, Boolean> TELEPORTED = new java.util.concurrent.ConcurrentHashMap<>();
	private static final Map<UUID, UUID> OWNER_MAP = new java.util.concurrent.ConcurrentHashMap<>();
	private static final Map<UUID, class_243> STUN_POS = new java.util.concurrent.ConcurrentHashMap<>();
	private static final java.util.Set<UUID> JACKPOT_SIGNAL = java.util.concurrent.ConcurrentHashMap.newKeySet();
	private static final java.util.Set<UUID> FUGA_ACTIVE = java.util.concurrent.ConcurrentHashMap.newKeySet();

	public InDomainMobEffect() {
		super(class_4081.field_18273, 0);
	}

	public static boolean isDomainOwner(class_1309 entity) {
		// True only when the entity was registered with its own UUID as owner; unregistered
		// entities return false.
		return entity.method_5667().equals(OWNER_MAP.get(entity.method_5667()));
	}

	/**
	 * Registers the entity as being inside the domain of the given owner.
	 *
	 * @param type      The domain type
	 * @param ownerUuid UUID of the player who cast the domain
	 * @param pos       Where the owner was when the domain was cast
	 * @param dimension The dimension the domain was cast in
	 */
	public static void initEntity(class_1309 entity, DomainType type, UUID ownerUuid, class_243 pos, class_5321<class_1937> dimension) {
		// Only the owner link is stored; type, pos and dimension are not kept here.
		OWNER_MAP.put(entity.method_5667(), ownerUuid);
	}

	/**
	 * Flags the owner's Hakari domain to trigger the jackpot on its next owner tick.
	 */
	public static void signalJackpot(UUID playerUuid) {
		JACKPOT_SIGNAL.add(playerUuid);
	}

	/**
	 * Extends the domain duration for all entities already inside this domain
	 * owned by the given player.
	 *
	 * @param level      Server level
	 * @param owner      The domain owner player
	 * @param ticks      How many ticks to add (e.g. 1200 = 60 s)
	 */
	public static void extendDomain(class_3218 level, class_3222 owner, int ticks) {
		UUID ownerUuid = owner.method_5667();
		for (Map.Entry<UUID, UUID> entry : OWNER_MAP.entrySet()) {
			// Entities in other levels are not found by this lookup and are not extended.
			if (entry.getValue().equals(ownerUuid)) {
				class_1297 e = level.method_66347(entry.getKey());
				if (e instanceof class_1309 le && le.method_6059(ErModMobEffects.IN_DOMAIN)) {
					class_1293 current = le.method_6112(ErModMobEffects.IN_DOMAIN);
					if (current != null) {
						// The effect is re-applied with the same amplifier and flags, so only the
						// duration grows.
						le.method_6092(new class_1293(ErModMobEffects.IN_DOMAIN,
								current.method_5584() + ticks,
								current.method_5578(),
								current.method_5591(),
								current.method_5581(),
								current.method_5592()));
					}
				}
			}
		}
	}

	/**
	 * Sets Fuga Trigger mode active for 20 seconds for the given domain owner.
	 * During Fuga mode, Sukuna deals 1.5 HP small hits (every 14t)
	 * and 6.0 HP big slashes (every 60t).
	 */
	public static void activateFuga(UUID owner) {
		FUGA_ACTIVE.add(owner);
		// 400 ticks is 20 seconds; calling again adds a second removal, so the earlier one ends
		// the mode early.
		ErMod.queueServerWork(400, () -> FUGA_ACTIVE.remove(owner));
	}

	/**
	 * Ignites (sets on fire) all entities currently inside the given domain owner's domain,
	 * excluding the owner themselves.
	 */
	public static void igniteDomainEntities(class_3218 level, class_3222 owner) {
		UUID ownerUuid = owner.method_5667();
		for (Map.Entry<UUID, UUID> entry : OWNER_MAP.entrySet()) {
			if (entry.getValue().equals(ownerUuid)) {
				class_1297 e = level.method_66347(entry.getKey());
				// The owner is skipped even if mapped to itself; 300 ticks of fire is 15 seconds.
				if (e instanceof class_1309 le && le.method_5805() && !le.method_5667().equals(ownerUuid)) {
					le.method_20803(300);
				}
			}
		}
	}

	// Barrier sphere radius per domain type

	private static double getDomainRadius(DomainType type) {
		return switch (type) {
			case SUKUNA -> 50.0;
			case GOJO -> 20.0;
			case HAKARI -> 30.0;
		};
	}

	private static void spawnSphereParticles(class_3218 level, class_243 center, double radius, int count) {
		for (int i = 0; i < count; i++) {
			double theta = level.field_9229.method_43058() * 2 * Math.PI;
			// acos(2u-1) gives a uniform spread over the sphere surface instead of clustering at
			// the poles.
			double phi = Math.acos(2 * level.field_9229.method_43058() - 1);
			double x = center.field_1352 + radius * Math.sin(phi) * Math.cos(theta);
			double y = center.field_1351 + radius * Math.sin(phi) * Math.sin(theta);
			double z = center.field_1350 + radius * Math.cos(phi);
			level.method_65096(class_2398.field_11207, x, y, z, 1, 0, 0, 0, 0);
		}
	}

	/** Density scales with radius (radius*2 particles per call). */
	private static void spawnDomainBarrierParticles(class_3218 level, class_243 center, double radius) {
		// Example: radius 30 gives 60 particles per call.
		spawnSphereParticles(level, center, radius, (int) (radius * 2));
	}

	// Entity setup

	@Override
	public void method_58620(class_1309 entity, int amplifier) {
		// Position is saved before any teleport so restoreAndCleanup can send the entity back.
		SavedPosData.save(entity);
		TICK_COUNT.put(entity.method_5667(), 0);
		TELEPORTED.put(entity.method_5667(), false);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
		// The amplifier must be 0, 1 or 2; any other value throws an index error every tick.
		DomainType type = DomainType.values()[amplifier];
		UUID uuid = entity.method_5667();
		int tick = TICK_COUNT.getOrDefault(uuid, 0) + 1;
		TICK_COUNT.put(uuid, tick);

		// Teleport once, 20 ticks after the effect started
		if (!TELEPORTED.getOrDefault(uuid, false) && tick == 20) {
			teleportToDomain(level, entity, type);
			TELEPORTED.put(uuid, true);

			// Single particle burst on domain open — only the owner triggers it
			if (isDomainOwner(entity)) {
				net.minecraft.server.MinecraftServer server = level.method_8503();
				if (server != null) {
					SavedPosData.Entry saved = SavedPosData.get(uuid);
					if (saved != null) {
						// Particles go to the saved real-world position, not the domain dimension
						// the owner just entered.
						class_3218 realWorld = server.method_3847(saved.dimension());
						if (realWorld != null)
							spawnSphereParticles(realWorld, saved.pos(), getDomainRadius(type), 300);
					}
				}
			}
		}
		// Keep players in the forced game mode every tick
		if (entity instanceof class_3222 sp && sp.field_13974.method_14257() != class_1934.field_9216) {
			sp.method_7336(class_1934.field_9216);
		}

		if (isDomainOwner(entity)) {
			handleOwnerTick(level, entity, type, tick);
		} else {
			handleVictimTick(level, entity, type, tick);
		}

		return super.method_5572(level, entity, amplifier);
	}

	// Restore + cleanup

	public static void restoreAndCleanup(class_1309 entity) {
		UUID uuid = entity.method_5667();
		SavedPosData.restore(entity);
		// A lock still running is held at the point the entity is returned to.
		((LockedMobEffect) ErModMobEffects.LOCKED.comp_349()).clearCapture(entity, 0);
		TICK_COUNT.remove(uuid);
		TELEPORTED.remove(uuid);
		OWNER_MAP.remove(uuid);
		STUN_POS.remove(uuid);
	}

	public static void clearEntity(class_1309 entity) {
		if (entity == null) return;
		// Effects are removed before the maps are cleared so the saved position is restored once.
		if (entity.method_6059(ErModMobEffects.IN_DOMAIN)) entity.method_6016(ErModMobEffects.IN_DOMAIN);
		if (entity.method_6059(class_1294.field_5912)) entity.method_6016(class_1294.field_5912);
		restoreAndCleanup(entity);
	}

	public static void clearDomainByPlayer(class_3218 level, class_1657 player) {
		UUID playerUuid = player.method_5667();
		UUID ownerUuid = OWNER_MAP.get(playerUuid);
		if (ownerUuid == null) return;
		// Only the owner of a Hakari domain gets the jackpot; everyone else simply ends the
		// domain.
		if (player.method_5667().equals(ownerUuid)) {
			class_1293 effect = player.method_6112(ErModMobEffects.IN_DOMAIN);
			if (effect != null && effect.method_5578() == DomainType.HAKARI.ordinal()) {
				SavedPosData.Entry saved = SavedPosData.get(ownerUuid);
				if (saved != null) {
					net.minecraft.server.MinecraftServer server = level.method_8503();
					if (server != null) {
						class_3218 realWorld = server.method_3847(saved.dimension());
						if (realWorld != null) {
							triggerHakariJackpot(realWorld, player);
							return;
						}
					}
				}
			}
		}
		clearDomainForOwner(ownerUuid, level.method_8503());
	}

	public static void clearDomainForOwner(UUID ownerUuid, net.minecraft.server.MinecraftServer server) {
		if (server == null) return;
		// Read before the loop, whose clearEntity(owner) removes the saved position.
		SavedPosData.Entry ownerSaved = SavedPosData.get(ownerUuid);
		// A copy is iterated because clearEntity removes entries from OWNER_MAP during the loop.
		for (Map.Entry<UUID, UUID> entry : new ArrayList<>(OWNER_MAP.entrySet())) {
			if (entry.getValue().equals(ownerUuid)) {
				UUID uuid = entry.getKey();
				for (class_3218 sl : server.method_3738()) {
					class_1297 e = sl.method_66347(uuid);
					if (e instanceof class_1309 le) {
						clearEntity(le);
						// Each UUID exists in at most one level, so the search stops at the first
						// match.
						break;
					}
				}
			}
		}
		// Domain cleared — one burst where the barrier stood
		if (ownerSaved != null) {
			class_3218 ownerLevel = server.method_3847(ownerSaved.dimension());
			if (ownerLevel != null)
				spawnDomainBarrierParticles(ownerLevel, ownerSaved.pos(), 50);
		}
	}

	// Domain teleportation

	@SuppressWarnings("null")
	private static class_3218 getDomainLevel(class_3218 anyLevel, String dimensionPath) {
		net.minecraft.server.MinecraftServer server = anyLevel.method_8503();
		if (server == null) return null;
		return server.method_3847(class_5321.method_29179(
				class_7924.field_41223,
				class_2960.method_60654(dimensionPath)
		));
	}

	private void teleportToDomain(class_3218 level, class_1309 entity, DomainType type) {
		boolean isOwner = isDomainOwner(entity);
		Set<class_2709> none = Set.of();

		@SuppressWarnings("null")
		var _ent = entity;

		class_3218 targetLevel;
		switch (type) {
			case SUKUNA -> {
				targetLevel = getDomainLevel(level, "er:domain_dimension");
				if (targetLevel == null) return;
				if (isOwner) {
					_ent.method_48105(targetLevel, 40.81, 65.5, 30.93, none, -271.8f, 9.45f, false);
				} else {
					_ent.method_48105(targetLevel, 6.42, 65.0, 32.82, none, -453.0f, -3.15f, false);
				}
			}
			case GOJO -> {
				targetLevel = getDomainLevel(level, "er:gojodomainworld");
				if (targetLevel == null) return;
				if (isOwner) {
					_ent.method_48105(targetLevel, 16.27, 64.0, -63.39, none, -55.95f, 0.60f, false);
				} else {
					double[][] positions = {
							{24.39,  64.0, -71.68,  101.7f,   5.55f},
							{12.63,  64.0, -67.16,  145.8f, -10.05f},
							{14.82,  64.0, -59.18,  -35.4f,  90.00f},
							{22.98,  64.0, -64.12, -129.9f,  17.10f},
							{15.25,  64.0, -73.89, -164.1f,  -6.90f},
					};
					// Gojo victims get one of five fixed spots at random; the spot is stored as
					// their stun position.
					double[] pos = positions[level.field_9229.method_43048(positions.length)];
					_ent.method_48105(targetLevel, pos[0], pos[1], pos[2], none, (float) pos[3], (float) pos[4], false);
					STUN_POS.put(_ent.method_5667(), new class_243(pos[0], pos[1], pos[2]));
				}
			}
			case HAKARI -> {
				targetLevel = getDomainLevel(level, "er:hakaridomainworld");
				if (targetLevel == null) return;
				_ent.method_48105(targetLevel, 12.77, 64.0, 67.47, none, 94.95f, 1.35f, false);
			}
		}
	}

	// Per-tick effects

	private void handleOwnerTick(class_3218 level, class_1309 entity, DomainType type, int tick) {
		if (!(entity instanceof class_1657 player)) return;

		// Skips tick 20 itself, where the opening burst was already spawned.
		if (tick > 20 && tick % 20 == 0) {
			SavedPosData.Entry saved = SavedPosData.get(entity.method_5667());
			if (saved != null) {
				net.minecraft.server.MinecraftServer server = level.method_8503();
				if (server != null) {
					class_3218 realWorld = server.method_3847(saved.dimension());
					if (realWorld != null)
						spawnDomainBarrierParticles(realWorld, saved.pos(), getDomainRadius(type));
				}
			}
		}

		switch (type) {
			case SUKUNA -> {
				if (tick > 20) {
					boolean doSmallDmg = tick % 14 == 0;
					boolean doBigDmg = tick % 60 == 0;
					// Returning early also skips nothing else, since the Sukuna case is last for
					// the owner.
					if (!doSmallDmg && !doBigDmg) return;
					boolean fuga = FUGA_ACTIVE.contains(entity.method_5667());
					float smallDmg = fuga ? 1.5f : 0.4f;
					float bigDmg = fuga ? 6.0f : 3.0f;
					// Damage reaches a 60x20x60 box around the owner, not the full barrier radius.
					class_238 box = new class_238(
							entity.method_23317() - 30, entity.method_23318() - 10, entity.method_23321() - 30,
							entity.method_23317() + 30, entity.method_23318() + 10, entity.method_23321() + 30);
					UUID ownerUuid = entity.method_5667();
					for (class_1309 living : level.method_8390(class_1309.class, box,
							e -> e.method_5805() && !e.method_5667().equals(ownerUuid))) {
						if (doSmallDmg)
							living.method_64419(level.method_48963().method_48802(player), smallDmg);
						if (doBigDmg)
							living.method_64419(level.method_48963().method_48831(), bigDmg);
					}
				}
			}
			case HAKARI -> {
				if (JACKPOT_SIGNAL.remove(entity.method_5667())) {
					// Delay of 20 ticks; the domain is rechecked so a jackpot is not fired after
					// it closed. The jackpot runs in the real world the owner is sent back to.
					ErMod.queueServerWork(20, () -> {
						SavedPosData.Entry saved = SavedPosData.get(entity.method_5667());
						class_3218 realWorld = saved != null ? level.method_8503().method_3847(saved.dimension()) : null;
						if (entity.method_6059(ErModMobEffects.IN_DOMAIN))
							triggerHakariJackpot(realWorld != null ? realWorld : level, player);
					});
				}
			}
		}
	}

	private void handleVictimTick(class_3218 level, class_1309 entity, DomainType type, int tick) {
		switch (type) {
			case GOJO -> {
				class_243 stunPos = STUN_POS.get(entity.method_5667());
				if (stunPos != null) {
					// Victims are pinned to their stun spot and re-stunned each tick for 20 ticks,
					// so it lapses a second after the domain ends.
					entity.method_5859(stunPos.field_1352, stunPos.field_1351, stunPos.field_1350);
					entity.method_18799(class_243.field_1353);
					entity.field_6037 = true;
					entity.method_6092(new class_1293(ErModMobEffects.STUNNED, 20, 0, false, false));
					entity.method_6092(new class_1293(ErModMobEffects.LOCKED, 20, 0, false, false));
				}
			}
			case SUKUNA -> {}
			case HAKARI -> {}
		}
	}

	// Hakari jackpot

	private static void triggerHakariJackpot(class_3218 level, class_1657 owner) {
		// Close the domain, grant Jackpot, reset the slot machine cooldown and start the music
		owner.method_6016(class_1294.field_5912);
		clearDomainForOwner(owner.method_5667(), level.method_8503());
		// 30 * 50 = 1500 ticks, or 75 seconds of Jackpot.
		owner.method_6092(new class_1293(ErModMobEffects.JACKPOT, 30 * 50, 0, false, false, true));
		SlotMachineEntity.resetAllCooldowns(owner);
		scheduleHakariDance(level, owner);
	}

	/** Retries every tick until the owner is in this level and its position is loaded, then plays the jackpot music. */
	private static void scheduleHakariDance(class_3218 level, class_1657 owner) {
		ErMod.queueServerWork(1, () -> {
			if (!owner.method_5805()) return;
			if (level.equals(owner.method_73183()) && level.method_8477(class_2338.method_49638(owner.method_73189()))) {
				float jpVol = (float) ErModConfig.getDouble("jackpot_volume", 0.20);
				level.method_8396(null, class_2338.method_49638(owner.method_73189()),
						ErModSounds.JACKPOT_MUSIC, class_3419.field_15250, jpVol, 1.0f);
			} else {
				// Recursion through the work queue retries each tick with no limit while the owner
				// lives elsewhere.
				scheduleHakariDance(level, owner);
			}
		});
	}
}
