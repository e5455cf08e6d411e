/*
 * Declares an item with no behaviour of its own beyond the properties it is given.
 */
package net.mcreator.er.item;

import net.minecraft.class_1792;

public class BadsideItem extends class_1792 {
   public BadsideItem(class_1792.class_1793 properties) {
      super(properties);
   }
}
