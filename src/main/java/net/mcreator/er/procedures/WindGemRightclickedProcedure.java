/*
 * Handles a right-click of the wind gem, on the server only. It acts only when the wind gem item
 * is not cooling down for the player. Then it plays a sweep sound at the player, draws a ring of
 * two particle kinds around their feet, launches them along their horizontal look direction with
 * an upward push, and starts a 200-tick cooldown on the gem. Client-side calls return at once, so
 * the effects and the cooldown are applied once, by the server.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class WindGemRightclickedProcedure {
    public static void execute(class_1297 entity) {
        if (entity instanceof class_1309 sourceentity && entity instanceof class_1657) {
            class_1937 world = sourceentity.method_73183();
            // Returns on the client side and leaves all sound, particles, motion and cooldown to
            // the server call.
            if (world.method_8608()) return;
            class_1799 stack = new class_1799(ErModItems.WIND_GEM);
            int cooldownTicks = 200;
            double launchPower = 2.0;
            double ringRadius = 2.5;
            int particleCount = 32;
            // The cooldown is looked up through a fresh stack of the wind gem, so it does not
            // matter which held stack triggered the call; the check and the later set use the same
            // item.
            if (!(sourceentity instanceof class_1657 p && p.method_7357().method_7904(stack))) {
                class_243 pos = sourceentity.method_73189();

                world.method_8396(null, class_2338.method_49638(pos), class_7923.field_41172.method_63535(class_2960.method_60654("entity.player.attack.sweep")), class_3419.field_15248, 1, 1);

                if (world instanceof class_3218 sl) {
                    for (int i = 0; i < particleCount; i++) {
                        // Points are spaced evenly: with 32 points each step is 2π/32, about 11.25
                        // degrees, at radius 2.5 around the player's position and 0.1 above it.
                        double angle = 2.0 * Math.PI * i / particleCount;
                        double px = pos.field_1352 + Math.cos(angle) * ringRadius;
                        double pz = pos.field_1350 + Math.sin(angle) * ringRadius;

                        sl.method_65096(
                                class_2398.field_17430,
                                px, pos.field_1351 + 0.1, pz,
                                1,
                                0, 0, 0,
                                0
                        );
                        sl.method_65096(
                                class_2398.field_22247,
                                px, pos.field_1351 + 0.1, pz,
                                1,
                                0, 0, 0,
                                0
                        );
                    }
                }

                class_243 look = sourceentity.method_5720();
                // Only the horizontal look parts are scaled by the power of 2.0; the upward push
                // is a fixed 1.0 (2.0 × 0.5) whatever the pitch, so looking straight down still
                // gives a vertical hop.
                sourceentity.method_5762(launchPower * look.field_1352, launchPower * 0.5, launchPower * look.field_1350);
                // Marks the velocity as changed so the server sends the new motion to the player's
                // client; without it the launch would not show for the player.
                sourceentity.field_6037 = true;
                if (sourceentity instanceof class_1657 p)
                    p.method_7357().method_62835(stack, cooldownTicks);
            }

        }
    }
}
