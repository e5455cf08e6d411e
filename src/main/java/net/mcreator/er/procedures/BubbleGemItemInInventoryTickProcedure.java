/*
 * Does nothing: execute has an empty body and ignores its entity.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1297;

public class BubbleGemItemInInventoryTickProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
	}
}
