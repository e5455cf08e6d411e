/*
 * Sets the given entity on fire with a burn duration of 2.0.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1297;

public class BURNProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		entity.method_5639(2.0F);
	}
}
