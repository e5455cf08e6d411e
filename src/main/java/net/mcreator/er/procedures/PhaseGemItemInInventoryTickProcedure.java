/*
 * Accepts an entity and a player level and performs no action.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1297;

public class PhaseGemItemInInventoryTickProcedure {
	public static void execute(class_1297 entity, int playerLevel) {
		// Intentionally does nothing
	}
}
