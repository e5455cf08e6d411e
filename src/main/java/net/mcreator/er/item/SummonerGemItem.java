/*
 * Plain item limited to stacks of one, with no behaviour of its own.
 */
package net.mcreator.er.item;

import net.minecraft.class_1792;

public class SummonerGemItem extends class_1792 {
    public SummonerGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

}
