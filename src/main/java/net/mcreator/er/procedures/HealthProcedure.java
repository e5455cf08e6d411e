/*
 * Accepts an entity and does nothing with it; calls have no effect.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1297;

public class HealthProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
	}
}
