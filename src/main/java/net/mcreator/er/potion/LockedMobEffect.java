/*
 * Harmful effect that pins an entity in place. When the effect is applied, it stores the entity's
 * position, yaw and pitch by UUID in static maps. On every tick it moves the entity back to that
 * position, zeroes its velocity and restores its facing. For server players it also puts one item
 * type in their inventory on cooldown. Entries stay in the maps until clearCapture or cleanup
 * removes them.
 */
package net.mcreator.er.potion;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

public class LockedMobEffect extends class_1291 {

	private static final Map<UUID, class_243> LOCKED_POS = new ConcurrentHashMap<>();
	private static final Map<UUID, Float> LOCKED_YAW = new ConcurrentHashMap<>();
	private static final Map<UUID, Float> LOCKED_PITCH = new ConcurrentHashMap<>();

	public LockedMobEffect() {
		super(class_4081.field_18272, 13386820);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	@SuppressWarnings("null")
	public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
		// Record the current position and camera unless already captured, then hold them
		UUID uuid = entity.method_5667();
		// Values captured on apply are kept, so the entity is held where and how it was locked.
		LOCKED_POS.putIfAbsent(uuid, entity.method_73189());
		LOCKED_YAW.putIfAbsent(uuid, entity.method_36454());
		LOCKED_PITCH.putIfAbsent(uuid, entity.method_36455());

		class_243 pos = LOCKED_POS.get(uuid);
		entity.method_5859(pos.field_1352, pos.field_1351, pos.field_1350);
		entity.method_18799(class_243.field_1353);
		// Zeroing the velocity each tick and flagging it as changed stops the entity from drifting
		// off the held spot between ticks.
		entity.field_6037 = true;
		entity.method_36456(LOCKED_YAW.get(uuid));
		entity.method_36457(LOCKED_PITCH.get(uuid));

		// Put matching inventory items on cooldown
		if (entity instanceof class_3222 player) {
			class_1661 inv = player.method_31548();
			for (int slot = 0; slot < inv.method_5439(); slot++) {
				class_1799 stack = inv.method_5438(slot);
				// Only stacks not already cooling down get a 3600-tick (three-minute) cooldown.
				// This way the timer is not restarted every tick and keeps running down during the
				// lock.
				if (stack.method_31574(class_1802.field_8634)
						&& !player.method_7357().method_7904(stack))
					player.method_7357().method_62835(stack, 3600);
			}
		}

		return true;
	}

	@Override
	public void method_52520(class_1309 entity, int amplifier) {
		// Capture position and camera when effect is applied
		UUID uuid = entity.method_5667();
		// Overwrites any earlier capture, so reapplying the effect locks the entity at its new
		// spot and facing.
		LOCKED_POS.put(uuid, entity.method_73189());
		LOCKED_YAW.put(uuid, entity.method_36454());
		LOCKED_PITCH.put(uuid, entity.method_36455());
	}

	/**
	 * Called by InDomainMobEffect.restoreAndCleanup when an entity leaves a domain, so no stale
	 * entries for its UUID remain.
	 */
	public void clearCapture(class_1309 entity, int amplifier) {
		// Clean up stored state for this entity
		UUID uuid = entity.method_5667();
		LOCKED_POS.remove(uuid);
		LOCKED_YAW.remove(uuid);
		LOCKED_PITCH.remove(uuid);
	}

	public static void cleanup() {
	    LOCKED_POS.clear();
	    LOCKED_YAW.clear();
	    LOCKED_PITCH.clear();
	}

	/**
	 * True while any one of the stunned, locked or out-of-mana effects is present;
	 * OutOfManaMobEffect and StunnedMobEffect repeat the same test.
	 */
	public static boolean isBlockingHtRegen(class_1309 entity) {
		return entity.method_6059(ErModMobEffects.STUNNED)
			|| entity.method_6059(ErModMobEffects.LOCKED)
			|| entity.method_6059(ErModMobEffects.OUT_OF_MANA);
	}
}
