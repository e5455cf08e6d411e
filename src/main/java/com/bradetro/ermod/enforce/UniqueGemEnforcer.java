package com.bradetro.ermod.enforce;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Enforces the single-gem rule.
 * <p>
 * If a player holds more than one gem (excluding memory gems) across their
 * inventory and ender chest, the <b>second</b> gem found is voided.
 * </p>
 */
public final class UniqueGemEnforcer {

    /**
     * An interval of 5 ticks is a quarter second at 20 ticks per second.
     */
    private static final int SCAN_INTERVAL = 5; // every 5 ticks
    private static int tickCounter = 0;

    private UniqueGemEnforcer() {}

    public static void load() {
        ServerTickEvents.END_SERVER_TICK.register(UniqueGemEnforcer::onTick);
    }

    private static void onTick(MinecraftServer server) {
        if (++tickCounter % SCAN_INTERVAL != 0) return;
        for (class_3222 player : server.method_3760().method_14571()) {
            enforceForPlayer(player);
        }
    }

    private static void enforceForPlayer(class_3222 player) {
        List<class_1799> gems = collectValidGems(player);
        // Only the second gem is voided on each scan; a third gem is removed on a later scan.
        if (gems.size() < 2) return; // zero or 1 gem: fine
        class_1799 secondGem = gems.get(1);
        // Setting the count to 0 empties the live stack in place, so it disappears from its
        // container.
        secondGem.method_7939(0);
    }

    // ── Gem collection ──────────────────────────────────────────────────────

    /**
     * Collect all valid gems in the player's inventory + ender chest,
     * excluding memory gems. Order: player inventory slots first, then
     * ender chest slots.
     */
    private static List<class_1799> collectValidGems(class_3222 player) {
        List<class_1799> out = new ArrayList<>();
        scanContainer(player.method_31548(), out);
        // Since the inventory is scanned first, a gem in the ender chest is voided before one in
        // the inventory.
        scanContainer(player.method_7274(), out);
        return out;
    }

    private static void scanContainer(class_1263 container, List<class_1799> out) {
        for (int i = 0; i < container.method_5439(); i++) {
            class_1799 stack = container.method_5438(i);
            if (isValidGem(stack)) out.add(stack);
        }
    }

    /**
     * True if the stack is a gem (item path contains {@code _gem}) and its
     * path does not contain {@code memory}.
     */
    private static boolean isValidGem(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null) return false;
        String path = id.method_12832();
        // This is looser than ItemRestrictions: it matches "_gem" anywhere in the path and
        // excludes any path containing "memory".
        return path.contains("_gem") && !path.contains("memory");
    }

    private static String gemId(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id != null ? id.method_12832() : "";
    }
}
