/*
 * Adds no behaviour of its own; the only property change is method_7889(1).
 */
package net.mcreator.er.item;

import net.minecraft.class_1792;

public class PopElectricGemItem extends class_1792 {

    public PopElectricGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }
}
