/*
 * Implements a single-stack gem whose use, hit and inventory-tick hooks hand off to separate
 * procedure classes. Server players are granted advancements on use and on hits.
 */
package net.mcreator.er.item;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.procedures.BubbleGemItemInInventoryTickProcedure;
import net.mcreator.er.procedures.BubbleGemLivingEntityIsHitWithItemProcedure;
import net.mcreator.er.procedures.BubbleGemRightclickedOnBlockProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class BubbleGemItem extends class_1792 {
   public BubbleGemItem(class_1792.class_1793 properties) {
      super(properties.method_7889(1));
   }

   public class_1269 method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
      // Only the server acts; on the client the method returns at once without running the
      // procedure.
      if (world.method_8608()) return class_1269.field_5812;

      class_1799 stack = entity.method_5998(hand);

      // 🔴 cooldown check
      if (entity.method_7357().method_7904(stack)) {
         return class_1269.field_5814;
      }

      // 🐾 ADVANCEMENTY
      if (entity instanceof class_3222 serverPlayer) {
         ErAdvancements.grantBubbleGemRoot(serverPlayer);
      }

      BubbleGemRightclickedOnBlockProcedure.execute(
              world,
              entity.method_23317(),
              entity.method_23318(),
              entity.method_23321(),
              entity
      );

      return class_1269.field_5812;
   }

   public void method_7873(class_1799 itemstack, class_1309 entity, class_1309 sourceentity) {
      super.method_7873(itemstack, entity, sourceentity);

      // The hit procedure runs on every hit, while the hit advancement goes only to attackers that
      // are server players.
      BubbleGemLivingEntityIsHitWithItemProcedure.execute(entity);

      // 🐾 BUBBLE HITS
      if (sourceentity instanceof class_3222 serverPlayer) {
         ErAdvancements.grantBubbleHits(serverPlayer);
      }
   }

   public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
      super.method_7888(itemstack, world, entity, equipmentSlot);
      // Runs the procedure on each inventory tick the base item receives, after the base handling.
      BubbleGemItemInInventoryTickProcedure.execute(entity);
   }
}
