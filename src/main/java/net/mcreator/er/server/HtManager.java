/*
 * Keeps a per-player HT resource on the server for players who carry one of eight listed gems, and
 * sends its value to each such player's client whenever it changes. tick runs once per server
 * tick: it drops entries for players without such a gem, creates a 10 HT entry the first time it
 * sees a gem holder, advances any pending drain, regenerates HT and syncs. tryUse spends HT either
 * at once or, for the "deplete" type, by starting a drain that tick then carries out in steps.
 * addHt and onPlayerRespawn change the same entries, which only tick creates.
 */
package net.mcreator.er.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.network.HtSyncPayload;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class HtManager {
    /**
     * Regen and addHt cap HT at MAX_HT; new entries and respawns start at DEFAULT_HT.
     */
    private static final double MAX_HT = 100;
    private static final double DEFAULT_HT = 10;
    /**
     * 0.15 per tick is 3 HT a second, so refilling from 0 to 100 takes about 667 ticks, or 33
     * seconds, once regen is allowed.
     */
    private static final double REGEN_PER_TICK = 0.15;
    /**
     * Regen waits 100 ticks (5 seconds) after the last ability use or the end of a drain.
     */
    private static final int REGEN_COOLDOWN_TICKS = 100;
    /**
     * A drain takes at most 5 HT on every 4th server tick: a cost of 12 drains 5, 5, then 2 over
     * three such ticks.
     */
    private static final int DEPLETE_INTERVAL = 4;
    private static final int DEPLETE_AMOUNT = 5;
    /**
     * Keyed by player UUID; entries are created only by tick, for online players holding an HT
     * gem.
     */
    private static final Map<UUID, HtData> playerData = new ConcurrentHashMap<>();

    private static class HtData {
        double ht;
        /**
         * depleteTarget is the cost of the drain in progress, 0 when none runs, and depleteDrained
         * counts the HT taken toward it; lastAbilityTime holds a server tick count, and dirty
         * marks a value not yet sent to the client.
         */
        int depleteTarget;
        int depleteDrained;
        long lastAbilityTime;
        boolean dirty;
    }

    /**
     * Only an existing entry is reset; a player with none gets one at DEFAULT_HT on their next
     * tick.
     */
    public static void onPlayerRespawn(class_3222 player) {
        HtData data = playerData.get(player.method_5667());
        if (data != null) {
            data.ht = DEFAULT_HT;
            data.depleteTarget = 0;
            data.depleteDrained = 0;
            data.lastAbilityTime = 0;
            data.dirty = true;
        }
    }

    /**
     * Anything that is not a server player, such as a client-side player, is always allowed and is
     * charged nothing.
     */
    public static boolean tryUse(class_1657 player, int cost, String type) {
        if (player instanceof class_3222 sp) {
            return tryUseServer(sp, cost, type);
        }

        return true;
    }

    private static boolean tryUseServer(class_3222 player, int cost, String type) {
        // Players without an HT gem use abilities freely, while a gem holder with no entry yet,
        // before their first tick, is refused.
        if (!hasHtGem(player)) return true;
        HtData data = playerData.get(player.method_5667());
        if (data == null) return false;

        // A deplete cost is only checked against current HT here, and tick takes the HT later;
        // starting a drain replaces any drain still running and restarts the count at 0.
        if ("deplete".equals(type)) {
            if (data.ht < cost) return false;
            data.depleteTarget = cost;
            data.depleteDrained = 0;
            data.lastAbilityTime = player.method_51469().method_8503().method_3780();
            data.dirty = true;
            return true;
        }

        // Any other type is paid in full now: cost 30 from 40 leaves 10. Reaching 0 adds a
        // 300-tick (15 second) out-of-mana effect, which also blocks regen.
        if (data.ht < cost) return false;
        data.ht -= cost;
        data.lastAbilityTime = player.method_51469().method_8503().method_3780();
        data.dirty = true;
        if (data.ht <= 0) {
            player.method_6092(new class_1293(ErModMobEffects.OUT_OF_MANA, 300, 0, false, false));
        }
        return true;
    }

    public static void addHt(class_1657 player, double amount) {
        if (player instanceof class_3222 sp) {
            if (!hasHtGem(sp)) return;
            HtData data = playerData.get(sp.method_5667());
            if (data == null) return;
            // Capped at MAX_HT: 95 + 10 gives 100.
            data.ht = Math.min(MAX_HT, data.ht + amount);
            data.dirty = true;
        }
    }

    /**
     * Reads the map directly for any player object and returns 0 when there is no entry.
     */
    public static double getHt(class_1657 player) {
        HtData data = playerData.get(player.method_5667());
        return data != null ? data.ht : 0;
    }

    public static void tick(MinecraftServer server) {
        int currentTick = server.method_3780();

        for (class_3222 player : server.method_3760().method_14571()) {
            if (!hasHtGem(player)) {
                // Losing every HT gem deletes the entry, so picking one up again restarts at
                // DEFAULT_HT.
                playerData.remove(player.method_5667());
                continue;
            }

            HtData data = playerData.computeIfAbsent(player.method_5667(), u -> {
                HtData d = new HtData();
                d.ht = DEFAULT_HT;
                d.dirty = true;
                return d;
            });

            if (data.depleteTarget > 0 && currentTick % DEPLETE_INTERVAL == 0) {
                // Flooring means fractional HT below 1 cannot be drained, and that leftover ends
                // the drain; the last step drains only what is left of the cost.
                int toDrain = Math.min(Math.min(DEPLETE_AMOUNT, data.depleteTarget - data.depleteDrained), (int) Math.floor(data.ht));
                // Example: HT 3.7 with 12 to drain gives min(5, 12, 3) = 3, leaving 0.7 and
                // applying out-of-mana; the next step floors 0.7 to 0, takes the else branch and
                // ends the drain.
                if (toDrain > 0) {
                    data.ht -= toDrain;
                    // Apply OUT_OF_MANA once depletion empties HT
                    if (data.ht <= 0) {
                        player.method_6092(new class_1293(ErModMobEffects.OUT_OF_MANA, 300, 0, false, false));
                    }
                    data.depleteDrained += toDrain;
                    // Once the full cost is taken, the drain ends and the regen delay counts from
                    // this tick.
                    if (data.depleteDrained >= data.depleteTarget) {
                        data.depleteTarget = 0;
                        data.depleteDrained = 0;
                        data.lastAbilityTime = currentTick;
                    }
                } else {
                    data.depleteTarget = 0;
                    data.depleteDrained = 0;
                    data.lastAbilityTime = currentTick;
                }
                data.dirty = true;
            }

            // Regen needs no blocking effect, no drain running and 100 ticks since the last use;
            // while any of these fails, HT stays where it is.
            if (!hasBlockingEffect(player) && data.depleteTarget == 0 && currentTick - data.lastAbilityTime >= REGEN_COOLDOWN_TICKS) {
                data.ht = Math.min(MAX_HT, data.ht + REGEN_PER_TICK);
                data.dirty = true;
            }

            if (data.dirty) {
                // Sent as a float; dirty is cleared after the send, so each player gets at most
                // one update per tick.
                ServerPlayNetworking.send(player, new HtSyncPayload((float) data.ht));
                data.dirty = false;
            }
        }

        // Entries for players no longer online are dropped, so a player who rejoins starts again
        // at DEFAULT_HT.
        playerData.keySet().removeIf(uuid -> server.method_3760().method_14602(uuid) == null);
    }

    private static boolean hasBlockingEffect(class_3222 player) {
        return player.method_6059(ErModMobEffects.STUNNED)
                || player.method_6059(ErModMobEffects.LOCKED)
                || player.method_6059(ErModMobEffects.OUT_OF_MANA)
                || player.method_6059(ErModMobEffects.ACTIVU)
                || player.method_6059(ErModMobEffects.DOMAINING);
    }

    private static boolean hasHtGem(class_3222 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            // Only the registry path is compared, not the namespace, so an item from any mod with
            // one of these paths counts.
            class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
            if (itemId == null) continue;
            String path = itemId.method_12832();
            if (path.equals("cursed_gem")
                    || path.equals("death_gamble_gem")
                    || path.equals("imaginary_gem")
                    || path.equals("bubble_beyond_gem")
                    || path.equals("procedure_gem")
                    || path.equals("enhanced_procedure_gem")
                    || path.equals("copy_gem")
                    || path.equals("summoner_gem")) {
                return true;
            }
        }
        return false;
    }
}
