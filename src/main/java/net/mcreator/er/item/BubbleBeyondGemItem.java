/*
 * Runs a gem ability that, once HtManager.tryUse accepts its cost, either buffs a sneaking player
 * or releases a stream of slow, floating bubble projectiles. method_7836 checks the side, the
 * stack cooldown and the cost before calling execute. execute sets the gem cooldown itself and
 * defers all later work through ErMod.queueServerWork. Each bubble gets a second velocity push,
 * removal after 200 ticks and per-tick height updates from applyBubbleBobbing. Hitting an entity
 * with the gem gives it ErModMobEffects.BUBBLY.
 */
package net.mcreator.er.item;

import net.mcreator.er.ErMod;
import net.mcreator.er.entity.VisionPlunderEntity;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class BubbleBeyondGemItem extends class_1792 {
   public BubbleBeyondGemItem(class_1792.class_1793 properties) {
      super(properties.method_7889(1));
   }

   public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
      if (world.method_8608()) {
         return class_1269.field_5812;
      }
      class_1799 stack = player.method_5998(hand);
      if (player.method_7357().method_7904(stack)) {
         return class_1269.field_5814;
      }
      // Sneaking costs 75 and normal use costs 25. execute reads the same sneak state to pick its
      // branch, so the 75 pays for the self-buff branch.
      int cost = player.method_5715() ? 75 : 25;
      if (!HtManager.tryUse(player, cost, "instant")) {
         return class_1269.field_5814;
      }
      execute(world, player.method_23317(), player.method_23318(), player.method_23321(), player);
      return class_1269.field_5812;
   }

   public void method_7873(class_1799 itemstack, class_1309 entity, class_1309 sourceentity) {
      super.method_7873(itemstack, entity, sourceentity);
      // The instanceof check only rejects null, since the parameter is already a living type.
      // BUBBLY is added on the server side for 60 ticks at amplifier 0.
      if (entity instanceof class_1309 living && !living.method_73183().method_8608()) {
         living.method_6092(new class_1293(ErModMobEffects.BUBBLY, 60, 0));
      }

   }

   public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
      if (entity == null) {
         return;
      }
      // A sneaking player gets the buff and no bubbles, because this branch returns before the
      // spawn loop. A sneaking non-player falls through to the bubble path.
      if (entity.method_5715() && entity instanceof class_1657 player) {
         if (world instanceof class_1937 level) {
            // Passing a null excluded player lets everyone nearby hear the server-side sound. The
            // client branch plays the sound only locally.
            if (!level.method_8608()) {
               level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172.method_63535(class_2960.method_60654("er:bubblecreation")), class_3419.field_15254, 1.0F, 1.0F);
            } else {
               level.method_8486(x, y, z, class_7923.field_41172.method_63535(class_2960.method_60654("er:bubblecreation")), class_3419.field_15254, 1.0F, 1.0F, false);
            }
         }
         player.method_7357().method_62835(new class_1799(ErModItems.BUBBLE_BEYOND_GEM), 400);
         if (entity instanceof class_1309 living && !living.method_73183().method_8608()) {
            // These effects last 50 ticks, the same as the delay of the task below, so its
            // one-tick effect lands just as they end.
            living.method_6092(new class_1293(ErModMobEffects.BUBBLY, 50, 1));
            living.method_6092(new class_1293(class_1294.field_5909, 50, 2));
            living.method_6092(new class_1293(class_1294.field_5902, 50, 1));
         }
         ErMod.queueServerWork(50, () -> {
            if (entity instanceof class_1309 living && !living.method_73183().method_8608()) {
               living.method_6092(new class_1293(class_1294.field_5915, 1, 2));
            }
         });
         return;
      }
      if (entity instanceof class_1657 player) {
         player.method_7357().method_62835(new class_1799(ErModItems.BUBBLE_BEYOND_GEM), 200);
      }
      if (world instanceof class_1937 level) {
         if (!level.method_8608()) {
            level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172.method_63535(class_2960.method_60654("er:bubblecreation")), class_3419.field_15254, 1.0F, 1.0F);
         } else {
            level.method_8486(x, y, z, class_7923.field_41172.method_63535(class_2960.method_60654("er:bubblecreation")), class_3419.field_15254, 1.0F, 1.0F, false);
         }
      }
      // Spawn delays run 0, 2, ... 46. Offsets are drawn here, so each bubble keeps its own: ox in
      // [-0.8, 0.8), oy in [0, 0.5) and oz in [-1.5, -0.5). The offsets are on world axes and do
      // not turn with the entity's facing.
      final int COUNT = 24;
      final int TICK_GAP = 2;
      final double FORWARD_SPEED = 0.05;
      final double X_RADIUS = 0.8;
      final double Y_MIN = 0.0;
      final double Y_MAX = 0.5;
      final double Z_MIN = -1.5;
      final double Z_MAX = -0.5;
      for (int i = 0; i < COUNT; i++) {
         int delay = i * TICK_GAP;
         double ox = (Math.random() * 2.0 - 1.0) * X_RADIUS;
         double oy = Y_MIN + Math.random() * (Y_MAX - Y_MIN);
         double oz = Z_MIN + Math.random() * (Z_MAX - Z_MIN);
         ErMod.queueServerWork(delay, () -> {
            if (world instanceof class_3218 level) {
               // Facing is read separately at each spawn, so turning during the 46 ticks fans the
               // bubbles out. Flattening and normalizing the look vector leaves little or no
               // direction when looking straight up or down.
               class_243 forwardRaw = entity.method_5720();
               class_243 forward = new class_243(forwardRaw.field_1352, 0.0, forwardRaw.field_1350).method_1029();
               // For example, facing +X with offsets (0.3, 0.2, -1.0) puts the bubble 1.5 ahead on
               // X, 0.2 up and 1.0 toward -Z from the method_73189 position.
               class_243 spawnPos = entity.method_73189()
                  .method_1019(forward.method_1021(1.2))
                  .method_1031(ox, oy, oz);
               VisionPlunderEntity bubble = new VisionPlunderEntity(ErModEntities.VISION_PLUNDER, level);
               initArrowProjectile(bubble, entity, 1.0F, true, false, false, class_1665.class_1666.field_7592);
               bubble.method_5780("bubble_beyond_proj");
               bubble.method_5814(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350);
               bubble.method_5875(true);
               bubble.method_18799(forward.method_1021(FORWARD_SPEED));
               level.method_8649(bubble);
               // The push is repeated once, one tick later, and only if the bubble is still alive.
               ErMod.queueServerWork(1, () -> {
                  if (bubble.method_5805()) {
                     bubble.method_18799(forward.method_1021(FORWARD_SPEED));
                  }
               });
               ErMod.queueServerWork(200, () -> {
                  if (bubble.method_5805()) {
                     bubble.method_31472();
                  }
               });
               applyBubbleBobbing(bubble);
            }
         });
      }
   }

   private static class_1665 initArrowProjectile(class_1665 entityToSpawn, class_1297 shooter, float damage, boolean silent, boolean fire, boolean particles, class_1665.class_1666 pickup) {
      entityToSpawn.method_7432(shooter);
      entityToSpawn.method_7438(damage);
      if (silent) {
         entityToSpawn.method_5803(true);
      }
      if (fire) {
         entityToSpawn.method_5639(100.0F);
      }
      if (particles) {
         entityToSpawn.method_7439(true);
      }
      entityToSpawn.field_7572 = pickup;
      return entityToSpawn;
   }

   private static void applyBubbleBobbing(class_1297 bubble) {
      final double BOB_AMPLITUDE = 0.1;
      final int LIFE = 200;
      // baseY is fixed once, so each task sets Y absolutely. Vertical motion is undone every tick,
      // while X and Z keep drifting.
      double baseY = bubble.method_23318();
      // The 200 tasks match the 200-tick removal. For example, tick 5 gives sin(1.5)*0.1 ≈
      // +0.0997, and the wave repeats about every 21 ticks (2π/0.3).
      for (int t = 0; t < LIFE; t++) {
         int tick = t;
         ErMod.queueServerWork(tick, () -> {
            // Tasks still queued for a removed or dead bubble do nothing.
            if (!bubble.method_5805()) return;
            double bob = Math.sin(tick * 0.3) * BOB_AMPLITUDE;
            bubble.method_5814(
               bubble.method_23317(),
               baseY + bob,
               bubble.method_23321()
            );
         });
      }
   }

   public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
      super.method_7888(itemstack, world, entity, equipmentSlot);
   }
}
