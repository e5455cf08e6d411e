/*
 * Gives a living entity the mod's BUBBLY effect for 40 ticks at amplifier 0, only when its world
 * is not client-side.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class BubbleGemLivingEntityIsHitWithItemProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608())
			_entity.method_6092(new class_1293(ErModMobEffects.BUBBLY, 40, 0));
	}
}
