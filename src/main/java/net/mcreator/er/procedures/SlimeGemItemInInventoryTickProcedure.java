/*
 * Runs on each inventory tick for the slime gem. On the server it keeps a short effect going and,
 * the first time a player's health drops to 8 or less while the gem is off cooldown, starts a
 * one-time shrink: a 1200-tick cooldown, a -0.5 scale modifier, three small slimes, two effects
 * and -10 max health. isSmall blocks a second trigger until a task queued for 200 ticks later
 * removes both modifiers and clears the flag. Both modifiers use fixed ids, so they are added once
 * and removed by id.
 */
package net.mcreator.er.procedures;

import java.util.WeakHashMap;

import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class SlimeGemItemInInventoryTickProcedure {
    public static boolean eventResult = true;

    /**
     * Keys are the entities themselves, so an entry can go away with its entity; a missing entry
     * reads as false.
     */
    public static final WeakHashMap<class_1297, Boolean> isSmall = new WeakHashMap<>();

    private static final class_2960 SLIME_SCALE_MOD_ID = class_2960.method_60654("er:slime_small_scale");
    private static final class_2960 SLIME_HEALTH_MOD_ID = class_2960.method_60654("er:slime_small_health");

    public static void execute(class_1297 entity) {
        if (entity == null) return;

        // 1. Constant effect while carried (server side, living entities only)
        if (!(entity instanceof class_1309 livingEntity)) return;
        // Client-side ticks stop here, so effects, slimes and modifiers come only from the server.
        if (livingEntity.method_73183().method_8608()) return;

        // The effect lasts 60 ticks but is renewed every tick, so it stays on while the gem is
        // carried and ends about 3 seconds after it is dropped.
        livingEntity.method_6092(new class_1293(class_1294.field_50120, 60, 0, false, false));

        // 2. Shrink mechanic at low health
        float health = livingEntity.method_6032();

        // For example, health 8.0 or 7.5 triggers the shrink, while 8.5 does not.
        if (health <= 8.0f && !isSmall.getOrDefault(entity, false)) {
            if (entity instanceof class_1657 player) {
                // Two locks stop repeats: isSmall for the 200-tick shrink and the cooldown until
                // tick 1200. A shrink at tick 0 is undone at tick 200, and the earliest next
                // shrink is at tick 1200.
                if (!player.method_7357().method_7904(new class_1799(ErModItems.SLIME_GEM))) {
                    isSmall.put(entity, true);

                    // slime gem cooldown so it cant be used again for 60 seconds
                    player.method_7357().method_62835(new class_1799(ErModItems.SLIME_GEM), 1200);

                    // Shrink: -0.5 of the base scale, about half the original size
                    class_1322 modifier = new class_1322(SLIME_SCALE_MOD_ID, -0.5, class_1322.class_1323.field_6330);
                    // A modifier is added only when none with that id is present, so a leftover
                    // from an earlier shrink is not added twice.
                    if (!livingEntity.method_5996(class_5134.field_47760).method_6196(modifier.comp_2447())) {
                        livingEntity.method_5996(class_5134.field_47760).method_26837(modifier);
                    }

                    // 3. Spawn 3 Small Slimes at the player
                    if (livingEntity.method_73183() instanceof class_3218 serverLevel) {
                        // All three slimes appear at the player's exact position.
                        for (int i = 0; i < 3; i++) {
                            class_1621 slime = new class_1621(class_1299.field_6069, serverLevel);
                            slime.method_7161(1, true); // Tiny
                            slime.method_5814(livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321());
                            serverLevel.method_8649(slime);
                        }
                    }
                    // 4. Effects for 10 seconds when shrinking
                    livingEntity.method_6092(new class_1293(class_1294.field_5904, 200, 0));
                    // Both effects last 200 ticks, matching the restore delay; the second one is
                    // at amplifier 1.
                    livingEntity.method_6092(new class_1293(class_1294.field_5924, 200, 1));
                    // lower max health by 10
                    class_1322 healthDown = new class_1322(SLIME_HEALTH_MOD_ID, -10.0, class_1322.class_1323.field_6328);
                    // For example, a maximum of 20 becomes 10 until the task below removes the
                    // modifier.
                    if (!livingEntity.method_5996(class_5134.field_23716).method_6196(healthDown.comp_2447())) {
                        livingEntity.method_5996(class_5134.field_23716).method_26837(healthDown);
                    }

                    // Reset after 200 ticks (10 seconds)
                    ErMod.queueServerWork(200, () -> {
                        if (livingEntity.method_5996(class_5134.field_47760) != null) {
                            livingEntity.method_5996(class_5134.field_47760).method_6200(SLIME_SCALE_MOD_ID);
                        }
                        if (livingEntity.method_5996(class_5134.field_23716) != null) {
                            livingEntity.method_5996(class_5134.field_23716).method_6200(SLIME_HEALTH_MOD_ID);
                        }
                        isSmall.put(entity, false);
                    });
                }
            }
        }
    }
}
