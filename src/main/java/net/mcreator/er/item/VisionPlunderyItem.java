package net.mcreator.er.item;

import net.minecraft.class_1792;

/**
 * Plain item with default properties and no behaviour of its own.
 */
public class VisionPlunderyItem extends class_1792 {
	public VisionPlunderyItem(class_1792.class_1793 properties) {
		super(properties);
	}

}
