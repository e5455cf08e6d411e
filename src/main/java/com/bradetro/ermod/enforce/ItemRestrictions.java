package com.bradetro.ermod.enforce;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Two tiers of item restrictions:
 * <ul>
 *   <li><b>Fully-locked</b> — special_ability and every item whose id ends
 *       with {@code _gem}, <em>except</em> memory_gem.</li>
 *   <li><b>Container-locked</b> — night_strike.</li>
 * </ul>
 */
public final class ItemRestrictions {

    private ItemRestrictions() {}

    // ── Fully-locked ────────────────────────────────────────────────────

    /**
     * True if the stack is a special ability or a gem other than memory_gem.
     */
    public static boolean isFullyLocked(class_1799 stack) {
        String path = getPath(stack);
        // An empty or null stack yields a null path, which is never locked.
        if (path == null) return false;
        if (path.equals("special_ability")) return true;
        // For example "fire_gem" is locked, while "memory_gem" and "gemstone" are not.
        return path.endsWith("_gem") && !path.equals("memory_gem");
    }

    // ── Container-locked ────────────────────────────────────────────────

    /**
     * True if the stack is Night Strike.
     */
    public static boolean isContainerLocked(class_1799 stack) {
        String path = getPath(stack);
        return path != null && path.equals("night_strike");
    }

    // ── Combined ────────────────────────────────────────────────────────

    /**
     * True if the item is either fully-locked or container-locked.
     */
    public static boolean isStorageRestricted(class_1799 stack) {
        return isFullyLocked(stack) || isContainerLocked(stack);
    }

    /**
     * Returns {@code true} if the item should be kept (not dropped) on player
     * death.  Applies to special abilities and gems (except memory_gem).
     */
    public static boolean isKeptOnDeath(class_1799 stack) {
        // Uses the same rule as isFullyLocked, so the two must be changed together.
        if (stack == null || stack.method_7960()) return false;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null) return false;
        // Only the path is compared, so items from any namespace with a matching path also match.
        String path = id.method_12832();
        if (path.equals("special_ability")) return true;
        return path.endsWith("_gem") && !path.equals("memory_gem");
    }

    private static String getPath(class_1799 stack) {
        if (stack == null || stack.method_7960()) return null;
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id != null ? id.method_12832() : null;
    }
}
