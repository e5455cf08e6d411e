/*
 * Beneficial status effect with a fixed color and no behavior of its own.
 */
package net.mcreator.er.potion;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class ImbuedBlueMobEffect extends class_1291 {
	public ImbuedBlueMobEffect() {
		super(class_4081.field_18271, 10954916);
	}
}
