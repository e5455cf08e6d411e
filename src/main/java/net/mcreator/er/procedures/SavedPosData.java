/*
 * Keeps one saved dimension and position per entity UUID in a static concurrent map, so that
 * restore can later send the entity back. A new save for a UUID replaces the old one, and restore
 * consumes the record. If the saved dimension is not loaded, restore falls back to 0, 60, 0 in
 * field_25179. After the teleport, a server player's game mode is set to class_1934.field_9215.
 */
package net.mcreator.er.procedures;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class SavedPosData {
    public static record Entry(class_5321<class_1937> dimension, class_243 pos) {}
    /**
     * Records live only in this static map, which is shared across all calls and threads.
     */
    private static final Map<UUID, Entry> STORAGE = new ConcurrentHashMap<>();

    /** Save the given position for the entity */
    public static void save(class_1297 entity, class_5321<class_1937> dimension, class_243 pos) {
        if (entity != null) {
            UUID uuid = entity.method_5667();
            STORAGE.put(uuid, new Entry(dimension, pos));
        }
    }

    /** Save current position */
    public static void save(class_1297 entity) {
        if (entity != null) {
            UUID uuid = entity.method_5667();
            // Uses the entity's current level key and position at the moment of the call.
            STORAGE.put(uuid, new Entry(entity.method_73183().method_27983(), entity.method_73189()));
        }
    }

    /** Get saved position or null */
    public static Entry get(UUID uuid) {
        // Returns null when no record exists for the UUID.
        return STORAGE.get(uuid);
    }

    /** Check if position stored */
    public static boolean has(UUID uuid) {
        return STORAGE.containsKey(uuid);
    }

    /** Remove stored position */
    public static void remove(UUID uuid) {
        STORAGE.remove(uuid);
    }

    /** Restore entity to its saved position and remove record */
    public static void restore(class_1309 entity) {
        if (entity == null) return;
        UUID uuid = entity.method_5667();
        // The record is removed before the level is checked, so a call on a client-side entity
        // drops the record without moving anything.
        Entry entry = STORAGE.remove(uuid);
        if (entry == null) return;

        if (entity.method_73183() instanceof class_3218 currentLevel) {
            MinecraftServer server = currentLevel.method_8503();
            class_3218 targetLevel = server.method_3847(entry.dimension());
            // If the saved dimension cannot be found, the entity goes to 0, 60, 0 in field_25179;
            // if that level is also missing, nothing moves and the record is still gone.
            if (targetLevel == null) {
                targetLevel = server.method_3847(class_1937.field_25179);
                if (targetLevel == null) return;
                // The empty flag set makes the coordinates absolute, and the entity's current yaw
                // and pitch are kept.
                entity.method_48105(targetLevel, 0, 60, 0, Set.of(), entity.method_36454(), entity.method_36455(), false);
            } else {
                entity.method_48105(targetLevel,
                    entry.pos().field_1352,
                    entry.pos().field_1351,
                    entry.pos().field_1350,
                    Set.of(),
                    entity.method_36454(),
                    entity.method_36455(),
                    false);
            }

            if (entity instanceof class_3222 player) {
                // The game mode is set after either teleport path.
                player.method_7336(class_1934.field_9215);
            }
        }
    }
}
