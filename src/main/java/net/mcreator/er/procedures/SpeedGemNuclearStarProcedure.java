package net.mcreator.er.procedures;

import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.network.ImpactFrameMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * SPEED GEM
 *
 * Charges for 40 ticks, then triggers the explosion; effects and tracking
 * are cleaned up after 160 ticks.
 *
 * Uses static collections to track active users and explosion immunity.
 */
public class SpeedGemNuclearStarProcedure {

	/**
	 * Set by none of the code here; stays true.
	 */
	public static boolean eventResult = true;
	
	// Per-user locking system using UUIDs
	public static final Set<UUID> activeUsers =
		ConcurrentHashMap.newKeySet();
	// Track immunity per-entity (created from this procedure)
	public static final WeakHashMap<class_1297, Boolean> explosionImmunity =
		new WeakHashMap<>();

	/**
	 * Speed gem use: locks the user, checks domain and cooldown, charges, then fires the explosion
	 * at tick 40 and cleans up at tick 160.
	 */
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		// The user is locked before the domain and cooldown checks, so an early return leaves the
		// UUID in activeUsers with no cleanup queued.
		if (entity == null)
			return;

		// Lock this user immediately
		activeUsers.add(entity.method_5667());

		// Check if player is in a domain (NPCs can use it)
		if (entity instanceof class_1657 _plr && _plr.method_6059(ErModMobEffects.IN_DOMAIN)) {
			// The true flag shows the message on the action bar rather than in chat.
			_plr.method_7353(class_2561.method_43470("\u00A7cCannot use NUCLEAR-STAR inside a domain!"), true);
			// The domain check comes before the cooldown check, so the message shows even while
			// cooling down, and no cooldown starts.
			return; // Prevent in-domain usage (NPCs are allowed)
		}

		// COOLDOWN CHECK
		if (entity instanceof class_1657 player) {
			// The cooldown starts as soon as the check passes, before any effect, so a second
			// click in the same tick is rejected.
			if (player.method_7357().method_7904(new class_1799(ErModItems.SPEED_GEM))) {
				// Only players reach this check; other entities have no cooldown and can repeat
				// the ability.
				return; // Still on cooldown
			} else {
				// Start cooldown
				player.method_7357().method_62835(new class_1799(ErModItems.SPEED_GEM), 400); // 20 seconds
			}
		}

		// Play the charging animation for all players within 20 blocks
		if (entity instanceof class_3222 triggeringPlayer
				&& world instanceof class_3218 animLevel) {
			// Every server player within 20 blocks of the user, the user included, is sent the
			// same animation message.
			int triggeringId = triggeringPlayer.method_5628();
			// The 20-block box is grown from the user's bounding box, so it is a cube, not a
			// sphere.
			for (class_3222 target : animLevel.method_18467(
					class_3222.class, triggeringPlayer.method_5829().method_1014(20.0))) {
				ServerPlayNetworking.send(target,
						new PlayerAnimMessage(triggeringId,
								"er:animation.model.speedgemtrying", false));
			}
		}

		// Charging phase
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608()) {
			// 60 ticks covers the 40-tick charge with margin; the 160-tick task removes it anyway.
			_entity.method_6092(new class_1293(class_1294.field_5902, 60, 0));
			// Mark as having immunity for explosion
			explosionImmunity.put(entity, Boolean.TRUE);
		}

		// Initial charge effects
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(class_1294.field_5912, 60, 1));

		// Spawn charging particles around the user
		if (world instanceof class_3218 serverWorld) {
			// With 32 points on a 3.5-block ring, neighbouring points are about 0.69 blocks of arc
			// apart (2 * pi * 3.5 / 32).
			int particleCount = 32;
			double radius = 3.5;
			
			// 32 points about 11.25 degrees apart on a 3.5-block ring, half a block above the
			// feet.
			for (int i = 0; i < particleCount; i++) {
				double angle = 2 * Math.PI * i / particleCount;
				double px = x + Math.cos(angle) * radius;
				double pz = z + Math.sin(angle) * radius;
				double py = y + 0.5;
				
				// Count 1 with zero offsets puts each particle exactly on its ring point; 0.01 is
				// only the speed value.
				serverWorld.method_65096(class_2398.field_38908, px, py, pz, 1, 0, 0, 0, 0.01);
				serverWorld.method_65096(class_2398.field_23114, px, py, pz, 1, 0, 0, 0, 0.01);
			}
		}

		// Remove the second charge effect at 0.2s (4 ticks)
		ErMod.queueServerWork(4, () -> {
			// The second charge effect is removed after 4 ticks, well before its 60-tick duration
			// ends.
			if (entity instanceof class_1309 _entity)
				_entity.method_6016(class_1294.field_5912);
		});

		// Play explosion at 2.0s (40 ticks)
		ErMod.queueServerWork(40, () -> {
			// Uses the position captured at cast time, not where the entity is after 40 ticks.
			ExplosionProcedure.execute(world, x, y, z, entity);
			// Screen flash + impact sound for nearby players
			if (entity instanceof class_3222 castPlayer
					&& world instanceof class_3218 flashLevel) {
				// One message is built and reused for every player within 5 blocks.
				ImpactFrameMessage impactMsg = new ImpactFrameMessage(
					castPlayer.method_5628(), "star_flash", "impact");
				// The flash box follows where the user stands after 40 ticks, not the cast point,
				// and is sent only if the user is still a server player.
				for (class_3222 recipient : flashLevel.method_18467(
						class_3222.class, castPlayer.method_5829().method_1014(5.0))) {
					ServerPlayNetworking.send(recipient, impactMsg);
				}
			}
		});

		// Queue effect removal and cleanup at 8.0s (160 ticks)
		ErMod.queueServerWork(160, () -> {
			// Removes both effects again; harmless if they already expired.
			if (entity instanceof class_1309 _entity) {
				// The queued tasks hold the entity strongly until they run, so its WeakHashMap
				// entry cannot vanish before tick 160.
				_entity.method_6016(class_1294.field_5912);
				_entity.method_6016(class_1294.field_5902);
			}
			// Unlock this user
			activeUsers.remove(entity.method_5667());
			// The WeakHashMap is not synchronized; it is written only from these tasks and the
			// server thread here.
			explosionImmunity.remove(entity); // Clear immunity tracking
		});
	}
}
