/*
 * Defines an item whose only behavior is a single extra tooltip line.
 */
package net.mcreator.er.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class CursedSpeechManualItem extends class_1792 {
	public CursedSpeechManualItem(class_1792.class_1793 properties) {
		super(properties);
	}

	public void method_67187(class_1799 itemstack, class_1792.class_9635 context, class_10712 tooltipDisplay, Consumer<class_2561> list, class_1836 flag) {
		list.accept(class_2561.method_43470("\u00A77You are not allowed to move. used to craft Copy Gem"));
	}
}
