/*
 * Adds a single item with two right-click abilities, selected by whether the player is sneaking.
 * Sneaking applies a 400-tick HAMON effect, and that effect is what hasHamonCharge checks before
 * the non-sneaking grapple may fire. The grapple casts a 40-block ray from the eyes along the look
 * direction. On a block hit it draws a particle beam and pulls the player toward the hit point. It
 * then knocks back entities near the player and grants advancements. Both abilities set and check
 * the cooldown of the same stack, so using either one blocks the other until that cooldown ends.
 */
package net.mcreator.er.item;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.client.ErModConfig;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.minecraft.class_11978;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class HermitGemItem extends class_1792 {

    /**
     * Cooldown lengths in ticks, set on the stack after each use: 100 after a grapple that hits a
     * block, 40 after a miss, and 60 after a Hamon charge.
     */
    private static final int COOLDOWN_HIT = 100;
    private static final int COOLDOWN_MISS = 40;
    private static final int COOLDOWN_HAMON = 60;

    public HermitGemItem(class_1792.class_1793 properties) {
        super(properties.method_7894(class_1814.field_8904).method_7889(1).method_24359());
    }

    public void onEntitySwing(class_1799 itemstack, class_1309 entity, class_1268 hand) {
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1269 ar = class_1269.field_5811;
        class_1799 stack = player.method_5998(hand);

        if (player.method_5715()) {
            // --- HAMONCHARGE (Shift + Right Click) ---
            if (!world.method_8608()) {
                // This early return happens only on the server; on the client the branch falls
                // through and the method returns field_5812.
                if (player.method_7357().method_7904(stack)) {
                    return class_1269.field_5814;
                }
                if (!player.method_7357().method_7904(stack)) {
                    if (!world.method_8608()) {
                        // Lasts 400 ticks with amplifier 0; the grapple branch works only while
                        // this effect is present.
                        player.method_6092(new class_1293(ErModMobEffects.HAMON, 400, 0, false, true));
                        player.method_7357().method_62835(stack, COOLDOWN_HAMON);

                        if (player instanceof class_3222 serverPlayer) {
                            ErAdvancements.grantHermitGemRoot(serverPlayer);
                        }

                        player.method_7353(class_2561.method_43470("Hamon Charged!"), true);
                        // The volume is 0.4 times the configured hermit_sound_volume, so with the
                        // default of 1.0 it plays at 0.4.
                        world.method_8396(null, player.method_24515(), ErModSounds.HAMONCHARGE, class_3419.field_15248, 0.4f * (float) ErModConfig.getDouble("hermit_sound_volume", 1.0), 1.0f);

                        if (world instanceof class_3218 serverWorld) {
                            serverWorld.method_65096(class_2398.field_11215, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 10, 0.3, 0.3, 0.3, 0.05);

                            class_243 look = player.method_5720().method_1029();
                            // Crossing the look vector with world up gives a horizontal sideways
                            // vector; left is simply its negation.
                            class_243 right = look.method_1036(new class_243(0.0, 1.0, 0.0)).method_1029();
                            class_243 left = right.method_1021(-1.0);

                            // Menacing particles on either side of the player
                            serverWorld.method_65096(ErModParticles.MENACING, player.method_23317() + right.field_1352 * 0.5, player.method_23318() + 1.6, player.method_23321() + right.field_1350 * 0.5, 1, 0.0, 0.0, 0.0, 0.0);
                            // Only the x and z parts of the side vectors are used, so the two
                            // particles sit half a block to either side at height 1.6, whatever
                            // the pitch.
                            serverWorld.method_65096(ErModParticles.MENACING, player.method_23317() + left.field_1352 * 0.5, player.method_23318() + 1.6, player.method_23321() + left.field_1350 * 0.5, 1, 0.0, 0.0, 0.0, 0.0);
                        }
                    }
                }
            }
            ar = class_1269.field_5812;
        } else {
            // --- GRAPPLE (Normal Right Click) ---
            if (!hasHamonCharge(player)) {
                if (!world.method_8608()) {
                    player.method_7353(class_2561.method_43470("Requires Hamon!"), true);
                }
                ar = class_1269.field_5814;
            } else {
                // This is the same stack cooldown the Hamon charge sets, so a fresh charge holds
                // off the grapple for 60 ticks.
                if (player.method_7357().method_7904(stack))
                    ar = class_1269.field_5814;
                else {
                    if (!world.method_8608() && world instanceof class_3218 serverWorld) {
                        boolean hitBlock = fireGrapple(serverWorld, player);

                        // A miss still costs a 40-tick cooldown, so failed shots cannot be
                        // spammed.
                        player.method_7357().method_62835(stack, hitBlock ? COOLDOWN_HIT : COOLDOWN_MISS);
                        // Runs whether or not the grapple hit a block.
                        pushNearbyEntities(serverWorld, player);

                        if (player instanceof class_3222 serverPlayer) {
                            if (hitBlock) {
                                ErAdvancements.grantGrapple(serverPlayer);
                            }

                            boolean hasMetalBar = false;
                            // Checks the 11×11×11 cube (1331 positions) around the player's block
                            // position; the three breaks stop the scan at the first matching
                            // block.
                            for (int x = -5; x <= 5; x++) {
                                for (int y = -5; y <= 5; y++) {
                                    for (int z = -5; z <= 5; z++) {
                                        class_2338 bp = player.method_24515().method_10069(x, y, z);
                                        if (serverWorld.method_8320(bp).method_27852(class_2246.field_10576)) {
                                            hasMetalBar = true;
                                            break;
                                        }
                                    }
                                    if (hasMetalBar) break;
                                }
                                if (hasMetalBar) break;
                            }

                            if (hasMetalBar) {
                                ErAdvancements.grantGrappleNearMetalBar(serverPlayer);
                            }
                        }
                    }
                    ar = class_1269.field_5812;
                }
            }
        }
        return ar;
    }

    private boolean hasHamonCharge(class_1297 entity) {
        boolean hasCharge = false;
        if (entity instanceof class_1309 livingEntity) {
            if (livingEntity.method_6059(ErModMobEffects.HAMON))
                hasCharge = true;
        }
        return hasCharge;
    }

    private boolean fireGrapple(class_3218 world, class_1657 player) {
        // The ray starts at eye height above the player's position, not at the feet.
        class_243 eyePos = player.method_73189().method_1031(0.0, player.method_5751(), 0.0);
        class_243 lookVec = player.method_5720().method_1029();
        double maxRange = 40.0;

        // The ray ends maxRange blocks along the normalized look vector, so blocks beyond 40 count
        // as a miss.
        class_3959 rayCtx = new class_3959(
                eyePos, eyePos.method_1019(lookVec.method_1021(maxRange)),
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348,
                player
        );
        class_3965 hit = world.method_17742(rayCtx);

        // Only a block hit pulls the player; any other result sends "Block Too Far", and the false
        // return makes the caller use COOLDOWN_MISS.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_243 hitPos = hit.method_17784();
            drawBeam(world, eyePos, hitPos);
            world.method_8396(null, player.method_24515(), class_3417.field_14706, class_3419.field_15248, (float) ErModConfig.getDouble("hermit_sound_volume", 1.0), 1.0f);

            // Pull the player toward the hit point, stronger for longer distances
            class_243 dir = hitPos.method_1020(player.method_73189()).method_1029();
            double dist = player.method_73189().method_1022(hitPos);
            // Strength grows with distance and is capped at 4.0: at 0 blocks it is 1.5, at 30
            // blocks 1.5 + 2 = 3.5, and from 37.5 blocks on the cap applies.
            double strength = Math.min(4.0, 1.5 + (dist / 15.0));
            // The pull replaces the player's current velocity instead of adding to it.
            player.method_18799(dir.method_1021(strength));
            player.field_6037 = true;
            return true;
        } else {
            player.method_7353(class_2561.method_43470("Block Too Far"), true);
            return false;
        }
    }

    private void drawBeam(class_3218 world, class_243 start, class_243 end) {
        class_243 diff = end.method_1020(start);
        double length = diff.method_1033();
        // Each step is half a block along the beam.
        class_243 step = diff.method_1029().method_1021(0.5);
        class_243 point = start;

        // One burst of 3 particles is drawn per half block, starting at the eyes; a 10-block beam
        // gives bursts at i = 0, 0.5, …, 9.5, which is 20 bursts, the last half a block short of
        // the hit point.
        for (double i = 0; i < length; i += 0.5) {
            world.method_65096(class_11978.method_74410(class_2398.field_11216, 0.0F), point.field_1352, point.field_1351, point.field_1350, 3, 0.1, 0.1, 0.1, 0.02);
            point = point.method_1019(step);
        }
    }

    private void pushNearbyEntities(class_3218 world, class_1657 player) {
        double radius = 2.0;
        class_243 center = player.method_73189();
        // Collects every entity whose box touches the player's bounding box grown by 2 blocks on
        // each side.
        for (class_1297 target : world.method_18467(class_1297.class, player.method_5829().method_1014(radius))) {
            if (target != player) {
                // The direction is normalized in 3D, so a target above or below the player gets a
                // smaller horizontal push.
                class_243 dir = target.method_73189().method_1020(center).method_1029();
                // The push is added to the target's existing velocity: the x and z of the outward
                // direction plus a fixed 0.3 upward.
                target.method_5762(dir.field_1352, 0.3, dir.field_1350);
                world.method_65096(class_2398.field_11215, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 5, 0.2, 0.2, 0.2, 0.05);
            }
        }
    }

    public void inventoryTick(class_1799 itemstack, class_1937 world, class_1297 entity, @Nullable class_1304 slot) {
    }
}
