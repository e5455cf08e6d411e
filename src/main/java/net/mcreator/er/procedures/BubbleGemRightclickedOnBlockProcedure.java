/*
 * Handles bubble gem use, with sneaking choosing between two modes. A sneaking player gets a 400
 * cooldown, a sound and three short effects, and one more effect is queued at delay 50. Every
 * other user fires a volley of 12 bubble projectiles, queued 2 apart. Each bubble spawns ahead of
 * the user with a random offset, flies level at a slow speed, is discarded at delay 200 and bobs
 * by way of applyBubbleBobbing. initArrowProjectile configures each bubble before it is spawned.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.ErMod;
import net.mcreator.er.entity.VisionPlunderEntity;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class BubbleGemRightclickedOnBlockProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;

		// Sneaking: bubble the user
		if (entity.method_5715() && entity instanceof class_1657 _player) {
			// Sound
			if (world instanceof class_1937 _level) {
				// On the server the sound is played for nearby players; on the client it plays
				// only locally.
				if (!_level.method_8608()) {
					_level.method_8396(null, class_2338.method_49637(x, y, z),
							class_7923.field_41172.method_63535(class_2960.method_60654("er:bubblecreation")),
							class_3419.field_15254, 1, 1);
				} else {
					_level.method_8486(x, y, z,
							class_7923.field_41172.method_63535(class_2960.method_60654("er:bubblecreation")),
							class_3419.field_15254, 1, 1, false);
				}
			}
			// Cooldown
			_player.method_7357().method_62835(new class_1799(ErModItems.BUBBLE_GEM), 400);
			// Bubble effects
			if (entity instanceof class_1309 _living && !_living.method_73183().method_8608()) {
				// All three effects last 50 ticks; the two vanilla ones use amplifier 1, which is
				// level II.
				_living.method_6092(new class_1293(ErModMobEffects.BUBBLY, 50, 0));
				_living.method_6092(new class_1293(class_1294.field_5909, 50, 1));
				_living.method_6092(new class_1293(class_1294.field_5902, 50, 1));
			}
			// Follow-up effect after 50 ticks
			ErMod.queueServerWork(50, () -> {
				if (entity instanceof class_1309 _living && !_living.method_73183().method_8608()) {
					_living.method_6092(new class_1293(class_1294.field_5915, 1, 1));
				}
			});
			// Returning here keeps a sneaking use from also firing the volley.
			return;
		}

		// Normal case: bubble shot
		if (entity instanceof class_1657 _player) {
			// Non-player users skip the cooldown but still fire the volley, including those that
			// sneak.
			_player.method_7357().method_62835(new class_1799(ErModItems.BUBBLE_GEM), 200);
		}
		// Sound
		if (world instanceof class_1937 _level) {
			if (!_level.method_8608()) {
				_level.method_8396(null, class_2338.method_49637(x, y, z),
						class_7923.field_41172.method_63535(class_2960.method_60654("er:bubblecreation")),
						class_3419.field_15254, 1, 1);
			} else {
				_level.method_8486(x, y, z,
						class_7923.field_41172.method_63535(class_2960.method_60654("er:bubblecreation")),
						class_3419.field_15254, 1, 1, false);
			}
		}
		// With 12 bubbles and a gap of 2, the delays run 0, 2, … 22.
		final int COUNT = 12;
		final int TICK_GAP = 2;
		final double FORWARD_SPEED = 0.05;
		final double X_RADIUS = 0.6;
		final double Y_MIN = 0.0, Y_MAX = 0.3;
		final double Z_MIN = -1.5, Z_MAX = -0.5;
		for (int i = 0; i < COUNT; i++) {
			final int delay = i * TICK_GAP;
			// The offsets are drawn once per bubble, outside the closure, along world axes rather
			// than facing: ox in [-0.6, 0.6), oy in [0, 0.3), oz in [-1.5, -0.5).
			final double ox = (Math.random() * 2 - 1) * X_RADIUS;
			final double oy = Y_MIN + Math.random() * (Y_MAX - Y_MIN);
			final double oz = Z_MIN + Math.random() * (Z_MAX - Z_MIN);
			ErMod.queueServerWork(delay, () -> {
				if (world instanceof class_3218 level) {
					class_243 forwardRaw = entity.method_5720();
					// The look vector loses its vertical part and is then normalized, so bubbles
					// fly level. Looking straight up or down leaves a near-zero vector that
					// normalizes to zero, which gives no forward push.
					class_243 forward = new class_243(forwardRaw.field_1352, 0, forwardRaw.field_1350).method_1029();
					// For example, with forward (0,0,1) and offset (0.3, 0.1, -1.0), the bubble
					// spawns at the entity's position plus (0.3, 0.1, 0.2).
					class_243 spawnPos = entity.method_73189()
							.method_1019(forward.method_1021(1.2))
							.method_1031(ox, oy, oz);
					VisionPlunderEntity bubble = new VisionPlunderEntity(
							ErModEntities.VISION_PLUNDER, level);
					initArrowProjectile(bubble, entity, 1f, true, false, false,
							class_1665.class_1666.field_7592);
					// Tag the projectile as a bubble gem shot
					bubble.method_5780("bubble_gem_proj");
					bubble.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
					bubble.method_5875(true);
					bubble.method_18799(forward.method_1021(FORWARD_SPEED));
					level.method_8649(bubble);
					// Reapply velocity after one tick
					ErMod.queueServerWork(1, () -> {
						if (bubble.method_5805())
							bubble.method_18799(forward.method_1021(FORWARD_SPEED));
					});
					// The bubble is discarded at delay 200 if it is still alive, which matches the
					// bobbing LIFE.
					ErMod.queueServerWork(200, () -> {
						if (bubble.method_5805())
							bubble.method_31472();
					});
					// Bobbing
					applyBubbleBobbing(bubble);
				}
			});
		}
	}

	private static class_1665 initArrowProjectile(
			class_1665 entityToSpawn,
			class_1297 shooter,
			float damage,
			boolean silent,
			boolean fire,
			boolean particles,
			class_1665.class_1666 pickup) {
		// Owner and damage are always set, while the three flags can only switch features on.
		// Here, silent is the only flag passed as true.
		entityToSpawn.method_7432(shooter);
		entityToSpawn.method_7438(damage);
		if (silent)
			entityToSpawn.method_5803(true);
		if (fire)
			entityToSpawn.method_5639(100.0F);
		if (particles)
			entityToSpawn.method_7439(true);
		entityToSpawn.field_7572 = pickup;
		return entityToSpawn;
	}

	/**
	 * Bobs the bubble up and down on a sine wave around its starting height,
	 * one scheduled step per tick for its lifetime.
	 */
	private static void applyBubbleBobbing(class_1297 bubble) {
		final double BOB_AMPLITUDE = 0.1;
		final int LIFE = 200;
		// baseY is captured once, so each step sets the height relative to the spawn height and
		// overwrites any vertical drift.
		double baseY = bubble.method_23318();
		for (int t = 0; t < LIFE; t++) {
			final int tick = t;
			// One task is queued per step, 200 per bubble. Step t sets the height offset to
			// sin(0.3t)*0.1; for example, t=5 gives sin(1.5)*0.1 ≈ 0.0997.
			ErMod.queueServerWork(tick, () -> {
				// Once the bubble is gone, the leftover tasks do nothing.
				if (!bubble.method_5805())
					return;
				double bob = Math.sin(tick * 0.3) * BOB_AMPLITUDE;
				bubble.method_5814(bubble.method_23317(), baseY + bob, bubble.method_23321());
			});
		}
	}
}
