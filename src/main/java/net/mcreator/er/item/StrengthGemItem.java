/*
 * Gem item whose use and inventory tick hand off to procedures. On the server, a use that the
 * item's cooldown does not block goes to one of two procedures, chosen by whether the player
 * sneaks. Each inventory tick of the stack runs a third procedure on the entity holding it.
 */
package net.mcreator.er.item;

import net.mcreator.er.procedures.StrengthGemSneakRightclickedProcedure;
import net.mcreator.er.procedures.StrengthGemItemInInventoryTickProcedure;
import net.mcreator.er.procedures.StrengthGemRightclickedProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class StrengthGemItem extends class_1792 {
    public StrengthGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
        // The client answers success without acting, so the cooldown check and the procedures run
        // only on the server.
        if (world.method_8608())
            return class_1269.field_5812;
        class_1799 itemstack = entity.method_5998(hand);
        // A stack that is still cooling down makes the use fail, and neither procedure runs.
        if (entity.method_7357().method_7904(itemstack)) {
            return class_1269.field_5814;
        }
        // Sneaking gives Strength, otherwise use runs the leap; each procedure sets its cooldown.
        if (entity.method_5715())
            StrengthGemSneakRightclickedProcedure.execute(entity);
        else
            StrengthGemRightclickedProcedure.execute(world, entity.method_23317(), entity.method_23318(), entity.method_23321(), entity);
        return class_1269.field_5812;
    }

    @Override
    public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
        super.method_7888(itemstack, world, entity, equipmentSlot);
        // This runs after the base item tick, with the holder passed as a plain entity rather than
        // as a player.
        StrengthGemItemInInventoryTickProcedure.execute(entity);
    }
}
