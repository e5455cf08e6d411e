/*
 * Passes its properties through unchanged and overrides only method_67187, where it appends one
 * fixed line.
 */
package net.mcreator.er.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * A crafting ingredient that only adds a tooltip line. It has no armor behaviour.
 */
public class MetalArmArmorItem extends class_1792 {
    public MetalArmArmorItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * Only the tooltip argument is read, so every stack shows the same line whatever the context,
     * display or flag.
     */
    public void method_67187(class_1799 itemstack, class_1792.class_9635 context, class_10712 tooltipDisplay,
                             Consumer<class_2561> tooltip, class_1836 flag) {
        tooltip.accept(class_2561.method_43470("§7It's Able to Defend almost any attack. used to craft Copy Gem"));
    }
}
