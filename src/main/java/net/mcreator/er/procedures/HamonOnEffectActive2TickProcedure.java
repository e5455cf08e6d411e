/*
 * Places a block whose level property is set to 15 half a block above an affected entity's feet,
 * but only where that position is air.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_6089;

public class HamonOnEffectActive2TickProcedure {
	@SuppressWarnings("null")
	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		class_2338 pos = class_2338.method_49637(entity.method_23317(), entity.method_23318() + 0.5, entity.method_23321());
		// The air check means any existing block at that spot is left untouched.
		if (world.method_8320(pos).method_26215()) {
			class_2680 lightState = class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, 15);
			// Flag 3 notifies neighbouring blocks and sends the change to clients.
			world.method_8652(pos, lightState, 3);
		}
	}
}
