/*
 * On each method_7836 call the base class result is taken first, then
 * MemoryGemRightclickedProcedure runs with the player and hand. There is no world.method_8608()
 * check, and the base result is returned unchanged.
 */
package net.mcreator.er.item;

import net.mcreator.er.procedures.MemoryGemRightclickedProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

public class MemoryGemItem extends class_1792 {
	public MemoryGemItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
		class_1269 ar = super.method_7836(world, entity, hand);
		MemoryGemRightclickedProcedure.execute(entity, hand);
		return ar;
	}
}
