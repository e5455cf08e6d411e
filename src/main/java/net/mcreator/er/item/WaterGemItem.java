/*
 * A single-stack item whose right-click on the server does one of two water moves, and whose
 * inventory tick gives passive effects. A use first checks the stack's cooldown. Sneaking then
 * picks the delayed dive attack, and not sneaking picks the immediate shark dash. Both moves set
 * their cooldown before acting and schedule their damage through ErMod.queueServerWork. The
 * passive tick keeps two static maps keyed by player UUID, each holding the game time at which a
 * fire extinguish or the Ol' Tricks check may next run.
 */
package net.mcreator.er.item;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.network.PlayerAnimMessage;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class WaterGemItem extends class_1792 {

    /**
     * Cooldowns are in ticks at the rate the dive comment uses (800 is 40 seconds), so the dash
     * waits 10 seconds and the fire extinguish waits 20.
     */
    private static final int SHARK_DASH_COOLDOWN = 200;
    private static final int DIVE_ATTACK_COOLDOWN = 800;
    private static final int FIRE_RESIST_COOLDOWN = 400;
    /**
     * Maps a player UUID to the first game time at which the next extinguish may fire; a missing
     * entry reads as 0, so a player's first extinguish is always allowed.
     */
    private static final Map<UUID, Long> FIRE_COOLDOWNS = new ConcurrentHashMap<>();
    private static final Map<UUID, Long> OL_TRICKS_COOLDOWNS = new ConcurrentHashMap<>();

    public WaterGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The client returns the same result the server gives on success and leaves all effects to
        // the server; only server players go on, because the animation packets and advancements
        // are sent to one.
        if (world.method_8608()) return class_1269.field_5812;
        if (!(player instanceof class_3222 sp)) return class_1269.field_5814;
        class_1799 stack = player.method_5998(hand);

        // Check if already on cooldown
        if (player.method_7357().method_7904(stack)) {
            return class_1269.field_5814;
        }

        // Sneaking: dive attack, otherwise shark dash
        if (player.method_5715()) {
            // The casts hold because the client case has already returned.
            return handleDiveAttack((class_3218)world, sp, stack);
        } else {
            return handleSharkDash((class_3218)world, sp, stack);
        }
    }

    private class_1269 handleSharkDash(class_3218 world, class_3222 player, class_1799 stack) {
        // The dash needs both checks to pass; a failure returns before the cooldown is set, so
        // nothing is spent.
        if (!player.method_5799() || !player.method_5681()) {
            return class_1269.field_5814;
        }

        // The cooldown is set before the move, so any later click is rejected by the check in
        // method_7836.
        player.method_7357().method_62835(stack, SHARK_DASH_COOLDOWN);

        // Calculate forward direction based on player's look
        class_243 look = player.method_5720();
        class_243 forward = new class_243(look.field_1352, 0, look.field_1350).method_1029();

        // If player is not looking in a horizontal direction, use a default direction
        if (forward.method_1027() < 0.01) {
            forward = new class_243(0, 0, -1); // Default to north if looking straight up/down
        }

        // Spawn particles in front of player
        class_243 particlePos = player.method_33571().method_1019(look.method_1021(1.5));
        world.method_65096(
            ErModParticles.WATERSPIN,
            particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
            1, 0, 0, 0, 0
        );

        // Play dash sound
        world.method_8396(null, player.method_24515(), class_7923.field_41172.method_63535(class_2960.method_60654("minecraft:entity.evoker_fangs.attack")), class_3419.field_15250, 1, 1);

        // Set velocity (adjust values to tune the dash)
        player.method_18800(look.field_1352 * 2, look.field_1351 *0.5, look.field_1350 * 2);
        // The velocity is the look vector scaled by 2 sideways and by 0.5 upward; for example,
        // looking level along -Z gives (0, 0, -2).
        player.field_6037 = true; // Force velocity update to client

        // Apply damage to entities hit
        ErMod.queueServerWork(2, () -> {
            // This runs two ticks after the dash, so the hitbox is taken where the velocity has
            // carried the player; a dead player deals no damage and gets no advancement.
            if(!player.method_5805()) return;
            // The box grows by 2 blocks on each side; each living entity in it takes 2 damage, or
            // 4 in total when it is in water.
            class_238 dashHitbox = player.method_5829().method_1014(2.0);
            for(class_1297 e : world.method_8335(player, dashHitbox)) {
                if(e instanceof class_1309 entityLivingBase && e != player) {
                    // Base damage
                    entityLivingBase.method_64419(world.method_48963().method_48831(), 2f);
                    // Extra damage to targets in water
                    if (entityLivingBase.method_5799()) {
                        entityLivingBase.method_64419(world.method_48963().method_48831(), 2f);
                    }
                }
            }
            // This is granted on every dash that reaches this task, whether or not anything was
            // hit.
            ErAdvancements.grantMunchAndCrunch(player);
        });

        return class_1269.field_5812;
    }

    private class_1269 handleDiveAttack(class_3218 world, class_3222 player, class_1799 stack) {


        // 40-second cooldown
        player.method_7357().method_62835(stack, DIVE_ATTACK_COOLDOWN);
        // Both effects last 30 ticks, longer than the 25-tick strike delay, and the strike task
        // removes them early.
        player.method_6092(new class_1293(class_1294.field_5909, 30, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5901, 30, 0, false, false));

        // Put ender pearls on cooldown
        cooldownEnderpearls(player);

        // Dive animation now, splash at 0.75s
        int entityId = player.method_5628();
        // The dive animation goes to every server player within 30 blocks, the user included,
        // because the box is built around the user.
        for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(30))) {
            ServerPlayNetworking.send(other, new PlayerAnimMessage(entityId, "er:animation.model.swimattack", false));
        }
        // At 15 ticks (0.75 s), the flag passed to method_5684 is turned on and the player joins
        // ErMod.INVULNERABLE_WINDOWS until the strike task runs.
        ErMod.queueServerWork(15, () -> {
            if(!player.method_5805()) return;
            player.method_5684(true);
            ErMod.INVULNERABLE_WINDOWS.add(player);
            class_243 look = player.method_5720();
            class_243 forward = new class_243(look.field_1352, 0, look.field_1350).method_1029();
            if (forward.method_1027() < 0.01) {
                forward = new class_243(0, 0, -1);
            }
            class_243 particlePos = player.method_33571().method_1019(look.method_1021(1.5));
            world.method_65096(ErModParticles.WATERHFX, particlePos.field_1352,particlePos.field_1351,particlePos.field_1350,1,0,0,0,0);
            world.method_8396(null, player.method_24515(), class_3417.field_14810, class_3419.field_15250, 1, 1);
        });

        // Teleport & strike at 1.25s
        ErMod.queueServerWork(25, () -> {
            // Removal comes before the alive check, so a player who died between the two tasks
            // does not stay in the set.
            ErMod.INVULNERABLE_WINDOWS.remove(player);
            if (!player.method_5805()) return;

            class_238 searchBox = player.method_5829().method_1014(7.0);
            class_1309 nearest = null;
            double closestDist = Double.MAX_VALUE;

            // This keeps the entity with the smallest method_5858 value within 7 blocks; the
            // strict comparison keeps the first one found when two tie.
            for (class_1297 e : world.method_8335(player, searchBox)) {
                if (e instanceof class_1309 le && e != player) {
                    double dist = player.method_5858(e);
                    if (dist < closestDist) {
                        closestDist = dist;
                        nearest = le;
                    }
                }
            }

            // These clean-ups run whether or not a target was found.
            player.method_6016(class_1294.field_5909);
            player.method_6016(class_1294.field_5901);
            player.method_5684(false);
            if(nearest != null) {
                class_243 tpPos = nearest.method_73189();
                // The player moves to the target's position, so the 2-block strike box is centred
                // on the target; a miss ends here with only the cooldowns spent.
                player.method_5859(tpPos.field_1352, tpPos.field_1351, tpPos.field_1350);

                // Play attack animation
                for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(30))) {
                    ServerPlayNetworking.send(other, new PlayerAnimMessage(entityId, "er:animation.model.swimattacksuccess", false));
                }

                class_238 strikeBox = player.method_5829().method_1014(2);
                for(class_1297 e : world.method_8335(player, strikeBox)) {
                    // Each living entity in the box takes 6 damage, or 8 when it is in water, and
                    // gets a splash at half its height.
                    if(e instanceof class_1309 entityLivingBase && e!=player) {
                        // Base damage
                        entityLivingBase.method_64419(world.method_48963().method_48831(), 6f);
                        // Extra damage to targets in water
                        if (entityLivingBase.method_5799()) {
                            entityLivingBase.method_64419(world.method_48963().method_48831(), 2f);
                        }

                        world.method_65096(ErModParticles.WATERHFX, entityLivingBase.method_23317(), entityLivingBase.method_23318() + entityLivingBase.method_17682() / 2, entityLivingBase.method_23321(),1,0,0,0,0);
                    }
                }
                world.method_8396(null, player.method_24515(), ErModSounds.WATERSPLASH, class_3419.field_15250, 1, 1);

                // This is granted only when a target was found.
                ErAdvancements.grantFoundEm(player);
            }

        });

        return class_1269.field_5812;
    }

    private void cooldownEnderpearls(class_1657 player) {
        // During the dive, every inventory slot holding an ender pearl gets a 600-tick cooldown,
        // which is 30 seconds.
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 invStack = player.method_31548().method_5438(slot);
            // If it's an Ender Pearl, put it on cooldown
            if (invStack.method_31574(class_1802.field_8634)) {
                player.method_7357().method_62835(invStack, 600);
            }

        }
    }

    // Passive Effects
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        if (!(entity instanceof class_3222 player)) return;
        // Effects while in water
        if (player.method_5799()) {
            // Both water effects last 40 ticks and are given again on each call while the player
            // is in water.
            player.method_6092(new class_1293(class_1294.field_5904,40,0,false,false));
            player.method_6092(new class_1293(class_1294.field_5917, 40, 0, false, false));
        }
        // Extinguish fire, limited by a cooldown
        long gameTime = world.method_75260();
        // The extinguish runs only while the player is burning and the game time has reached the
        // stored time. For example, at game time 1000 it fires, gives 400 ticks of the effect and
        // stores 1400, so burning again at 1200 is ignored.
        if (player.method_5809() && gameTime >= FIRE_COOLDOWNS.getOrDefault(player.method_5667(), 0L)) {
            player.method_5646();
            world.method_8396(null, player.method_24515(), class_3417.field_15222, class_3419.field_15250, 1, 1);
            player.method_6092(new class_1293(class_1294.field_5918, FIRE_RESIST_COOLDOWN, 0, false, true));
            FIRE_COOLDOWNS.put(player.method_5667(), gameTime + FIRE_RESIST_COOLDOWN);
            // Check if player is near another player with a fire gem in their inventory, grant Ol' Tricks advancement
            if (gameTime >= OL_TRICKS_COOLDOWNS.getOrDefault(player.method_5667(), 0L)) {
                // This check runs only inside the extinguish branch and at most once per 100 ticks
                // per player. It scans each other server player within 20 blocks, and break only
                // stops scanning that one player's inventory.
                for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(20))) {
                    if (other == player) continue;
                    for (int i = 0; i < other.method_31548().method_5439(); i++) {
                        class_1799 stackInSlot = other.method_31548().method_5438(i);
                        if (stackInSlot.method_31574(ErModItems.FIRE_GEM)) {
                            ErAdvancements.grantOlTricks(player);
                            OL_TRICKS_COOLDOWNS.put(player.method_5667(), gameTime + 100);
                            break;
                        }
                    }
                }
            }
        }
    }
}
