/*
 * Caps how many copies of each registered item may be made in a world, keeping the running count
 * as a score on one board objective whose entry is the item's registry path. track fills the two
 * static maps that every other method reads, and init hooks server start so the objective exists;
 * without it getScore reads 0 and setScore does nothing, so no limit is ever reached. onCrafted
 * compares the count with the limit and either refuses with a message to the player, or raises the
 * count, records the owner through OneOfAKindManager and broadcasts.
 */
package com.bradetro.ermod.enforce;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9015;
import net.minecraft.server.MinecraftServer;

/**
 * Limits how many of certain items may be forged per world.
 *
 * Each tracked item is counted on a scoreboard objective, keyed by its
 * registry path, against a per-item maximum.
 */
public final class UniqueItemTracker {

    private static final String OBJ_NAME = "er_oneofakind";
    /**
     * Entry name per item, written only by track; its keys and values define which items and paths
     * count as tracked.
     */
    private static final Map<class_1792, String> TRACKED = new ConcurrentHashMap<>();
    /**
     * Limit per item as stored by track, so never below 1; readers fall back to 1 for items not in
     * the map.
     */
    private static final Map<class_1792, Integer> MAX_COUNT = new ConcurrentHashMap<>();

    private UniqueItemTracker() {}

    public static void track(class_1792 item) {
        track(item, 1);
    }

    public static void track(class_1792 item, int maxCount) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        // A null registry id leaves the entry name as "unknown".
        TRACKED.put(item, id != null ? id.method_12832() : "unknown");
        // Limits below one are raised: track(item, 0) or track(item, -3) stores 1, while
        // track(item, 3) stores 3.
        MAX_COUNT.put(item, Math.max(1, maxCount));
    }

    public static void init() {
        // The objective is only created when missing, so one that already exists keeps its scores.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> createObjectiveIfAbsent(server));
    }

    private static void createObjectiveIfAbsent(MinecraftServer server) {
        class_269 board = server.method_3845();
        if (board.method_1170(OBJ_NAME) == null) {
            board.method_1168(
                OBJ_NAME, class_274.field_1468,
                class_2561.method_43470("One-of-a-kind Gems"),
                class_274.class_275.field_1472, false, null
            );
        }
    }

    private static String getEntryName(class_1792 item) {
        String path = TRACKED.get(item);
        return path != null ? path : "unknown";
    }

    private static int getScore(MinecraftServer server, class_1792 item) {
        class_266 obj = server.method_3845().method_1170(OBJ_NAME);
        // Without the objective every item reads as count 0.
        if (obj == null) return 0;
        return server.method_3845().method_1180(
            class_9015.method_55422(getEntryName(item)), obj
        ).method_55409();
    }

    private static void setScore(MinecraftServer server, class_1792 item, int score) {
        class_266 obj = server.method_3845().method_1170(OBJ_NAME);
        if (obj == null) return;
        server.method_3845().method_1180(
            class_9015.method_55422(getEntryName(item)), obj
        ).method_55410(score);
    }

    /**
     * Returns true when the item was counted, and false when the server is null or the limit is
     * already reached. Example: with a limit of 2 and a count of 1 the count becomes 2 and the
     * forge is announced; the next call sees 2 >= 2 and refuses.
     */
    public static boolean onCrafted(class_3222 player, class_1792 item) {
        MinecraftServer server = player.method_51469().method_8503();
        if (server == null) return false;

        int max = MAX_COUNT.getOrDefault(item, 1);
        if (getScore(server, item) >= max) {
            String name = item.method_63680().getString();
            player.method_7353(class_2561.method_43470(
                "§c§l✗ Only " + max + " " + name + (max > 1 ? "s" : "") + " may exist in this world!"
            ).method_27692(class_124.field_1067), true);
            return false;
        }

        // The score is read again after the check and raised by one before the owner is recorded.
        setScore(server, item, getScore(server, item) + 1);
        OneOfAKindManager.setOwner(server, item, player.method_5820());

        String name = item.method_63680().getString();
        server.method_3760().method_43514(class_2561.method_43470(
            "§5§l⚔ " + player.method_7334().name() + " has forged a " + name + "!"
        ).method_27692(class_124.field_1067), false);
        return true;
    }

    public static boolean isTracked(class_1792 item) {
        return TRACKED.containsKey(item);
    }

    /** How many of the item may exist; one for untracked items. */
    public static int getMaxCount(class_1792 item) {
        return MAX_COUNT.getOrDefault(item, 1);
    }

    /**
     * True once the count has reached the limit, not merely when one copy exists: with a limit of
     * 3 and a count of 1 this is false.
     */
    public static boolean exists(MinecraftServer server, class_1792 item) {
        int max = MAX_COUNT.getOrDefault(item, 1);
        return getScore(server, item) >= max;
    }

    public static void reset(MinecraftServer server, class_1792 item) {
        if (server == null) return;
        // The count goes to zero whatever its value, so the full limit is available again.
        setScore(server, item, 0);
        String name = item.method_63680().getString();
        server.method_3760().method_43514(class_2561.method_43470(
            "§5⚔ " + name + " has been unmade! It may now be forged anew..."
        ).method_27692(class_124.field_1067), false);
    }

    public static boolean isTrackedByPath(String path) {
        return TRACKED.values().stream().anyMatch(v -> v.equals(path));
    }

    public static class_1792 getItemByPath(String path) {
        for (var entry : TRACKED.entrySet()) {
            if (entry.getValue().equals(path)) return entry.getKey();
        }
        return null;
    }
}
