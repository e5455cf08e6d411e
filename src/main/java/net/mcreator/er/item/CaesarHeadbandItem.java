/*
 * Declares a crafting-ingredient item whose only added behaviour is one fixed gray tooltip line.
 */
package net.mcreator.er.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class CaesarHeadbandItem extends class_1792 {
    public CaesarHeadbandItem(class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 flag) {
        // §7 is the legacy formatting code for gray. The text is literal rather than a translation
        // key, so it shows the same in every language.
        tooltip.accept(class_2561.method_43470("§7Belonged to a great Bubble Hamon user. used to craft Bubble Beyond Gem"));
    }
}
