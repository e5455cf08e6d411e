/*
 * A mob effect with no custom behaviour, only a fixed category and color.
 */
package net.mcreator.er.potion;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class ActivuMobEffect extends class_1291 {
	public ActivuMobEffect() {
		super(class_4081.field_18271, 4508740);
	}
}
