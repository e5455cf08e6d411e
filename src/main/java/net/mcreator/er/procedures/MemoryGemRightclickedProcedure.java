/*
 * Re-rolls a player's gem when the memory gem is used. The steps run in a fixed order: strip every
 * attribute modifier and clamp health, record the first gem found, remove all gems, and clear
 * tracking and lives on the server if that gem was tracked. It then rolls and hands out a new gem,
 * logs the swap, consumes one memory gem, starts its cooldown and runs the wrath check. The old
 * gem has to be recorded before the removal pass, because afterwards no gem is left to identify.
 */
package net.mcreator.er.procedures;

import com.bradetro.ermod.enforce.LivesManager;
import com.bradetro.ermod.enforce.OneOfAKindManager;
import com.bradetro.ermod.enforce.UniqueItemTracker;

import net.mcreator.er.init.ErModItems;
import net.mcreator.er.wish.WishManager;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MemoryGemRightclickedProcedure {
    // log with a recognisable prefix
    private static final Logger LOGGER = LogManager.getLogger("MEMORY");

    public static void execute(class_1297 entity, class_1268 hand) {
        if (entity instanceof class_1657 player) {
            // remove all attribute modifiers
            player.method_6127().method_26851().forEach(instance -> {
                // Every modifier on every attribute instance is removed while base values stay, so
                // max health can drop below current health.
                instance.method_6195().forEach(mod -> instance.method_6202(mod));
            });

            // keep health sane
            if (player.method_6032() > player.method_6063()) {
                player.method_6033(player.method_6063());
            }

            // find existing gem in inventory
            String oldGemPath = null;
            // Slots are scanned in index order and the first match wins, so with several gems only
            // the lowest-index one is logged and checked for tracking.
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (!stack.method_7960()) {
                    class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
                    if (id != null) {
                        String path = id.method_12832();
                        // Matching uses a substring of the registry path: a path such as
                        // "fire_gem" matches, while any path containing "memory" is skipped in
                        // both passes.
                        if (path.contains("_gem") && !path.contains("memory")) {
                            oldGemPath = path;
                            break;
                        }
                    }
                }
            }

            // remove all gems from inventory
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (!stack.method_7960()) {
                    class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
                    if (id != null) {
                        String path = id.method_12832();
                        if (path.contains("_gem") && !path.contains("memory")) {
                            player.method_31548().method_5447(i, class_1799.field_8037);
                        }
                    }
                }
            }

            // reset ownership if the removed gem was tracked
            if (oldGemPath != null && !player.method_73183().method_8608() && player instanceof class_3222 serverPlayer) {
                MinecraftServer server = serverPlayer.method_51469().method_8503();
                if (server != null && UniqueItemTracker.isTrackedByPath(oldGemPath)) {
                    class_1792 trackedItem = UniqueItemTracker.getItemByPath(oldGemPath);
                    if (trackedItem != null) {
                        // clear the existing owner entry
                        UniqueItemTracker.reset(server, trackedItem);
                        OneOfAKindManager.removeOwner(server, trackedItem);
                        LivesManager.resetLives(server, serverPlayer);
                        LOGGER.info("[MEMORY] Reset ownership and lives for tracked gem: {}", oldGemPath);
                    }
                }
            }

            // roll for a new gem
            double gemnum = 0;
            String gemname = "";
            // The player whose name equals this literal rolls 1 to 15 instead of 1 to 13. Since
            // 13, 14 and 15 all map to the water gem, that player gets it with chance 3/15 rather
            // than 1/13.
            boolean isSpecialPlayer = "ExamplePlayer".equals(player.method_5820());

            // Each of the 30 passes overwrites both the number and the name, so only the last roll
            // counts and the outcome matches a single roll.
            for (int index0 = 0; index0 < 30; index0++) {
                gemnum = class_3532.method_15395(class_5819.method_43047(), 1, isSpecialPlayer ? 15 : 13);
                // Every value the inclusive roll can produce has a case, so gemname is always set
                // after the loop.
                switch ((int) gemnum) {
                case 1:
                    gemname = "Fire Gem";
                    break;
                case 2:
                    gemname = "Speed Gem";
                    break;
                case 3:
                    gemname = "Strength Gem";
                    break;
                case 4:
                    gemname = "Ghost Gem";
                    break;
                case 5:
                    gemname = "Phase Gem";
                    break;
                case 6:
                    gemname = "Wind Gem";
                    break;
                case 7:
                    gemname = "Procedure Gem";
                    break;
                case 8:
                    gemname = "Hermit Gem";
                    break;
                case 9:
                    gemname = "Slime Gem";
                    break;
                case 10:
                    gemname = "Earth Gem";
                    break;
                case 11:
                    gemname = "Bubble Gem";
                    break;
                case 12:
                    gemname = "Wealth Gem";
                    break;
                case 13:
                case 14:
                case 15:
                    gemname = "Water Gem";
                    break;
                }
            }

            // show the rolled gem name
            if (!player.method_73183().method_8608()) {
                // Shown as an overlay message rather than in chat, and only from the server side.
                player.method_7353(class_2561.method_43470("You got: " + gemname), true);
            }

            // prepare for logging the new gem id
            String newGemId = gemname.replace(" ", "_").toLowerCase();

            // give the selected gem
            switch ((int) gemnum) {
            case 1:
                player.method_31548().method_7394(new class_1799(ErModItems.FIRE_GEM));
                break;
            case 2:
                player.method_31548().method_7394(new class_1799(ErModItems.SPEED_GEM));
                break;
            case 3:
                player.method_31548().method_7394(new class_1799(ErModItems.STRENGTH_GEM));
                break;
            case 4:
                player.method_31548().method_7394(new class_1799(ErModItems.GHOST_GEM));
                break;
            case 5:
                player.method_31548().method_7394(new class_1799(ErModItems.PHASE_GEM));
                break;
            case 6:
                player.method_31548().method_7394(new class_1799(ErModItems.WIND_GEM));
                break;
            case 7:
                player.method_31548().method_7394(new class_1799(ErModItems.PROCEDURE_GEM));
                break;
            case 8:
                player.method_31548().method_7394(new class_1799(ErModItems.HERMIT_GEM));
                break;
            case 9:
                player.method_31548().method_7394(new class_1799(ErModItems.SLIME_GEM));
                break;
            case 10:
                player.method_31548().method_7394(new class_1799(ErModItems.EARTH_GEM));
                break;
            case 11:
                player.method_31548().method_7394(new class_1799(ErModItems.BUBBLE_GEM));
                break;
            case 12:
                player.method_31548().method_7394(new class_1799(ErModItems.WEALTH_GEM));
                break;
            case 13:
            case 14:
            case 15:
                player.method_31548().method_7394(new class_1799(ErModItems.WATER_GEM));
                break;
            }

            // log the roll
            if (!player.method_73183().method_8608() && player instanceof class_3222 serverPlayerLog) {
                MinecraftServer server = serverPlayerLog.method_51469().method_8503();
                String playerName = serverPlayerLog.method_7334().name();
                String oldStr = (oldGemPath == null) ? "none" : oldGemPath;

                LOGGER.info("[MEMORY] {} rolled {} into {}", playerName, oldStr, newGemId);
                MemoryGemLog.log(server, playerName, oldStr, newGemId);
            }

            // consume one memory gem
            class_1799 handStack = (hand == class_1268.field_5810)
                    ? player.method_6079()
                    : player.method_6047();
            // Only a memory gem in that hand is shrunk; if the hand holds something else, nothing
            // is consumed even though the roll already happened.
            if (handStack.method_7909() == ErModItems.MEMORY_GEM) {
                handStack.method_7934(1);
            }

            // put the memory gem on cooldown (100 ticks)
            player.method_7357().method_62835(new class_1799(ErModItems.MEMORY_GEM), 100);

            // apply Wrath penalty if needed
            if (player instanceof class_3222 serverPlayer) {
                // Applies to server players only and runs after all the inventory changes above.
                WishManager.getInstance().applyWrathIfNeeded(serverPlayer);
            }
        }
    }
}
