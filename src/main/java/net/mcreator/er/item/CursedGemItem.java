/*
 * Runs the server side of a single-stack item with three abilities picked on use. A plain use does
 * a short forward dismantle strike. A sneaking use under the IN_DOMAIN effect extends the domain
 * through performFuga. A sneaking use outside it channels a four-second world-cutting slash. Each
 * ability first passes the stack cooldown and an HtManager.tryUse check, then puts the same stack
 * on cooldown, so one ability blocks the others. The slash is staged through ErMod.queueServerWork
 * callbacks that share CHANNELING_WCS with abortWorldCuttingSlash, which cancels a cast still
 * channeling.
 */
package net.mcreator.er.item;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModBlocks;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.network.ImpactFrameMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.mcreator.er.potion.InDomainMobEffect;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class CursedGemItem extends class_1792 {

	public CursedGemItem(class_1792.class_1793 properties) {
		// Caps the stack size at one.
		super(properties.method_7889(1));
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		boolean sneaking = player.method_5715();

		// Sneaking picks between the two heavy abilities; on the client this branch returns
		// success without acting, so only the server runs them. The cooldown is checked before
		// HtManager.tryUse, so tryUse is never reached while the gem is cooling down.
		if (sneaking) {
			if (world.method_8608())
				return class_1269.field_5812;
			if (player.method_7357().method_7904(stack))
				return class_1269.field_5814;

			if (!(player instanceof class_3222 sp))
				return class_1269.field_5814;
			// Granted before the cost check, so the root advancement is given even when tryUse
			// then fails; the plain-use branch grants it only after tryUse succeeds.
			ErAdvancements.grantCursedGemRoot(sp);

			// Under IN_DOMAIN the sneaking use costs 25 in "instant" mode; outside it the slash
			// costs 90 in "deplete" mode.
			if (player.method_6059(ErModMobEffects.IN_DOMAIN)) {
				if (!HtManager.tryUse(player, 25, "instant"))
					return class_1269.field_5814;
				performFuga((class_3218) world, sp, stack);
				return class_1269.field_5812;
			}

			if (!HtManager.tryUse(player, 90, "deplete"))
				return class_1269.field_5814;
			performWorldCuttingSlash((class_3218) world, sp, stack);
			return class_1269.field_5812;
		} else {
			// On the client, or for a player that is not a server player, this returns success
			// with no effect.
			if (world.method_8608() || !(player instanceof class_3222 sp))
				return class_1269.field_5812;

			if (player.method_7357().method_7904(stack))
				return class_1269.field_5814;
			if (!HtManager.tryUse(player, 10, "instant"))
				return class_1269.field_5814;

			ErAdvancements.grantCursedGemRoot(sp);

			performDismantle((class_3218) world, sp, stack);
			return class_1269.field_5812;
		}
	}

	// ---- SHIFT RIGHT CLICK ----
	private void performFuga(class_3218 world, class_3222 player, class_1799 stack) {
		// The cooldown is checked again here because this method sets it itself; 1400 ticks blocks
		// every gem ability for 70 s, and ender pearls are put on cooldown as well.
		if (player.method_7357().method_7904(stack))
			return;
		player.method_7357().method_62835(stack, 1400); // 70s
		cooldownEnderpearls(player);

		world.method_8396(null, player.method_24515(), ErModSounds.FUGA, class_3419.field_15250, 0.7f, 1.0f);

		InDomainMobEffect.extendDomain(world, player, 160); // +8s
		InDomainMobEffect.activateFuga(player.method_5667());
		InDomainMobEffect.igniteDomainEntities(world, player);
	}

	/**
	 * Stages the slash as queued callbacks counted from this call: tick 10 plays the sound, ticks
	 * 25 and 40 add chant particles, tick 40 adds glowing and invulnerability and queues the slash
	 * for tick 60, and tick 80 clears everything. The callbacks up to tick 40 run only while the
	 * caster is alive and still in CHANNELING_WCS, so abortWorldCuttingSlash before tick 40
	 * cancels the slash.
	 */
	private void performWorldCuttingSlash(class_3218 world, class_3222 player, class_1799 stack) {
		if (player.method_7357().method_7904(stack))
			return;
		// The cooldown starts at cast time, so an aborted cast still spends the full 138 s.
		player.method_7357().method_62835(stack, 2760); // 138s
		cooldownEnderpearls(player);

		// Membership marks an unfinished channel; it is removed at tick 40 or by
		// abortWorldCuttingSlash.
		CHANNELING_WCS.add(player.method_5667());

		// Cast animation for nearby players
		List<class_3222> nearbyWCS = world.method_18467(class_3222.class, player.method_5829().method_1014(20));
		for (class_3222 nearby : nearbyWCS)
			ServerPlayNetworking.send(nearby, new PlayerAnimMessage(player.method_5628(), "er:animation.model.worldcuttingslash", false)); // instant=false

		// The 80-tick LOCKED effect matches the tick-80 callback, which also removes it
		// explicitly.
		player.method_6092(new class_1293(ErModMobEffects.LOCKED, 80, 0, false, false));

		// Tick 10 (0.5s) — sound + chant particle 1
		ErMod.queueServerWork(10, () -> {
			if (!player.method_5805() || !CHANNELING_WCS.contains(player.method_5667()))
				return;
			world.method_8396(null, player.method_24515(), ErModSounds.WORLDCUTTINGSLASH, class_3419.field_15250, 1.0f, 1.0f);
			spawnChantParticle(world, player, ErModParticles.CHANT1);
		});

		// Tick 25 (1.25s) — second chant particle
		ErMod.queueServerWork(25, () -> {
			if (!player.method_5805() || !CHANNELING_WCS.contains(player.method_5667()))
				return;
			spawnChantParticle(world, player, ErModParticles.CHANT2);
		});

		// Tick 40 (2.0s) — third chant particle + Buff effects
		ErMod.queueServerWork(40, () -> {
			if (!player.method_5805() || !CHANNELING_WCS.contains(player.method_5667()))
				return;
			// Removed before the slash is queued, so an abort after this point no longer stops the
			// tick-60 slash; it only strips the effects early.
			CHANNELING_WCS.remove(player.method_5667());

			spawnChantParticleRight(world, player, ErModParticles.CHANT3);

			// Apply Glowing and invulnerability
			player.method_6092(new class_1293(class_1294.field_5912, 40, 1, false, true));
			// Invulnerability is set here and cleared only at tick 80 or in
			// abortWorldCuttingSlash; if the player dies first, tick 80 returns early and leaves
			// it set until the server tick clears it.
			player.method_5684(true);
			ErMod.INVULNERABLE_WINDOWS.add(player);

			// Tick 60 (3.0s) — perform slash + impact. Queued only once tick 40 has passed
			// unaborted, so the slash checks only that the player is alive.
			ErMod.queueServerWork(20, () -> {
				if (!player.method_5805())
					return;
				performSlash(world, player);
			});
		});

		// Tick 80 (4.0s) — remove lock, glowing and invulnerability
		ErMod.queueServerWork(80, () -> {
			// This runs before the alive check, so the entry is dropped even when the caster has
			// died.
			ErMod.INVULNERABLE_WINDOWS.remove(player);
			if (!player.method_5805())
				return;
			player.method_6016(ErModMobEffects.LOCKED);
			player.method_6016(class_1294.field_5912);
			// For a slash aborted before tick 40, this callback still runs and only clears effects
			// and invulnerability that abortWorldCuttingSlash already removed.
			player.method_5684(false);
		});
	}

	/**
	 * Plays the animation and sound and applies a 16-tick stun at once. Six ticks later it traces
	 * a 7-block line from the eyes along the gaze and damages only the nearest living entity the
	 * line crosses.
	 */
	private void performDismantle(class_3218 world, class_3222 player, class_1799 stack) {
		if (player.method_7357().method_7904(stack))
			return;
		// 400 ticks is the 20 s cooldown; unlike the other two abilities, this one leaves ender
		// pearl cooldowns alone.
		player.method_7357().method_62835(stack, 400); // 20 s

		List<class_3222> nearbyDis = world.method_18467(class_3222.class, player.method_5829().method_1014(30));
		for (class_3222 nearby : nearbyDis)
			ServerPlayNetworking.send(nearby, new PlayerAnimMessage(player.method_5628(), "er:animation.model.firstdismantle", false)); // instant=false

		world.method_8396(null, player.method_24515(), ErModSounds.DISMANTLE, class_3419.field_15248, 1.0f, 1.0f);

		// 0.8s stun
		player.method_6092(new class_1293(ErModMobEffects.STUNNED, 16, 0, false, false));

		// Aim is read when this runs, six ticks after the use, so turning during the stun changes
		// the target; a dead or removed caster cancels the strike.
		ErMod.queueServerWork(6, () -> {
			if (!player.method_5805() || player.method_31481())
				return;

			class_243 eye = player.method_33571();
			class_243 look = player.method_5720();
			class_243 slashEnd = eye.method_1031(look.field_1352 * 7.0, look.field_1351 * 7.0, look.field_1350 * 7.0);

			// The broad search box is the caster's box stretched 7 blocks along the gaze and grown
			// by 1 on every side; each candidate's box, grown by 0.3, is then raycast exactly.
			// Example: an entity entered 3 blocks out gives squared distance 9, which beats one
			// entered 5 blocks out (25).
			class_238 searchArea = player.method_5829().method_18804(look.method_1021(7.0)).method_1014(1.0);
			class_1309 hit = null;
			double closestDist = Double.MAX_VALUE;
			for (class_1297 e : world.method_8335(player, searchArea)) {
				if (e instanceof class_1309 le && e != player) {
					Optional<class_243> clip = e.method_5829().method_1014(0.3).method_992(eye, slashEnd);
					if (clip.isPresent()) {
						double dist = eye.method_1025(clip.get());
						if (dist < closestDist) {
							closestDist = dist;
							hit = le;
						}
					}
				}
			}

			class_243 hitPos;
			if (hit != null) {
				// Granted on any hit, whether or not the 4 damage kills.
				ErAdvancements.grantDismantleKill(player);
				hit.method_64419(world.method_48963().method_48831(), 4);
				world.method_8396(null, hit.method_24515(), ErModSounds.CLEAVESFX, class_3419.field_15248, 1.0f, 1.0f);

				// Impact frame for players near the target
				ImpactFrameMessage impactMsg = new ImpactFrameMessage(hit.method_5628(), "dismantle", "impact");
				List<class_3222> nearby = world.method_18467(class_3222.class, hit.method_5829().method_1014(20));
				for (class_3222 p : nearby)
					ServerPlayNetworking.send(p, impactMsg);

				// The particle sits one block above the target's position, or at the 7-block end
				// point on a miss.
				hitPos = hit.method_73189().method_1031(0, 1, 0);
			} else {
				hitPos = slashEnd;
			}

			world.method_65096(ErModParticles.CLEAVE3, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350, 1, 0, 0, 0, 0);
		});
	}

	/**
	 * Concurrent set of the UUIDs of casters still channeling; it is public so other code can
	 * cancel a cast through abortWorldCuttingSlash.
	 */
	public static final Set<UUID> CHANNELING_WCS = ConcurrentHashMap.newKeySet();

	/**
	 * Removing the UUID makes the tick 10, 25 and 40 callbacks return early, and invulnerability
	 * and the listed effects are cleared now instead of at tick 80. ErMod.INVULNERABLE_WINDOWS is
	 * left alone; the tick-80 callback still removes that entry.
	 */
	public static void abortWorldCuttingSlash(class_3222 player) {
		CHANNELING_WCS.remove(player.method_5667());

		player.method_5684(false);

		// Remove slowness, mining fatigue, lock, stun and glowing
		player.method_6016(class_1294.field_5909);
		player.method_6016(class_1294.field_5901);
		player.method_6016(ErModMobEffects.LOCKED);
		player.method_6016(ErModMobEffects.STUNNED);
		player.method_6016(class_1294.field_5912);

		// The radius here is 30 blocks, wider than the 20 used to start the animation; a null
		// animation with instant=true asks clients to drop it.
		List<class_3222> nearby = player.method_51469().method_18467(class_3222.class, player.method_5829().method_1014(30));

		// Tell nearby clients to remove the animation
		for (class_3222 nearby_player : nearby)
			ServerPlayNetworking.send(nearby_player, new PlayerAnimMessage(player.method_5628(), null, true));
	}

	/**
	 * Puts the particle 0.45 blocks to the caster's left, 0.15 forward and about 1.9 up; the
	 * right-hand variant below differs only in the sign of the side offset.
	 */
	private void spawnChantParticle(class_3218 world, class_3222 player, class_2400 type) {
		class_243 pos = getChantPosition(player, -0.45, 0.15, 1.9);
		world.method_65096(type, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
	}

	private void spawnChantParticleRight(class_3218 world, class_3222 player, class_2400 type) {
		class_243 pos = getChantPosition(player, 0.45, 0.15, 1.9);
		world.method_65096(type, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
	}

	/**
	 * Right is look × up, normalized, so facing south (0,0,1) gives (-1,0,0), which is west and
	 * therefore the caster's right. The height wobbles by sin(age × 0.2) × 0.03, at most ±0.03
	 * blocks.
	 */
	private class_243 getChantPosition(class_3222 player, double sideOffset, double forwardOffset, double height) {
		class_243 look = player.method_5720().method_1029();
		class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
		double bobOffset = Math.sin(player.field_6012 * 0.2) * 0.03;

		return player.method_73189().method_1031(0, height + bobOffset, 0).method_1019(right.method_1021(sideOffset)).method_1019(look.method_1021(forwardOffset));
	}

	/**
	 * Samples a grid 22 steps forward by 5 wide (right offsets −2 to 2), 110 points one block
	 * apart, starting one block above the feet and following the gaze pitch. Outside IN_DOMAIN
	 * each sampled block is broken with drops unless canBreakBlock refuses it.
	 */
	private void performSlash(class_3218 world, class_3222 player) {
		class_243 look = player.method_5720();
		class_243 forward = look.method_1029();

		class_243 right;
		// When the caster looks almost straight up or down, forward × up is near zero, so the
		// fixed X axis is used as the side direction.
		if (Math.abs(forward.field_1351) > 0.99) {
			right = new class_243(1, 0, 0);
		} else {
			right = forward.method_1036(new class_243(0, 1, 0)).method_1029();
		}

		class_243 origin = player.method_73189().method_1031(0, 1, 0);
		boolean inDomain = player.method_6059(ErModMobEffects.IN_DOMAIN);

		// The bounds of all sample points form the axis-aligned entity box. Facing exactly +Z it
		// spans x ±2 and z +1 to +22 with zero height at the origin's y; a diagonal gaze gives a
		// box wider than the slash itself.
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
		double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		double minZ = Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;

		for (int f = 1; f <= 22; f++) {
			for (int w = -2; w <= 2; w++) {
				class_243 pos = origin.method_1019(forward.method_1021(f)).method_1019(right.method_1021(w));

				minX = Math.min(minX, pos.field_1352);
				maxX = Math.max(maxX, pos.field_1352);
				minY = Math.min(minY, pos.field_1351);
				maxY = Math.max(maxY, pos.field_1351);
				minZ = Math.min(minZ, pos.field_1350);
				maxZ = Math.max(maxZ, pos.field_1350);

				if (!inDomain) {
					class_2338 bp = class_2338.method_49638(pos);
					class_2680 state = world.method_8320(bp);
					if (canBreakBlock(state))
						world.method_22352(bp, true);
				}
			}
		}

		class_1309 firstTarget = null;
		double nearestDist = Double.MAX_VALUE;

		class_238 entityBox = new class_238(minX, minY, minZ, maxX, maxY, maxZ);
		for (class_1297 e : world.method_8335(player, entityBox)) {
			if (e instanceof class_1309 living && e != player) {

				// Targets under 14 health take 9999999 damage; all others have their health set
				// straight to 4. Example: a 20-health player drops to 4, while a 10-health mob
				// takes the lethal hit.
				if (living.method_6032() < 14.0f) {
					living.method_64419(world.method_48963().method_48831(), 9999999.0f);
					if (living instanceof class_3222 target) {
						for (int i = 0; i < target.method_31548().method_5439(); i++) {
							// Every inventory slot of the struck player is scanned; one
							// IMAGINARY_GEM stack is enough to grant the advancement.
							if (target.method_31548().method_5438(i).method_31574(ErModItems.IMAGINARY_GEM)) {
								ErAdvancements.grantKitKat(player);
								break;
							}
						}
					}
				} else {
					living.method_6033(4.0f);
				}

				// Squared distance is enough to pick the nearest target, which becomes the focus
				// of the impact frame.
				double dist = living.method_5858(player);
				if (dist < nearestDist) {
					nearestDist = dist;
					firstTarget = living;
				}
			}
		}

		// With no target the caster is the focus. The caster always gets the message, and other
		// players within 5 blocks of the focus get it once each.
		class_1297 impactTarget = (firstTarget != null) ? firstTarget : player;
		ImpactFrameMessage impactMsg = new ImpactFrameMessage(impactTarget.method_5628(), "dismantle", "impact");

		ServerPlayNetworking.send(player, impactMsg);
		List<class_3222> nearbyImpact = world.method_18467(class_3222.class, impactTarget.method_5829().method_1014(5));
		for (class_3222 sp : nearbyImpact)
			if (sp != player)
				ServerPlayNetworking.send(sp, impactMsg);

		// true sends the red text to the action bar instead of chat.
		player.method_7353(class_2561.method_43470("§cWorld Cutting Slash!"), true);
	}

	private class_243 getRightVector(class_3222 player) {
		class_243 look = player.method_5720().method_1029();
		return look.method_1036(new class_243(0, 1, 0)).method_1029();
	}

	private void cooldownEnderpearls(class_3222 player) {
		// Every ender pearl stack anywhere in the inventory gets a 600-tick (30 s) cooldown.
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 s = player.method_31548().method_5438(i);
			if (s.method_31574(class_1802.field_8634))
				player.method_7357().method_62835(s, 600);
		}
	}

	private boolean canBreakBlock(class_2680 state) {
		// Refuses air, 13 listed vanilla blocks and the three mod domain blocks; the slash may
		// break any other block.
		return !state.method_26215() && !state.method_27852(class_2246.field_10540) && !state.method_27852(class_2246.field_9987) && !state.method_27852(class_2246.field_10027) && !state.method_27852(class_2246.field_10398)
				&& !state.method_27852(class_2246.field_10613) && !state.method_27852(class_2246.field_10081) && !state.method_27852(class_2246.field_10443) && !state.method_27852(class_2246.field_10485) && !state.method_27852(class_2246.field_10337)
				&& !state.method_27852(class_2246.field_10472) && !state.method_27852(class_2246.field_10382) && !state.method_27852(class_2246.field_10164) && !state.method_27852(class_2246.field_10422)
				&& !state.method_27852(ErModBlocks.DOMAIN_BLOCK) && !state.method_27852(ErModBlocks.INFINITYVOID_BLOCK) && !state.method_27852(ErModBlocks.HAKARIDOMAIN_BLOCK);
	}
}
