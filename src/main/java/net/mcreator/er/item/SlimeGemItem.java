/*
 * Item with stack size one whose right-click, use on a block, hit and inventory tick each pass
 * their work on to a separate procedure class. Only the hit handler adds its own logic, granting
 * an advancement to a server-player attacker.
 */
package net.mcreator.er.item;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.procedures.SlimeGemItemInInventoryTickProcedure;
import net.mcreator.er.procedures.SlimeGemLivingEntityIsHitWithItemProcedure;
import net.mcreator.er.procedures.SlimeGemRightclickedOnBlockProcedure;
import net.mcreator.er.procedures.SlimeGemRightclickedProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class SlimeGemItem extends class_1792 {
    public SlimeGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
        if (world.method_8608())
            return class_1269.field_5812;
        class_1799 itemstack = entity.method_5998(hand);
        if (entity.method_7357().method_7904(itemstack)) {
            return class_1269.field_5814;
        }
        SlimeGemRightclickedProcedure.execute(entity);
        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        // The parent's result is thrown away; this method always returns success, even on the
        // client or with no player.
        super.method_7884(context);
        // The world check is always true for a value of this type, so in effect the procedure runs
        // on the server only when a player is present. It is given the clicked block's x, y and z
        // and that player.
        if (context.method_8036() != null && context.method_8045() instanceof class_1937) {
            class_1937 world = context.method_8045();
            if (!world.method_8608()) {
                SlimeGemRightclickedOnBlockProcedure.execute(context.method_8045(), context.method_8037().method_10263(), context.method_8037().method_10264(), context.method_8037().method_10260(), context.method_8036());
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_7873(class_1799 itemstack, class_1309 entity, class_1309 sourceentity) {
        super.method_7873(itemstack, entity, sourceentity);
        // The procedure gets only the entity that was hit. The advancement goes only to attackers
        // who are server players.
        SlimeGemLivingEntityIsHitWithItemProcedure.execute(entity);
        if (sourceentity instanceof class_3222 player) {
            ErAdvancements.grantSlimeBallHit(player);
        }
    }

    @Override
    public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
        super.method_7888(itemstack, world, entity, equipmentSlot);
        // Called every tick while the stack is in an inventory, so the procedure runs for any
        // holder, not only players.
        SlimeGemItemInInventoryTickProcedure.execute(entity);
    }
}
