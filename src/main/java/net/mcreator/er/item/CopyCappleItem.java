/*
 * Declares an item that only adds one fixed tooltip line, naming it as a Copy Gem ingredient.
 */
package net.mcreator.er.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class CopyCappleItem extends class_1792 {
    public CopyCappleItem(class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 flag) {
        // The escaped quotes show as quote marks in the tooltip, after the §7 gray code.
        tooltip.accept(class_2561.method_43470("§7\"My Power is to copy what i see!\" used to craft Copy Gem"));
    }
}
