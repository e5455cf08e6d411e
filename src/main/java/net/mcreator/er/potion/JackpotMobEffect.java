/*
 * Beneficial effect that, on every tick while active, makes the entity invulnerable and reapplies
 * three other effects for 80 ticks with particles hidden.
 */
package net.mcreator.er.potion;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class JackpotMobEffect extends class_1291 {
	public JackpotMobEffect() {
		super(class_4081.field_18271, 16766720);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
		entity.method_5684(true);
		// Amplifier 19 is level 20. Reapplying these 80-tick instances each tick keeps them from
		// running out while this effect lasts.
		entity.method_6092(new class_1293(class_1294.field_5924, 80, 19, false, false));
		entity.method_6092(new class_1293(class_1294.field_5904, 80, 1,false, false));
		entity.method_6092(new class_1293(class_1294.field_5910, 80, 0, false, false));
		return super.method_5572(world, entity, amplifier);
	}
}
