/*
 * Defines a beneficial status effect that runs custom procedures, one on every tick while it is
 * active and one each time the affected entity is damaged, which also gets the entity's x, y and
 * z. The constructor sets the effect's color, attaches a sound looked up by the id er:hamoncharge,
 * and adds four flat attribute modifiers: three positive and one negative.
 */
package net.mcreator.er.potion;

import net.mcreator.er.procedures.HamonOnEffectActive2TickProcedure;
import net.mcreator.er.procedures.HamonOnEntityHurtProcedure;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public class HamonMobEffect extends class_1291 {

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
		HamonOnEffectActive2TickProcedure.execute(level, entity);
		return super.method_5572(level, entity, amplifier);
	}

	public HamonMobEffect() {
		super(class_4081.field_18271, -13261);
		this.method_58616(class_7923.field_41172.method_63535(class_2960.method_60654("er:hamoncharge")));
		// Each modifier gets its own id under the er namespace and adds a fixed amount: 4, 2, -2
		// and 6.
		this.method_5566(class_5134.field_23724, class_2960.method_60655("er", "effect.hamon_0"), 4, class_1322.class_1323.field_6328);
		this.method_5566(class_5134.field_23725, class_2960.method_60655("er", "effect.hamon_1"), 2, class_1322.class_1323.field_6328);
		this.method_5566(class_5134.field_51579, class_2960.method_60655("er", "effect.hamon_2"), -2, class_1322.class_1323.field_6328);
		this.method_5566(class_5134.field_49079, class_2960.method_60655("er", "effect.hamon_4"), 6, class_1322.class_1323.field_6328);
	}

	// Runs the Hamon hurt procedure whenever the affected entity takes damage
	@Override
	public void method_58614(class_3218 world, class_1309 entity, int amplifier, class_1282 damagesource, float damage) {
		HamonOnEntityHurtProcedure.execute(world, entity.method_23317(), entity.method_23318(), entity.method_23321(), entity);
	}
}
