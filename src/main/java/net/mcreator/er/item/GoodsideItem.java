/*
 * Plain item: passes its properties to class_1792 unchanged, adding nothing.
 */
package net.mcreator.er.item;

import net.minecraft.class_1792;

public class GoodsideItem extends class_1792 {
	public GoodsideItem(class_1792.class_1793 properties) {
		super(properties);
	}
}
