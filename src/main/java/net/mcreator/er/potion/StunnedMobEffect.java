/*
 * Harmful effect that, on every tick, reapplies two other effects at amplifier 19 (level 20) for
 * 20 ticks, with particles and icon hidden, so they hold for as long as the stun lasts.
 */
package net.mcreator.er.potion;

import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class StunnedMobEffect extends class_1291 {
	public StunnedMobEffect() {
		super(class_4081.field_18272, 13421636);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
	    entity.method_6092(new class_1293(class_1294.field_5909, 20, 19, false, false, false));
	    entity.method_6092(new class_1293(class_1294.field_5901, 20, 19, false, false, false));
	    return true;
	}

	/**
	 * Same three-effect test as in LockedMobEffect: true if the entity is stunned, locked or out
	 * of mana.
	 */
	public static boolean isBlockingHtRegen(class_1309 entity) {
	    return entity.method_6059(ErModMobEffects.STUNNED)
	        || entity.method_6059(ErModMobEffects.LOCKED)
	        || entity.method_6059(ErModMobEffects.OUT_OF_MANA);
	}
}
