package com.bradetro.ermod.enforce;

import java.util.ArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8566;
import net.minecraft.class_9276;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * Enforces item placement restrictions every server tick:
 * <ul>
 *   <li><b>Storage-restricted items</b> (fully-locked gems and Night Strike) found in an
 *       open container slot other than the player's own inventory or a crafting grid /
 *       crafting result, or in a bundle slot, are moved back into the player's inventory
 *       (or dropped at the player when it is full).  Restricted items stored inside
 *       bundles are taken out the same way.</li>
 *   <li><b>Fully-locked items</b> lying on the ground within two blocks of a player are
 *       put back into that player's inventory.</li>
 * </ul>
 */
public final class GemLockEnforcer {

    private GemLockEnforcer() {}

    public static void init() {
        // Runs at the end of every server tick, so a restricted item put into a container is moved
        // out on the same tick.
        ServerTickEvents.END_SERVER_TICK.register(GemLockEnforcer::tick);
    }

    private static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            // Containers are swept before ground items are reclaimed, so a stack yanked and
            // dropped at a full inventory is picked up by the ground check in this same call.
            sweepContainers(player);
            reclaimDroppedGems(player);
        }
    }

    // ── Container classification ─────────────────────────────────────────────

    /**
     * Returns true if the container is one where storage-restricted items
     * may stay:
     * <ul>
     *   <li>The player's own main inventory</li>
     *   <li>Crafting grids</li>
     *   <li>Crafting result slots</li>
     * </ul>
     */
    private static boolean isAllowedContainer(class_1263 container,
                                              class_3222 player) {
        // The player's own inventory is always allowed
        if (container == player.method_31548()) return true;

        // Crafting grid
        if (container instanceof class_8566) return true;

        // Crafting result
        if (container instanceof class_1731) return true;

        return false;
    }

    // ── Container sweep (every server tick) ──────────────────────────────────

    private static void sweepContainers(class_3222 player) {
        // A null open screen handler means there are no slots to check.
        if (player.field_7512 == null) return;

        for (class_1735 slot : player.field_7512.field_7761) {
            // Slots whose backing inventory is not a class_1263 are skipped, as there is no
            // container to classify.
            if (!(slot.field_7871 instanceof class_1263 container)) continue;

            class_1799 stack = slot.method_7677();
            if (stack.method_7960()) continue;

            boolean inAllowed = isAllowedContainer(container, player);

            // Bundle slots never count as allowed, even inside an allowed container.
            if (inAllowed
                    && slot.getClass().getName().contains("BundleSlot")) {
                inAllowed = false;
            }

            // Restricted stacks in disallowed containers are yanked outright
            if (!inAllowed && ItemRestrictions.isStorageRestricted(stack)) {
                // The slot is cleared before reinsertion, so the item is never present in both
                // places at once.
                yankStack(player, slot, stack);
                continue;
            }

            // Sweep bundle contents
            sweepBundle(player, stack);
        }
    }

    /** Removes restricted items stored inside a bundle and gives them back to the player. */
    private static void sweepBundle(class_3222 player, class_1799 stack) {
        class_9276 contents =
                stack.method_58694(class_9334.field_49650);
        // Stacks without the bundle-contents component are not bundles and are left alone.
        if (contents == null) return;

        boolean modified = false;
        java.util.List<class_1799> kept = new ArrayList<>();

        for (class_1799 inner : contents.method_57421()) {
            if (ItemRestrictions.isStorageRestricted(inner)) {
                class_1799 drop = inner.method_7972();
                // When the inventory is full the copy is dropped at the player with a pickup delay
                // of zero, so it can be collected again straight away.
                if (!player.method_31548().method_7394(drop)) {
                    class_1542 entity = player.method_7328(drop, false);
                    if (entity != null) entity.method_6982(0);
                }
                modified = true;
            } else {
                kept.add(inner);
            }
        }

        // The component is rewritten only when something was removed, so unchanged bundles are
        // never touched.
        if (modified) {
            stack.method_57379(class_9334.field_49650,
                    new class_9276(kept));
        }
    }

    /** Removes a restricted stack from a disallowed container, reinserts in inventory. */
    private static void yankStack(class_3222 player, class_1735 slot,
                                  class_1799 stack) {
        class_1799 extracted = stack.method_7972();
        slot.method_7673(class_1799.field_8037);
        // Marks the slot dirty so the cleared state is synced.
        slot.method_7668();
        if (!player.method_31548().method_7394(extracted)) {
            class_1542 entity = player.method_7328(extracted, false);
            if (entity != null) entity.method_6982(0);
        }
    }

    // ── Dropped-item reclaimer ───────────────────────────────────────────────

    private static void reclaimDroppedGems(class_3222 player) {
        if (!(player.method_51469() instanceof class_3218 world)) return;

        // The search box is the player's bounding box grown by 2 blocks on each axis.
        var nearby = world.method_18467(class_1542.class,
                player.method_5829().method_1014(2.0));

        for (class_1542 entity : nearby) {
            class_1799 stack = entity.method_6983();
            if (!ItemRestrictions.isFullyLocked(stack)) continue;

            class_1799 copy = stack.method_7972();
            // The ground entity is discarded before the copy is inserted, so the item cannot be
            // duplicated.
            entity.method_31472();

            boolean inserted = player.method_31548().method_7394(copy);
            if (!inserted) {
                // A drop that fails here lands inside the same 2-block box and is reclaimed on the
                // next tick.
                class_1542 returned = player.method_7328(copy, false);
                if (returned != null) {
                    returned.method_6982(0);
                }
            }
        }
    }
}
