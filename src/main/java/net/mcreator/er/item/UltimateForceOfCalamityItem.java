/*
 * Crafting-material item that adds one tooltip line, coloured gray by the leading formatting code,
 * and has no other behaviour.
 */
package net.mcreator.er.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class UltimateForceOfCalamityItem extends class_1792 {
	public UltimateForceOfCalamityItem(class_1792.class_1793 properties) {
		super(properties);
	}

	public void method_67187(class_1799 itemstack, class_1792.class_9635 context, class_10712 tooltipDisplay, Consumer<class_2561> components, class_1836 tooltipFlag) {
		components.accept(class_2561.method_43470("\u00A77The Wonder of You.. used to craft Bubble Beyond Gem"));
	}
}
