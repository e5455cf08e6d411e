/*
 * Performs a ground smash for a player: if the strength gem is not on cooldown, it plays a sound,
 * draws a particle ring, pushes every other entity near the given point outward, grants a Strength
 * buff, starts a 400-tick cooldown and launches the user along their look direction. Non-players
 * pass the null check but then do nothing.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class StrengthGemRightclickedProcedure {
    public static boolean eventResult = true;

    public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
        if (entity == null)
            return;

        if (entity instanceof class_1657 player) {
            if (player.method_7357().method_7904(new class_1799(ErModItems.STRENGTH_GEM)))
                return;

            // radius sets both the particle ring and the half-width of the push box, and strength
            // scales both the outward push and the user's own launch.
            double radius = 2.5;
            double strength = 2.0;
            int particleCount = 32;

            // Smash ground sound
            if (world instanceof class_1937 level) {
                // On the server the sound is played with a null source player so every nearby
                // client hears it; the client branch plays it locally only.
                if (!level.method_8608()) {
                    level.method_8396(null, class_2338.method_49637(x, y, z),
                        class_7923.field_41172.method_63535(class_2960.method_60654("item.mace.smash_ground")),
                        class_3419.field_15245, 0.5F, 1.0F);
                } else {
                    level.method_8486(x, y, z,
                        class_7923.field_41172.method_63535(class_2960.method_60654("item.mace.smash_ground")),
                        class_3419.field_15245, 0.5F, 1.0F, false);
                }
            }

            // Shockwave particle ring
            if (world instanceof class_3218 serverLevel) {
                for (int i = 0; i < particleCount; i++) {
                    double angle = 2 * Math.PI * i / particleCount;
                    double px = x + Math.cos(angle) * radius;
                    double pz = z + Math.sin(angle) * radius;
                    serverLevel.method_65096(class_2398.field_11231, px, y + 0.1, pz, 1, 0, 0, 0, 0);
                    serverLevel.method_65096(class_2398.field_11201, px, y + 0.1, pz, 1, 0, 0, 0, 0);
                }
            }

            // Push nearby entities outward
            class_243 playerPos = new class_243(x, y, z);
            // A zero-size box at the point grown by 2.5 on each axis gives a 5×5×5 cube, so
            // entities in its corners, up to about 4.3 blocks away, are pushed even though they
            // lie outside the particle ring.
            class_238 area = new class_238(playerPos, playerPos).method_1014(radius);
            for (class_1297 target : world.method_18467(class_1297.class, area)) {
                if (target == entity) continue;
                // This is the unit vector from the user's point to the target. For example, a
                // target at (x+1, y, z) gets dir (1, 0, 0) and has (2.0, 0.5, 0.0) added to its
                // velocity.
                class_243 dir = target.method_73189().method_1020(playerPos).method_1029();
                if (!Double.isNaN(dir.field_1352) && !Double.isNaN(dir.field_1351) && !Double.isNaN(dir.field_1350)) {
                    // Explicit NAN check and normalization for vector safety
                    target.method_5762(dir.field_1352 * strength, 0.5, dir.field_1350 * strength);
                }
            }

            // Apply Strength buff (level 1, 10 seconds)
            if (entity instanceof class_1309 living) {
                living.method_6092(new class_1293(class_1294.field_5910, 200, 0, false, true));
            }

            // Start cooldown (20 seconds)
            player.method_7357().method_62835(new class_1799(ErModItems.STRENGTH_GEM), 400);

            // Jump effect
            class_243 look = entity.method_5720();
            // Velocity is added rather than replaced: the horizontal part is the look vector times
            // 2.0, and the vertical part is 2.0 × 0.5 = 1.0 whatever the pitch.
            entity.method_5762(strength * look.field_1352, strength * 0.5, strength * look.field_1350);
            entity.field_6037 = true;
        }
    }
}
