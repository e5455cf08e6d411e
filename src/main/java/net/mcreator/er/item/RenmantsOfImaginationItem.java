/*
 * Uses unchanged properties. Its method_67187 ignores the stack, context, display and flag, and
 * always adds one fixed gray literal line through the tooltip consumer.
 */
package net.mcreator.er.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class RenmantsOfImaginationItem extends class_1792 {

    public RenmantsOfImaginationItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 tooltipDisplay, Consumer<class_2561> tooltip, class_1836 flag) {
        tooltip.accept(class_2561.method_43470("§7Guess I'll be rough! 4 of them are used to craft Imaginary Gem"));
    }
}
