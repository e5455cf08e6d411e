/*
 * Harmful marker effect whose tick hook does nothing except return true. Other code detects it
 * through isBlockingHtRegen, which also counts stunned and locked entities as blocked.
 */
package net.mcreator.er.potion;

import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class OutOfManaMobEffect extends class_1291 {

	public OutOfManaMobEffect() {
		super(class_4081.field_18272, 4474111);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
		return true;
	}

	public static boolean isBlockingHtRegen(class_1309 entity) {
	    return entity.method_6059(ErModMobEffects.STUNNED)
	        || entity.method_6059(ErModMobEffects.LOCKED)
	        || entity.method_6059(ErModMobEffects.OUT_OF_MANA);
	}
}
