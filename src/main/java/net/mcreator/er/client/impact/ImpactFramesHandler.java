/*
 * Drives one impact-frame playback at a time through shared static state. tick has to be called
 * regularly to advance clockMillis, a millisecond clock that stops while no world is loaded or
 * while method_1493 returns true. triggerImpactFrame records the trigger, target and start time
 * against that clock, sets playing and plays a sound. getCurrentFrame turns elapsed clock time
 * into a frame index. The trigger overloads build a default trigger with a custom frame count,
 * length and pitch, then pass it to triggerImpactFrame.
 */
package net.mcreator.er.client.impact;

import net.mcreator.er.client.ErModConfig;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_746;

public class ImpactFramesHandler {
	public static ImpactFrameTrigger currentTrigger;
	public static class_1297 targetEntity;
	public static boolean playing = false;
	public static long frameStartTime = 0;
	public static long clockMillis = 0;
	public static long lastImpactFramesTimestamp = 0;
	public static long lostMillis = 0;
	public static long lastPauseTimestamp = -1;
	public static boolean globalEnabled = true;
	public static float deltaPartialTick = -1;

	public static void triggerImpactFrame(class_1297 entity, ImpactFrameTrigger trigger) {
		// While one trigger is playing, any new trigger is ignored.
		if (currentTrigger != null && playing) return;

		class_310 mc = class_310.method_1551();
		class_746 localPlayer = mc.field_1724;
		if (localPlayer == null) return;
		if (!trigger.enabled) return;
		if (!ImpactFramesHandler.globalEnabled) return;
		// All rejection checks run before any shared state changes, so a rejected trigger leaves
		// the current state untouched.
		if (!(entity instanceof class_1309)) return;
		if (!ErModConfig.getBool("impact_frames", true)) return;

		currentTrigger = trigger;
		targetEntity = entity;
		frameStartTime = clockMillis;
		// length is in milliseconds and clockMillis is a millisecond clock, so this marks the moment
		// playback should end.
		lastImpactFramesTimestamp = frameStartTime + (long) trigger.length;
		playing = true;

		// A pitch of exactly 0 plays no sound. Otherwise the volume starts at 2, and for the two
		// named sounds it is scaled by black_flash_volume; for example, a setting of 0.5 gives 1.
		if (trigger.soundPitch != 0) {
			float pitch = (float) trigger.soundPitch;
			float vol = 2F;
			if ("gojoflashsuccess".equals(trigger.soundId) || "yutaflashsuccess".equals(trigger.soundId)) {
				vol *= (float) ErModConfig.getDouble("black_flash_volume", 1.0);
			}
			// A null or empty soundId falls back to class_3417.field_14833 instead of a sound
			// under the er namespace.
			if (trigger.soundId != null && !trigger.soundId.isEmpty()) {
				class_2960 soundLoc = class_2960.method_60655("er", trigger.soundId);
				localPlayer.method_5783(class_3414.method_47908(soundLoc), vol, pitch);
			} else {
				localPlayer.method_5783(class_3417.field_14833, vol, pitch);
			}
		}
	}

	public static int getCurrentFrame() {
		if (currentTrigger == null) return 0;
		if (currentTrigger.frameCount <= 1) return 0;
		// Each frame gets an equal share of length. With 100 ms over 5 frames each frame lasts 20
		// ms, so 45 ms elapsed gives 2.25, which truncates to frame 2.
		float frameDuration = currentTrigger.length / currentTrigger.frameCount;
		float elapsed = clockMillis - frameStartTime;
		float currentFrame = elapsed / frameDuration;
		return class_3532.method_15340((int) currentFrame, 0, currentTrigger.frameCount - 1);
	}

	/**
	 * On top of the constructor defaults this sets acceptAllEntities, a frameCount of 5 and a
	 * length of 100 ms. The trigger overloads then overwrite frameCount, length and soundPitch.
	 */
	public static ImpactFrameTrigger createDefaultTrigger() {
		ImpactFrameTrigger trigger = new ImpactFrameTrigger();
		trigger.name = "Custom Ability";
		trigger.frameCount = 5;
		trigger.length = 100;
		trigger.enabled = true;
		trigger.noFreeze = false;
		trigger.soundPitch = 1.0;
		trigger.chance = 100;
		trigger.acceptPlayers = true;
		trigger.acceptAllEntities = true;
		return trigger;
	}

	public static void trigger(class_1297 target, int frameCount, float lengthMs) {
		// Passes a pitch of 1, which is non-zero, so the sound always plays.
		trigger(target, frameCount, lengthMs, 1f);
	}

	public static void trigger(class_1297 target, int frameCount, float lengthMs, float soundPitch) {
		ImpactFrameTrigger trigger = createDefaultTrigger();
		trigger.frameCount = frameCount;
		trigger.length = lengthMs;
		trigger.soundPitch = soundPitch;
		triggerImpactFrame(target, trigger);
	}

	// Advances the millisecond clock, excluding time spent paused or without a world
	public static void tick() {
		class_310 mc = class_310.method_1551();
		long nowMillis = System.currentTimeMillis();
		// While paused or with no world the clock freezes; on resume the paused span is added to
		// lostMillis so clockMillis continues without a jump.
		if (mc.field_1687 != null && !mc.method_1493()) {
			// On the first unpaused tick after a pause, the paused span is added to lostMillis
			// once and the marker is cleared. For example, a 3000 ms pause adds 3000 to
			// lostMillis, so clockMillis carries on from where it stopped.
			if (lastPauseTimestamp != -1) {
				lostMillis += nowMillis - lastPauseTimestamp;
				lastPauseTimestamp = -1;
			}
			clockMillis = nowMillis - lostMillis;
		} else if (lastPauseTimestamp == -1) {
			lastPauseTimestamp = nowMillis;
		}
	}
}
