/*
 * Gives a sneak-or-not right-click weapon with two timed server-side abilities and a passive
 * inventory tick. Using it on the server first checks the stack's cooldown, then runs either a
 * repeating water spray or a delayed forward lunge. Both abilities set the same stack cooldown, so
 * using one also blocks the other until it expires. Each ability sends an animation message to
 * nearby players and grants an advancement when it hits or kills something. While held anywhere in
 * the inventory, the tick handler buffs the player under one world condition and puts out fire on
 * a per-player timer kept in a static map.
 */
package net.mcreator.er.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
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
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A stack can hold only one of these, set through the properties passed to the constructor.
 */
public class SharkAttackGemItem extends class_1792 {

    /**
     * Cooldown lengths for the two abilities, in ticks: 400 for the spray and 600 for the lunge.
     */
    private static final int WATER_SPRAY_COOLDOWN = 400;
    private static final int SHARK_PIERCE_COOLDOWN = 600;
    /**
     * Smallest gap between two fire quenches for one player, measured in the same units as the
     * world time read in the tick handler.
     */
    private static final int FIRE_RESIST_COOLDOWN = 200;

    /**
     * Maps each player's UUID to the earliest time their next quench may happen. It is static, so
     * one map is shared by every stack and every player. It is concurrent, and no entries are ever
     * removed from it here.
     */
    private static final Map<UUID, Long> FIRE_COOLDOWNS = new ConcurrentHashMap<>();

    public SharkAttackGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    /**
     * Does nothing on the client side and fails for any user that is not a server player. It also
     * fails while the stack is cooling down. Otherwise sneaking picks the lunge and standing picks
     * the spray, and both return the handler's result.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world.method_8608()) return class_1269.field_5812;
        if (!(player instanceof class_3222 sp)) return class_1269.field_5814;

        class_1799 stack = player.method_5998(hand);

        if (player.method_7357().method_7904(stack)) {
            return class_1269.field_5814;
        }

        if (player.method_5715()) {
            return handleSharkPierce((class_3218) world, sp, stack);
        } else {
            return handleWaterSpray((class_3218) world, sp, stack);
        }
    }

    /**
     * Sets the cooldown first, so a second use during the spray is refused by the check in the use
     * method.
     */
    private class_1269 handleWaterSpray(class_3218 world, class_3222 player, class_1799 stack) {
        player.method_7357().method_62835(stack, WATER_SPRAY_COOLDOWN);

        int entityId = player.method_5628();
        // The start and stop animation messages go to every server player inside a box grown 30
        // blocks around the user. The user is inside that box, so they receive it too.
        for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(30.0))) {
            ServerPlayNetworking.send(other, new PlayerAnimMessage(entityId, "er:animation.model.watergun", false));
        }

        // The hit timers and the kill set belong to this one spray; they are captured by the task
        // and dropped when it ends.
        Map<UUID, Long> nearHits = new HashMap<>();
        Map<UUID, Long> farHits = new HashMap<>();
        Set<UUID> killedEntities = new HashSet<>();

        // Reschedules itself every tick for up to 80 ticks while the player is alive
        Runnable task = new Runnable() {
            // Counts runs of this task. The first run happens right away with tick 1, and each
            // later run is one server tick after the previous one.
            int tick = 0;

            public void run() {
                tick++;
                // Ends after 80 active ticks, or sooner if the user dies. It sends the stop form
                // of the animation message and grants the advancement if the spray killed at least
                // one entity. Returning here without re-queueing is what ends the loop.
                if (tick > 80 || !player.method_5805()) {
                    for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(30.0))) {
                        ServerPlayNetworking.send(other, new PlayerAnimMessage(entityId, "er:animation.model.watergun", true));
                    }
                    if (!killedEntities.isEmpty()) {
                        ErAdvancements.grantPewPewPew(player);
                    }
                    return;
                }

                class_243 look = player.method_5720();
                class_243 forward = new class_243(look.field_1352, 0.0, look.field_1350).method_1029();
                if (forward.method_1027() < 0.01) {
                    forward = new class_243(0.0, 0.0, -1.0);
                }
                class_243 right = forward.method_1036(new class_243(0.0, 1.0, 0.0)).method_1029();
                right.method_1021(-1.0);

                // A splash particle every fifth tick, placed 2 blocks along the look direction and
                // one block below eye height.
                if (tick % 5 == 0) {
                    class_243 sprayPos = player.method_33571().method_1019(look.method_1021(2.0));
                    world.method_65096(
                        ErModParticles.WATERSPLASH,
                        sprayPos.field_1352, sprayPos.field_1351 - 1.0, sprayPos.field_1350,
                        1, 0.0, 0.0, 0.0, 0.0
                    );
                }

                if (tick <= 80 && (tick % 2 == 0 || tick % 3 == 0)) {
                    // Draws the beam as 20 points from 0.5 to 10 blocks along the look vector.
                    // Each point gets five dust particles: the centre, plus 0.3 to either side on
                    // x and on y, so 100 particles per drawn tick.
                    for (double d = 0.5; d <= 10.0; d += 0.5) {
                        class_243 p = player.method_33571().method_1019(look.method_1021(d));
                        world.method_65096(new class_2390(8900331, 1.5F), p.field_1352, p.field_1351, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
                        world.method_65096(new class_2390(8900331, 1.5F), p.field_1352 + 0.3, p.field_1351, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
                        world.method_65096(new class_2390(8900331, 1.5F), p.field_1352 - 0.3, p.field_1351, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
                        world.method_65096(new class_2390(8900331, 1.5F), p.field_1352, p.field_1351 + 0.3, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
                        world.method_65096(new class_2390(8900331, 1.5F), p.field_1352, p.field_1351 - 0.3, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
                    }
                }

                // Damage is checked only on even ticks, since every multiple of 4 is also even.
                if (tick % 2 == 0 || tick % 4 == 0) {
                    class_243 eyePos = player.method_33571();
                    class_243 toPos = eyePos.method_1031(look.field_1352 * 10.0, look.field_1351 * 10.0, look.field_1350 * 10.0);
                    // The search box is the user's box stretched 10 blocks along the look vector
                    // and grown by 1. The precise test below then requires the target's box, grown
                    // by 0.3, to cross the 10-block segment from the eyes.
                    class_238 searchBox = player.method_5829().method_18804(look.method_1021(10.0)).method_1014(1.0);

                    for (class_1297 e : world.method_8335(player, searchBox)) {
                        if (!(e instanceof class_1309) || e == player) continue;

                        Optional<class_243> hit = e.method_5829().method_1014(0.3).method_992(eyePos, toPos);
                        if (!hit.isPresent()) continue;

                        // squared distance: hits within 4 blocks count as near
                        double dist = eyePos.method_1025(hit.get());
                        UUID eid = e.method_5667();

                        if (dist <= 16.0) {
                            long lastHit = nearHits.getOrDefault(eid, 0L);
                            // Near targets take 4 damage at most once per 12 ticks. The stored
                            // last hit starts at 0, so a target in range from the start is first
                            // hit at tick 12, then at 24 and so on up to 72. That makes 6 hits,
                            // for 24 damage in total.
                            if (tick - lastHit >= 12L) {
                                ((class_1309) e).method_64419(world.method_48963().method_48831(), 4.0F);
                                if (!((class_1309) e).method_5805()) {
                                    // Recorded by UUID in a set, so an entity counts once however
                                    // many hits land after it dies.
                                    killedEntities.add(e.method_5667());
                                }
                                world.method_65096(ErModParticles.WATERHFX, ((class_1309) e).method_23317(),
                                    ((class_1309) e).method_23318() + ((class_1309) e).method_17682() / 2.0F,
                                    ((class_1309) e).method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                                nearHits.put(eid, (long) tick);
                            }
                        } else {
                            // Far targets use their own map, taking 2 damage at most once per 6
                            // ticks: ticks 6, 12 and so on up to 78, so 13 hits. Moving between
                            // the near and far bands does not reset the other band's timer.
                            long lastHit = farHits.getOrDefault(eid, 0L);
                            if (tick - lastHit >= 6L) {
                                ((class_1309) e).method_64419(world.method_48963().method_48831(), 2.0F);
                                if (!((class_1309) e).method_5805()) {
                                    killedEntities.add(e.method_5667());
                                }
                                world.method_65096(ErModParticles.WATERHFX, ((class_1309) e).method_23317(),
                                    ((class_1309) e).method_23318() + ((class_1309) e).method_17682() / 2.0F,
                                    ((class_1309) e).method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                                farHits.put(eid, (long) tick);
                            }
                        }
                    }
                }

                // Re-queues the same task object, so the tick counter and maps carry over to the
                // next tick.
                ErMod.queueServerWork(1, this);
            }
        };

        // Runs the first tick now rather than queueing it, so the beam starts on the tick the item
        // is used.
        task.run();
        return class_1269.field_5812;
    }

    /**
     * Sets the cooldown and stuns the user for 10 ticks, which matches the 10-tick delay before
     * the lunge runs.
     */
    private class_1269 handleSharkPierce(class_3218 world, class_3222 player, class_1799 stack) {
        player.method_7357().method_62835(stack, SHARK_PIERCE_COOLDOWN);

        player.method_6092(new class_1293(ErModMobEffects.STUNNED, 10, 0, false, false));

        int entityId = player.method_5628();
        for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(30.0))) {
            ServerPlayNetworking.send(other, new PlayerAnimMessage(entityId, "er:animation.model.sharkdive", false));
        }

        // A one-element array lets the lambda record a hit, because a local variable captured by a
        // lambda cannot be reassigned.
        final boolean[] hitTarget = new boolean[1];

        ErMod.queueServerWork(10, () -> {
            // If the user died during the delay, nothing runs, so no velocity, damage or
            // advancement happens.
            if (!player.method_5805()) return;

            player.method_6016(class_1294.field_5909);
            player.method_6016(class_1294.field_5901);

            class_243 look = player.method_5720();
            class_243 forward = new class_243(look.field_1352, 0.0, look.field_1350).method_1029();
            if (forward.method_1027() < 0.01) {
                forward = new class_243(0.0, 0.0, -1.0);
            }

            class_243 piercePos = player.method_33571().method_1019(look.method_1021(2.0));
            world.method_65096(ErModParticles.WATERPIERCE, piercePos.field_1352, piercePos.field_1351, piercePos.field_1350, 1, 0.0, 0.0, 0.0, 0.0);

            // Replaces the user's velocity with 2.5 times the look vector horizontally and 0.3
            // times it vertically. Setting field_6037 afterwards flags that velocity as changed,
            // so it is sent to the client.
            player.method_18800(look.field_1352 * 2.5, look.field_1351 * 0.3, look.field_1350 * 2.5);
            player.field_6037 = true;

            class_243 eyePos = player.method_33571();
            class_243 toPos = eyePos.method_1031(look.field_1352 * 7.0, look.field_1351 * 7.0, look.field_1350 * 7.0);

            // Same segment test as the spray but 7 blocks long, measured from where the user
            // stands when the lunge fires. Every living entity it crosses takes 6 damage once.
            class_238 searchBox = player.method_5829().method_18804(look.method_1021(7.0)).method_1014(1.0);
            for (class_1297 e : world.method_8335(player, searchBox)) {
                if (!(e instanceof class_1309) || e == player) continue;

                Optional<class_243> hit = e.method_5829().method_1014(0.3).method_992(eyePos, toPos);
                if (hit.isPresent()) {
                    hitTarget[0] = true;
                    ((class_1309) e).method_64419(world.method_48963().method_48831(), 6.0F);
                    world.method_65096(ErModParticles.WATERHFX, ((class_1309) e).method_23317(),
                        ((class_1309) e).method_23318() + ((class_1309) e).method_17682() / 2.0F,
                        ((class_1309) e).method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
                }
            }

            // The advancement is granted once per lunge, however many entities were hit.
            if (hitTarget[0]) {
                ErAdvancements.grantNoNeedWater(player);
            }
        });

        return class_1269.field_5812;
    }

    /**
     * Runs for server players only; the stack may be in any slot, since the slot is not checked.
     */
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 equipmentSlot) {
        if (!(entity instanceof class_3222 player)) return;

        // While this condition holds, five effects are refreshed every tick for 60 ticks with
        // particles hidden. The third effect is at amplifier 1 and the rest at 0, so they run out
        // 60 ticks after the condition stops.
        if (player.method_5799()) {
            player.method_6092(new class_1293(class_1294.field_5923, 60, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5904, 60, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5917, 60, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 60, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5900, 60, 0, false, false));
        }

        long now = world.method_75260();
        // The quench fires only while the player burns and the stored time has passed. An absent
        // entry reads as 0, which lets the first quench happen at once.
        if (player.method_5809() && now >= FIRE_COOLDOWNS.getOrDefault(player.method_5667(), 0L)) {
            player.method_5646();
            world.method_8396(null, player.method_24515(), class_3417.field_15222, class_3419.field_15250, 1.0F, 1.0F);
            player.method_6092(new class_1293(class_1294.field_5918, 400, 0, false, true));
            // Example: a quench at time 1000 stores 1200, so burning at 1100 is ignored and the
            // next quench can happen at 1200. The effect granted just before lasts 400 ticks and
            // shows its particles.
            FIRE_COOLDOWNS.put(player.method_5667(), now + FIRE_RESIST_COOLDOWN);
        }
    }
}
