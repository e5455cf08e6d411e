/*
 * Routes presses and per-tick calls into three procedures, each called only when
 * world.method_8608() is false. A press sends the world, the player's coordinates and the player
 * to OpenMobsProcedure when player.method_5715() is true, and to
 * MobGemRightclickedOnBlockProcedure otherwise. method_7888 forwards each call to
 * MobGemItemInInventoryTickProcedure after the base behaviour.
 */
package net.mcreator.er.item;

import net.mcreator.er.procedures.MobGemItemInInventoryTickProcedure;
import net.mcreator.er.procedures.MobGemRightclickedOnBlockProcedure;
import net.mcreator.er.procedures.OpenMobsProcedure;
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

public class MobGemItem extends class_1792 {
    public MobGemItem(class_1792.class_1793 properties) {
        // method_7889(1) is applied to the supplied properties before the base constructor.
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (player.method_5715()) {
            if (!world.method_8608()) {
                OpenMobsProcedure.execute(world, player.method_23317(), player.method_23318(), player.method_23321(), player);
            }
            // Both branches return field_5812 whatever world.method_8608() gives, so the press
            // reports the same result either way while only one side runs a procedure.
            return class_1269.field_5812;
        }
        if (!world.method_8608()) {
            MobGemRightclickedOnBlockProcedure.execute(world, player.method_23317(), player.method_23318(), player.method_23321(), player);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity,
                            @Nullable class_1304 slot) {
        // The base method_7888 runs first. The procedure then gets the world and holding entity
        // but not the stack or slot.
        super.method_7888(itemstack, world, entity, slot);
        if (!world.method_8608()) {
            MobGemItemInInventoryTickProcedure.execute(world, entity);
        }
    }
}
