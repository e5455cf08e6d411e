/*
 * Counts deaths on the "er_lives" scoreboard objective for players who carry an item that
 * UniqueItemTracker tracks, and when the count reaches MAX_LIVES it takes that item away. Every
 * fifth server tick the objective is created if absent and each online player gains or loses the
 * HasOneOfAKind tag depending on their inventory. onPlayerDeath and onPlayerKill act only on
 * tagged players, so the tag they see can be up to five ticks old. Uncrafting removes the first
 * tracked item, hands back a replacement gem, drops ingredients, clears ownership in
 * OneOfAKindManager and UniqueItemTracker, and resets the count.
 */
package com.bradetro.ermod.enforce;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_11891;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9015;
import net.minecraft.server.MinecraftServer;

/**
 * Tracks one-of-a-kind gem lives via a custom scoreboard objective.
 * Each player has a score on the "er_lives" objective ranging from 0 to 5.
 * Starts at 0 (most lives). Every death increments it.
 * When it reaches 5, the gem is uncrafted. Killing a player decrements it.
 */
public final class LivesManager {

    /**
     * Death count that triggers the uncraft. The lives shown are MAX_LIVES minus the score: a
     * player at score 2 who dies reaches 3 and sees "2 Lives Left".
     */
    private static final int MAX_LIVES = 5;
    private static final String OBJ_NAME = "er_lives";
    /**
     * Scoreboard tag refreshed by the tick scan in init; death and kill handling do nothing for
     * players who lack it.
     */
    private static final String TAG_HAS_ONEOFAKIND = "HasOneOfAKind";

    private LivesManager() {}

    // ── Uncraft recipes ─────────────────────────────────────────────────────

    private static final Map<String, List<class_1799>> UNCRAFT_RECIPES = new HashMap<>();
    static {
        UNCRAFT_RECIPES.put("cursed_gem",     List.of(new class_1799(class_1802.field_8162, 0)));
    }

    /**
     * Returns the gem handed back in place of a lost one-of-a-kind gem,
     * or an empty stack if there is none.
     */
    private static class_1799 getReplacementGem(String gemPath) {
        // Keys are bare item paths with no namespace. Any unlisted path, including the "" that
        // uncraftGem uses for an unregistered item, yields the empty stack, which uncraftGem
        // skips.
        return switch (gemPath) {
            case "cursed_gem" -> new class_1799(getItem("er:strength_gem"));
            case "imaginary_gem" -> new class_1799(getItem("er:strength_gem"));
            case "copy_gem" -> new class_1799(getItem("er:ghost_gem"));
            case "death_gamble_gem" -> new class_1799(getItem("er:wealth_gem"));
            case "bubble_beyond_gem" -> new class_1799(getItem("er:bubble_gem"));
            case "enhanced_procedure_gem" -> new class_1799(getItem("er:procedure_gem"));
            case "yasuo_gem" -> new class_1799(getItem("er:wind_gem"));
            case "aqua_gem" -> new class_1799(getItem("er:water_gem"));
            default -> class_1799.field_8037;
        };
    }

    /**
     * Builds fresh stacks on every call, so the dropped stacks are never shared between uncrafts.
     * Unlisted paths give an empty list, and nothing is dropped.
     */
    private static List<class_1799> getIngredients(String gemPath) {
        return switch (gemPath) {
            case "cursed_gem" -> List.of(
                    new class_1799(getItem("er:king_of_curses_renmants"), 3)
            );
            case "imaginary_gem" -> List.of(
                    new class_1799(getItem("er:renmants_of_imagination"), 3)
            );
            case "copy_gem" -> List.of(
                    new class_1799(getItem("er:cursed_speech_manual")),
                    new class_1799(class_1802.field_22020, 3),
                    new class_1799(class_1802.field_8603, 1)
            );
            case "death_gamble_gem" -> List.of(
                    new class_1799(getItem("er:lucky_flower")),
                    new class_1799(class_1802.field_22020, 3),
                    new class_1799(class_1802.field_8603, 1)
            );
            case "bubble_beyond_gem" -> List.of(
                    new class_1799(getItem("er:ultimate_force_of_calamity"))
            );
            case "enhanced_procedure_gem" -> List.of(
                    new class_1799(class_1802.field_8288, 2)
            );
            case "yasuo_gem" -> List.of(
                    new class_1799(getItem("er:wind_calamity")),
                    new class_1799(class_1802.field_22020, 1)
            );
            case "aqua_gem" -> List.of(
                    new class_1799(class_1802.field_8140, 2),
                    new class_1799(getItem("er:shark_tooth"), 3)
            );
            default -> List.of();
        };
    }

    private static class_1792 getItem(String id) {
        return class_7923.field_41178.method_63535(class_2960.method_60654(id));
    }

    // ── Lifecycle ───────────────────────────────────────────────────────────

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Uses the server's own tick count rather than a counter, so the scan runs only on
            // ticks divisible by 5.
            if (server.method_3780() % 5 != 0) return;
            // Creating the objective here means getScore and setScore find it even before anyone
            // has died.
            createObjectiveIfAbsent(server);
            for (class_3222 player : server.method_3760().method_14571()) {
                boolean hasGem = hasAnyTrackedGem(player);
                // The tag follows the inventory. A player who drops the tracked item loses the tag
                // within five ticks, and a death in that window is still counted.
                if (hasGem) {
                    player.method_5780(TAG_HAS_ONEOFAKIND);
                } else {
                    player.method_5738(TAG_HAS_ONEOFAKIND);
                }
            }
        });
    }

    /** Create the objective if it does not already exist. */
    private static void createObjectiveIfAbsent(MinecraftServer server) {
        class_269 board = server.method_3845();
        // The objective is looked up by name and is created only when none exists, so repeated
        // calls are harmless.
        if (board.method_1170(OBJ_NAME) == null) {
            board.method_1168(
                    OBJ_NAME,
                    class_274.field_1468,
                    class_2561.method_43470("One-of-a-kind Gem Lives"),
                    class_274.class_275.field_1472,
                    false,
                    null
            );
        }
    }

    /** Helper: read a player's score on the lives objective (defaults to 0). */
    private static int getScore(MinecraftServer server, class_9015 holder) {
        class_266 obj =
                server.method_3845().method_1170(OBJ_NAME);
        // A missing objective reads as zero deaths, which is the starting value.
        if (obj == null) return 0;
        var access =
                server.method_3845().method_1180(holder, obj);
        return access.method_55409();
    }

    /** Helper: set a player's score on the lives objective. */
    private static void setScore(MinecraftServer server, class_9015 holder, int score) {
        class_266 obj =
                server.method_3845().method_1170(OBJ_NAME);
        // Writes are silently skipped without the objective, which is why every public caller runs
        // createObjectiveIfAbsent first.
        if (obj == null) return;
        server.method_3845().method_1180(holder, obj).method_55410(score);
    }

    /**
     * Resets a player's lives to 0.
     */
    public static void resetLives(MinecraftServer server, class_3222 player) {
        setScore(server, player, 0);
    }

    private static boolean hasAnyTrackedGem(class_3222 player) {
        // Walks every slot index the inventory reports and stops at the first tracked item.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            if (UniqueItemTracker.isTracked(stack.method_7909())) return true;
        }
        return false;
    }

    /**
     * Called when a player dies.
     * Increments the player's lives score by 1.
     * If the score hits 5, uncraft their gem.
     */
    public static void onPlayerDeath(class_3222 player) {
        // The tag gate comes first, so deaths of players without a tracked item never touch the
        // score.
        if (!player.method_5752().contains(TAG_HAS_ONEOFAKIND)) return;
        if (!(player.method_51469() instanceof class_3218 serverWorld)) return;

        MinecraftServer server = serverWorld.method_8503();
        createObjectiveIfAbsent(server);

        // The score counts deaths. For example, a stored 4 becomes 5, remaining is 0, so no
        // message is shown and the uncraft runs.
        int deaths = getScore(server, player) + 1;
        setScore(server, player, deaths);
        int remaining = MAX_LIVES - deaths;
        if (remaining > 0) {
            player.method_7353(
                    class_2561.method_43470("§c" + remaining + " Lives Left"), true
            );
        }
        // Using >= instead of == means a score already above 5 still triggers the uncraft on the
        // next death.
        if (deaths >= MAX_LIVES) {
            uncraftGem(server, player);
        }
    }

    // Reward: killing a player gives one life back (lowers the death score)
    public static void onPlayerKill(class_3222 killer, class_1297 victim) {
        // Only kills of players or class_11891 instances earn a life back.
        if (!(victim instanceof class_3222 || victim instanceof class_11891)) return;
        if (!killer.method_5752().contains(TAG_HAS_ONEOFAKIND)) return;
        if (!(killer.method_51469() instanceof class_3218 serverWorld)) return;
        MinecraftServer server = serverWorld.method_8503();
        createObjectiveIfAbsent(server);

            int deaths = getScore(server, killer); // the score counts deaths
            // The score is floored at zero. A killer with no deaths gets neither a change nor a
            // message.
            if (deaths > 0) {
            setScore(server, killer, deaths - 1);
            killer.method_7353(class_2561.method_43470("§aYou have gained 1 life back"), false);
        }
    }


    // ── Uncraft logic ───────────────────────────────────────────────────────

    private static void uncraftGem(MinecraftServer server, class_3222 player) {
        // Scans slots in index order and uncrafts only the first tracked item, then returns.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            class_1792 item = stack.method_7909();
            if (!UniqueItemTracker.isTracked(item)) continue;
            String gemName = item.method_63680().getString();
            class_2960 id = class_7923.field_41178.method_10221(item);
            // An item with no registry id falls back to "", which matches no replacement and no
            // ingredients.
            String path = id != null ? id.method_12832() : "";

            // Remove gem
            player.method_31548().method_5447(i, class_1799.field_8037);

            // Hand back the replacement gem, if any
            class_1799 replacement = getReplacementGem(path);
            // The replacement goes into the inventory if it fits; if the insert fails, it is
            // dropped at the player instead.
            if (!replacement.method_7960()) {
                // What the full inventory cannot take is dropped at the player.
                if (!player.method_31548().method_7394(replacement)) player.method_7328(replacement, false);
            }
            // Drop the ingredients
            List<class_1799> ingredients = getIngredients(path);
            for (class_1799 ing : ingredients) {
                // Ingredients are dropped only while the player is in a class_3218 world;
                // otherwise they are lost.
                if (player.method_51469() instanceof class_3218 sw) {
                    player.method_7328(ing, false);
                }
            }

            // Remove ownership
            OneOfAKindManager.removeOwner(server, item);
            // Ownership and tracker state are cleared before the lives reset, so the item can be
            // crafted and claimed anew, and the next holder starts at zero deaths.
            UniqueItemTracker.reset(server, item);
            resetLives(server, player);

            // Announced to every online player, without the overlay flag.
            server.method_3760().method_43514(
                    class_2561.method_43470("§c§l✗ " + player.method_5820() + " lost " + gemName + " after 5 deaths!")
                            .method_27692(class_124.field_1067), false
            );
            // Returning here leaves any further tracked items in the inventory, even though the
            // death count is already back at zero.
            return;
        }
    }
}
