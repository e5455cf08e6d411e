/*
 * A mob effect that adds two attribute modifiers while active, worth 10.0 and 20.0 under the ids
 * effect.bubbly_0 and effect.bubbly_1. Because method_5552 returns true for any duration and
 * amplifier, method_5572 runs on every tick. Each run hands the level and entity to
 * BubbleEffectTickProcedure, then defers to the parent.
 */
package net.mcreator.er.potion;

import net.mcreator.er.procedures.BubbleEffectTickProcedure;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class BubblyMobEffect extends class_1291 {
	public BubblyMobEffect() {
		super(class_4081.field_18273, -6684673);
		method_5566(class_5134.field_49079, class_2960.method_60655("er", "effect.bubbly_0"), 10.0, class_1322.class_1323.field_6328);
		method_5566(class_5134.field_23724, class_2960.method_60655("er", "effect.bubbly_1"), 20.0, class_1322.class_1323.field_6328);
	}

	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
		BubbleEffectTickProcedure.execute(level, entity);
		return super.method_5572(level, entity, amplifier);
	}
}
