/*
 * Implements a gem item that, held in the offhand with a sword in the main hand, turns the use
 * action into a chain of melee abilities tracked per player. The use override checks the hand
 * setup and the item cooldown. It then sends a shift use to the dash and a plain use to the
 * stacking thrust, which picks its stage from the player's YasuoData. Most hits are resolved a few
 * ticks later through ErMod.queueServerWork, so their stack changes land after the use has
 * returned. All per-player state lives in static concurrent maps keyed by UUID and shared by every
 * instance of the item; the per-tick override applies expiry and a health-drop absorption buff.
 */
package net.mcreator.er.item;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.entity.SlotMachineEntity;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.network.ImpactFrameMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.minecraft.class_10712;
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
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class YasuoGemItem extends class_1792 {

    // =========================================================================
    // ABILITY COOLDOWNS (ticks)
    // =========================================================================
    private static final int STEEL_TEMPEST_MISS_COOLDOWN = 60;
    /**
     * A landed thrust replaces the 60-tick miss cooldown with this shorter one, because the thrust
     * sets the miss cooldown first and lowers it only once the delayed hit check succeeds.
     */
    private static final int STEEL_TEMPEST_HIT_COOLDOWN = 40;
    /**
     * Per-target lockout for the dash: after hitting an entity, the same player cannot dash to
     * that entity again for 200 ticks, though other targets stay open.
     */
    private static final int SWEEPING_BLADE_ENTITY_COOLDOWN = 200;
    private static final int WIND_WINDOW_TICKS = 60;      // 3s to use wind after stack 2
    private static final int STACK_EXPIRE_TICKS = 200;    // 10s stack reset
    private static final int POST_DASH_WINDOW_TICKS = 100; // 5s to use dash-bonus M2

    /**
     * Combo state per player UUID, created lazily by getData on first ability use.
     */
    private static final Map<UUID, YasuoData> PLAYER_DATA = new ConcurrentHashMap<>();
    /**
     * Outer key is the dashing player and inner key the target; the value is the game tick until
     * which that pair is blocked.
     */
    private static final Map<UUID, Map<UUID, Long>> DASH_COOLDOWNS = new ConcurrentHashMap<>();

    // =========================================================================
    // ABSORPTION COOLDOWN
    // =========================================================================
    private static final int ABSORPTION_COOLDOWN = 800;
    /**
     * Tick from which each player may next receive the absorption buff.
     */
    private static final Map<UUID, Long> ABSORPTION_COOLDOWNS = new ConcurrentHashMap<>();
    /**
     * Health seen on the previous tick call, used to detect a drop between calls.
     */
    private static final Map<UUID, Float> PREV_HEALTH = new ConcurrentHashMap<>();

    // =========================================================================
    // PLAYER DATA
    // =========================================================================
    private static class YasuoData {
        /**
         * Stage selection reads windActive before stack, so a stack of 2 only matters together
         * with the wind flag.
         */
        int stack = 0;
        boolean windActive = false;
        /**
         * Expiry fields hold absolute game ticks, compared against the world time in checkExpiry.
         */
        long windExpireTick = 0;
        long stackExpireTick = 0;
        /**
         * Set by a landed dash; on the next plain use it takes priority over every other stage.
         */
        boolean postDashReady = false;
        long postDashExpireTick = 0;
    }

    public YasuoGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // On the client the use is reported as handled with nothing done, since all ability logic
        // runs on the server.
        if (world.method_8608()) return class_1269.field_5812;
        if (!(player instanceof class_3222 serverPlayer)) return class_1269.field_5814;

        // Requires a sword in the main hand and this same item in the offhand, so holding the gem
        // in the main hand fails here.
        if (!canUseAbility(player)) return class_1269.field_5814;

        class_1799 stack = player.method_5998(hand);
        // An active cooldown on this stack blocks every ability, which is how the cooldowns set by
        // the handlers gate the next use.
        if (player.method_7357().method_7904(stack)) return class_1269.field_5814;

        // Shift use dashes toward a target; a plain use runs the thrust chain.
        if (player.method_5715()) {
            return handleSweepingBlade((class_3218) world, serverPlayer, stack);
        } else {
            return handleSteelTempest((class_3218) world, serverPlayer, stack);
        }
    }

    private boolean canUseAbility(class_1657 player) {
        class_1799 mainHand = player.method_6047();
        if (!isSword(mainHand.method_7909())) return false;
        return player.method_6079().method_31574(this);
    }

    private boolean isSword(class_1792 item) {
        if (item == class_1802.field_8091 || item == class_1802.field_8528 || item == class_1802.field_8371
                || item == class_1802.field_8845 || item == class_1802.field_8802 || item == class_1802.field_22022) return true;
        // Any other item counts as a sword only when the path part of its registry id contains
        // copper_sword, whatever its namespace.
        String id = class_7923.field_41178.method_10221(item).method_12832();
        return id.contains("copper_sword");
    }

    private YasuoData getData(class_1657 player) {
        return PLAYER_DATA.computeIfAbsent(player.method_5667(), k -> new YasuoData());
    }

    // =========================================================================
    // STEEL TEMPEST (M2)
    // =========================================================================
    private class_1269 handleSteelTempest(class_3218 world, class_3222 player, class_1799 stack) {
        YasuoData data = getData(player);
        // Expiry is applied first so that a lapsed wind window, stack or dash bonus cannot choose
        // the stage below.
        checkExpiry(world, data);

        // The order sets priority: a pending dash bonus beats an open wind window, which beats
        // stack 1.
        if (data.postDashReady) {
            return handlePostDashM2(world, player, stack, data);
        }

        if (data.windActive) {
            return handleSteelTempestStack3(world, player, stack, data);
        }

        if (data.stack == 1) {
            return handleSteelTempestStack1(world, player, stack, data);
        }

        return handleSteelTempestStack0(world, player, stack, data);
    }

    // Stack 0 — on hit: stack 1 and shorter cooldown, on miss: 3s cooldown
    private class_1269 handleSteelTempestStack0(class_3218 world, class_3222 player, class_1799 stack, YasuoData data) {
        // The miss cooldown is set up front; the delayed check lowers it to the hit cooldown only
        // when something is hit.
        player.method_7357().method_62835(stack, STEEL_TEMPEST_MISS_COOLDOWN);
        data.stack = 0;

        sendAnimAndSound(world, player, "er:animation.model.yasuoslash", ErModSounds.YASUO_M2_USE);
        world.method_8396(null, player.method_24515(), ErModSounds.YASUO_POKE_FIRST, class_3419.field_15250, 1.0F, 1.0F);

        // The hit is checked 6 ticks later, and the lambda holds the same YasuoData object, so its
        // updates land even though the use has already returned.
        ErMod.queueServerWork(6, () -> {
            if (!player.method_5805()) return;
            class_1309 hit = findEntityInFront(world, player, 4.0);
            if (hit != null) {
                hit.method_64419(world.method_48963().method_48831(), 4.0F);
                world.method_65096(ErModParticles.SHOCKWAVE, hit.method_23317(), hit.method_23318() + hit.method_17682() / 2.0f, hit.method_23321(), 1, 0, 0, 0, 0);
                data.stack = 1;
                data.stackExpireTick = world.method_75260() + STACK_EXPIRE_TICKS;
                // A landed first thrust clears any pending dash bonus.
                data.postDashReady = false;
                player.method_7357().method_62835(stack, STEEL_TEMPEST_HIT_COOLDOWN);
            }
        });

        return class_1269.field_5812;
    }

    // Stack 1 — on hit: reach stack 2 + activate wind, on miss: reset stack (3s cooldown)
    private class_1269 handleSteelTempestStack1(class_3218 world, class_3222 player, class_1799 stack, YasuoData data) {
        // A miss here resets the stack to 0 and closes the wind, so reaching the wind needs two
        // landed thrusts, the second before stack 1 expires.
        player.method_7357().method_62835(stack, STEEL_TEMPEST_MISS_COOLDOWN);

        sendAnimAndSound(world, player, "er:animation.model.yasuoslash", ErModSounds.YASUO_M2_USE);
        world.method_8396(null, player.method_24515(), ErModSounds.YASUO_POKE_SECOND, class_3419.field_15250, 1.0F, 1.0F);

        ErMod.queueServerWork(6, () -> {
            if (!player.method_5805()) return;
            class_1309 hit = findEntityInFront(world, player, 4.0);
            if (hit != null) {
                hit.method_64419(world.method_48963().method_48831(), 4.0F);
                world.method_65096(ErModParticles.SHOCKWAVE, hit.method_23317(), hit.method_23318() + hit.method_17682() / 2.0f, hit.method_23321(), 1, 0, 0, 0, 0);
                data.stack = 2;
                data.windActive = true;
                // The wind window lasts 60 ticks; the next plain use inside it becomes the wind
                // strike, and once it lapses checkExpiry sets the stack back to 0.
                data.windExpireTick = world.method_75260() + WIND_WINDOW_TICKS;
                world.method_8396(null, player.method_24515(), ErModSounds.YASUO_WINDACTIVATE, class_3419.field_15250, 1.0F, 1.0F);
                player.method_7357().method_62835(stack, STEEL_TEMPEST_HIT_COOLDOWN);
            } else {
                data.stack = 0;
                data.windActive = false;
            }
        });

        return class_1269.field_5812;
    }

    // Stack 3 (wind active, stack 2) — AoE 3 blocks damage 7 + levitation II 2s, resets stack
    private class_1269 handleSteelTempestStack3(class_3218 world, class_3222 player, class_1799 stack, YasuoData data) {
        // Unlike the first two thrusts, the wind strike resolves at once rather than through
        // queued work.
        player.method_7357().method_62835(stack, STEEL_TEMPEST_HIT_COOLDOWN);
        sendAnimAndSound(world, player, "er:animation.model.yasuowind", ErModSounds.YASUO_M2_WIND);
        world.method_8396(null, player.method_24515(), ErModSounds.YASUO_POKE_WIND, class_3419.field_15250, 1.0F, 1.0F);

        // The area is the player's bounding box grown by 3 blocks on every side.
        class_238 aoeBox = player.method_5829().method_1014(3.0);
        int playersHit = 0;
        for (class_1297 entity : world.method_8335(player, aoeBox)) {
            // Slot machine entities are skipped before the living check, so the area attack never
            // damages them.
            if (entity instanceof SlotMachineEntity) continue;
            if (!(entity instanceof class_1309 living) || entity == player) continue;
            living.method_64419(world.method_48963().method_48831(), 7.0F);
            living.method_6092(new class_1293(class_1294.field_5902, 40, 1, false, true));
            // Only server players count toward the advancement; other living entities are damaged
            // but not counted.
            if (entity instanceof class_3222) playersHit++;
        }

        // Every wind strike grants Face the Wind, even one that hits nothing, while Crowd Control
        // needs three or more players inside the box.
        ErAdvancements.grantFaceTheWind(player);
        if (playersHit >= 3) ErAdvancements.grantCrowdControl(player);

        data.stack = 0;
        data.windActive = false;
        return class_1269.field_5812;
    }

    // Post-Dash bonus M2 — AoE 3 blocks damage 4, stacks +1
    private class_1269 handlePostDashM2(class_3218 world, class_3222 player, class_1799 stack, YasuoData data) {
        // The flag is cleared before the strike resolves, so each landed dash gives exactly one
        // bonus use.
        player.method_7357().method_62835(stack, STEEL_TEMPEST_HIT_COOLDOWN);
        data.postDashReady = false;

        class_238 aoeBox = player.method_5829().method_1014(3.0);
        for (class_1297 entity : world.method_8335(player, aoeBox)) {
            if (entity instanceof SlotMachineEntity) continue;
            if (!(entity instanceof class_1309 living) || entity == player) continue;
            living.method_64419(world.method_48963().method_48831(), 4.0F);
        }

        // The bonus adds one stack even when nothing is in range, renewing its expiry; from stack 1
        // it jumps straight to stack 2 and opens the wind window, with the stack clamped at 2.
        data.stack++;
        data.stackExpireTick = world.method_75260() + STACK_EXPIRE_TICKS;
        if (data.stack >= 2) {
            data.stack = 2;
            data.windActive = true;
            data.windExpireTick = world.method_75260() + WIND_WINDOW_TICKS;
            world.method_8396(null, player.method_24515(), ErModSounds.YASUO_WINDACTIVATE, class_3419.field_15250, 1.0F, 1.0F);
        }
        return class_1269.field_5812;
    }

    // =========================================================================
    // SWEEPING BLADE (Shift + M2)
    // =========================================================================
    private class_1269 handleSweepingBlade(class_3218 world, class_3222 player, class_1799 stack) {
        // A dash needs a living entity on the 4-block look line; without one the use fails and no
        // cooldown is set.
        class_1309 target = findEntityInFront(world, player, 4.0);
        if (target == null) return class_1269.field_5814;

        Map<UUID, Long> playerDashCooldowns = DASH_COOLDOWNS.computeIfAbsent(player.method_5667(), k -> new ConcurrentHashMap<>());
        UUID targetUUID = target.method_5667();
        // A missing entry defaults to 0, so a target this player has never dashed to is always
        // allowed.
        if (playerDashCooldowns.getOrDefault(targetUUID, 0L) > world.method_75260()) {
            return class_1269.field_5814;
        }

        sendAnimAndSound(world, player, "er:animation.model.yasuodash", ErModSounds.YASUO_SHIFT_M2);
        world.method_8396(null, player.method_24515(), ErModSounds.YASUO_DASH, class_3419.field_15250, 1.0F, 1.0F);

        class_243 look = player.method_5720().method_1029();
        // Velocity is the look vector's horizontal parts times 2 plus a fixed upward 0.3. Looking
        // straight along +x gives (2.0, 0.3, 0.0), while looking straight up gives no horizontal
        // push.
        player.method_18800(look.field_1352 * 2.0, 0.3, look.field_1350 * 2.0);
        player.field_6037 = true;

        // Two ticks later the target is looked up again by its network id, so a target that was
        // removed or died in between takes no damage and sets no lockout or bonus.
        ErMod.queueServerWork(2, () -> {
            if (!player.method_5805()) return;
            class_1297 hitTarget = world.method_8469(target.method_5628());
            if (hitTarget instanceof class_1309 living && living.method_5805()) {
                living.method_64419(world.method_48963().method_48831(), 4.0F);
                // The per-target lockout and the dash bonus are recorded only when the dash hit
                // lands.
                playerDashCooldowns.put(targetUUID, world.method_75260() + SWEEPING_BLADE_ENTITY_COOLDOWN);
                YasuoData data = getData(player);
                data.postDashReady = true;
                data.postDashExpireTick = world.method_75260() + POST_DASH_WINDOW_TICKS;
            }
        });

        return class_1269.field_5812;
    }

    /**
     * Casts a segment of range blocks from the eye along the look vector and returns the living
     * entity whose box, grown by 0.3, the segment enters nearest the eye, or null when none does.
     */
    private class_1309 findEntityInFront(class_3218 world, class_3222 player, double range) {
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5720();
        class_243 toPos = eyePos.method_1031(lookVec.field_1352 * range, lookVec.field_1351 * range, lookVec.field_1350 * range);
        // The broad-phase box is the player's box stretched along the look offset and grown by 1
        // block, so candidates anywhere along the segment are listed.
        class_238 searchBox = player.method_5829().method_18804(lookVec.method_1021(range)).method_1014(1.0);
        class_1309 nearest = null;
        double closestDist = Double.MAX_VALUE;
        for (class_1297 entity : world.method_8335(player, searchBox)) {
            if (entity == player || !(entity instanceof class_1309 living)) continue;
            Optional<class_243> hit = entity.method_5829().method_1014(0.3).method_992(eyePos, toPos);
            if (hit.isPresent()) {
                // Squared distance is enough here because it is only compared to find the nearest
                // hit.
                double dist = eyePos.method_1025(hit.get());
                if (dist < closestDist) { closestDist = dist; nearest = living; }
            }
        }
        return nearest;
    }

    private void checkExpiry(class_3218 world, YasuoData data) {
        // Wind expiry drops the stack from 2 straight to 0.
        if (data.windActive && world.method_75260() >= data.windExpireTick) {
            data.stack = 0;
            data.windActive = false;
        }
        // Stack 1 expires 200 ticks after it was gained or renewed.
        if (data.stack == 1 && world.method_75260() >= data.stackExpireTick) {
            data.stack = 0;
        }
        if (data.postDashReady && world.method_75260() >= data.postDashExpireTick) {
            data.postDashReady = false;
        }
    }

    private void sendAnimAndSound(class_3218 world, class_3222 player, String animId, class_3414 sound) {
        // The animation packet goes to every server player within 30 blocks of the user's box, the
        // user included.
        for (class_3222 p : world.method_18467(class_3222.class, player.method_5829().method_1014(30.0))) {
            ServerPlayNetworking.send(p, new PlayerAnimMessage(player.method_5628(), animId, false));
        }
        world.method_8396(null, player.method_24515(), sound, class_3419.field_15250, 1.0f, 1.0f);
    }

    private void sendImpact(class_3218 world, class_1297 target, String style) {
        ImpactFrameMessage msg = new ImpactFrameMessage(target.method_5628(), style, "impact");
        // The impact packet goes to server players within 20 blocks of the target's box.
        for (class_3222 p : world.method_18467(class_3222.class, target.method_5829().method_1014(20.0))) {
            ServerPlayNetworking.send(p, msg);
        }
    }

    @Override
    public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, class_1304 equipmentSlot) {
        // Only server players get the passive effects and the health tracking.
        if (!(entity instanceof class_3222 player)) return;

        // The two 40-tick effects are reapplied on each call while the gem is in the offhand, so
        // they last only as long as it stays there.
        if (player.method_6079().method_31574(this)) {
            player.method_6092(new class_1293(class_1294.field_5917, 40, 0, false, false));
            player.method_6092(new class_1293(class_1294.field_5904, 40, 0, false, false));

            YasuoData data = PLAYER_DATA.get(player.method_5667());
            // Players who never used an ability have no data yet, so there is nothing to expire.
            if (data != null) checkExpiry(world, data);
        }

        // Absorption cooldown logic
        long now = world.method_75260();
        // On a player's first call the fallback is the current health, so no drop can be seen
        // until a second call. The block below runs whether or not the gem is in the offhand.
        float prevHealth = PREV_HEALTH.getOrDefault(player.method_5667(), player.method_6032());
        PREV_HEALTH.put(player.method_5667(), player.method_6032());

        // Any health loss between calls while the player is alive grants absorption for 200 ticks
        // and then blocks it for 800. For example, a hit at tick 1000 allows the next buff from
        // tick 1800.
        if (player.method_6032() < prevHealth && player.method_5805()) {
            if (now >= ABSORPTION_COOLDOWNS.getOrDefault(player.method_5667(), 0L)) {
                player.method_6092(new class_1293(class_1294.field_5898, 200, 0, false, false));
                ABSORPTION_COOLDOWNS.put(player.method_5667(), now + ABSORPTION_COOLDOWN);
            }
        }
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 flag) {
        tooltip.accept(class_2561.method_43470("§7You must hold a Sword in your main hand and this gem in your offhand."));
    }
}
