package com.bradetro.ermod.enforce;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Tracks one-of-a-kind item ownership.
 * Scans all online players' inventories periodically and automatically
 * records ownership when a tracked item is first seen.
 * <p>
 * <b>Persistence:</b> ownership map is saved to a JSON file in the world's
 * root save directory so it survives server restarts. The file is read on
 * server start and written on every ownership change and on server stop.
 */
public final class OneOfAKindManager {

    private static final String FILE_NAME = "oneofakind_owners.json";
    /**
     * Counts from its own counter, so it is not aligned with the server tick used by LivesManager.
     */
    private static final int SCAN_INTERVAL = 5; // every 5 ticks (0.25s)

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * This is a concurrent map, but all reads and writes shown happen on the server thread.
     */
    private static final Map<class_1792, String> ownership = new ConcurrentHashMap<>();

    /** Current server instance — set/cleared on lifecycle events. */
    private static MinecraftServer currentServer;

    private static int tickCounter = 0;

    private OneOfAKindManager() {}

    public static void init() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            currentServer = server;
            // load clears the map first, so ownership from a previously hosted world does not
            // carry over.
            load(server);
        });
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            save(server);
            currentServer = null;
        });

        ServerTickEvents.END_SERVER_TICK.register(OneOfAKindManager::onTick);
    }

    private static void onTick(MinecraftServer server) {
        if (++tickCounter % SCAN_INTERVAL != 0) return;
        scanAllPlayers(server);
    }

    // ── Persistence ─────────────────────────────────────────────────────────

    private static Path getFile(MinecraftServer server) {
        return server.method_27050(class_5218.field_24188).resolve(FILE_NAME);
    }

    private static void load(MinecraftServer server) {
        ownership.clear();
        Path file = getFile(server);
        try {
            if (Files.exists(file)) {
                String content = Files.readString(file);
                JsonObject obj = JsonParser.parseString(content).getAsJsonObject();
                for (String key : obj.keySet()) {
                    String playerName = obj.get(key).getAsString();
                    class_1792 item = getItemByPath(key);
                    // Entries whose item id no longer resolves, or whose owner is blank, are
                    // dropped on load.
                    if (item != null && playerName != null && !playerName.isEmpty()) {
                        ownership.put(item, playerName);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static void save(MinecraftServer server) {
        if (server == null) return;
        Path file = getFile(server);
        try {
            JsonObject obj = new JsonObject();
            for (Map.Entry<class_1792, String> entry : ownership.entrySet()) {
                class_2960 id = class_7923.field_41178.method_10221(entry.getKey());
                if (id != null) {
                    // Only the path is stored, so items from different namespaces that share a
                    // path overwrite each other.
                    obj.addProperty(id.method_12832(), entry.getValue());
                }
            }
            Files.writeString(file, GSON.toJson(obj));
        } catch (Exception ignored) {
        }
    }

    private static class_1792 getItemByPath(String path) {
        // Try the items already in the ownership map first
        for (Map.Entry<class_1792, String> entry : ownership.entrySet()) {
            class_2960 id = class_7923.field_41178.method_10221(entry.getKey());
            if (id != null && id.method_12832().equals(path)) return entry.getKey();
        }
        // Fallback: the tracked item saved under this path
        return UniqueItemTracker.getItemByPath(path);
    }

    // ── Public API ──────────────────────────────────────────────────────────

    /**
     * Returns the username of the current owner, or null.
     */
    public static String getOwner(MinecraftServer server, class_1792 item) {
        return ownership.get(item);
    }

    /**
     * Sets the owner of an item.
     */
    public static void setOwner(MinecraftServer server, class_1792 item, String playerName) {
        ownership.put(item, playerName);
        save(server);
    }

    /**
     * Removes ownership (e.g. after an uncraft).
     */
    public static void removeOwner(MinecraftServer server, class_1792 item) {
        ownership.remove(item);
        save(server);
    }

    /**
     * Returns true if the given item is currently owned.
     */
    public static boolean isOwned(class_1792 item) {
        return ownership.containsKey(item);
    }

    /**
     * Returns true if the item is owned by the given player.
     */
    public static boolean isOwnedBy(class_1792 item, String playerName) {
        String owner = ownership.get(item);
        return owner != null && owner.equals(playerName);
    }


    // ── Detection ───────────────────────────────────────────────────────────

    private static void scanAllPlayers(MinecraftServer server) {
        if (server == null) return;
        for (class_3222 player : server.method_3760().method_14571()) {
            // Ownership is keyed by player name, so a renamed player loses their claim.
            String playerName = player.method_5820();
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_7960()) continue;

                class_1792 item = stack.method_7909();
                // One owner per item: items that may exist more than once have none.
                if (!UniqueItemTracker.isTracked(item) || UniqueItemTracker.getMaxCount(item) > 1) continue;

                String currentOwner = ownership.get(item);
                // The first player seen holding an unowned tracked item becomes its owner.
                if (currentOwner == null) {
                    // New item never seen by tracker — auto-assign to this player
                    ownership.put(item, playerName);
                    save(server);
                    String gemName = item.method_63680().getString();
                    server.method_3760().method_43514(
                            class_2561.method_43470("§5§l⚔ " + playerName + " has forged a " + gemName + "!")
                                    .method_27692(class_124.field_1067), false
                    );
                } else if (!currentOwner.equals(playerName)) {
                    // Another player already owns this — remove from this player
                    class_3222 oldPlayer =
                            server.method_3760().method_14566(currentOwner);
                    // While the owner is offline, copies held by others are deleted rather than
                    // transferred.
                    if (oldPlayer == null) {
                        player.method_31548().method_5447(i, class_1799.field_8037);
                        player.method_7353(
                                class_2561.method_43470("§c§l✗ The " + item.method_63680().getString()
                                        + " belongs to " + currentOwner + " (offline)!")
                                        .method_27692(class_124.field_1067), true
                        );
                    } else if (hasTrackedGem(oldPlayer, item)) {
                        // Owner still holds the item — remove it from this player
                        player.method_31548().method_5447(i, class_1799.field_8037);
                        player.method_7353(
                                class_2561.method_43470("§c§l✗ The " + item.method_63680().getString()
                                        + " belongs to " + currentOwner + "!").method_27692(class_124.field_1067),
                                true
                        );
                    } else {
                        // Owner no longer has the item — ownership transfers
                        ownership.put(item, playerName);
                        save(server);
                        String gemName = item.method_63680().getString();
                        server.method_3760().method_43514(
                                class_2561.method_43470("§5§l⚔ " + gemName + " has passed to " + playerName + "!")
                                        .method_27692(class_124.field_1067), false
                        );
                    }
                }
            }
        }
    }

    /**
     * Returns true if the player currently holds the given item in their inventory.
     */
    private static boolean hasTrackedGem(class_3222 player, class_1792 item) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (!s.method_7960() && s.method_7909() == item) return true;
        }
        return false;
    }
}
