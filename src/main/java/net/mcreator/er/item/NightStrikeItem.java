/*
 * Lets the player either move the world clock forward to the start of night in steps, or, when
 * method_5715 is true, ask to open a wish screen. The time advance is a Runnable that queues
 * itself again through ErMod.queueServerWork after each step. It ends when the day offset reaches
 * 13000, when the player stops passing method_5805, or when the player's world changes. The static
 * nightSkipTasks map marks which players have a chain running. An entry is added before the first
 * step and removed on every path that ends the chain, so each player has at most one chain. The
 * hit and inventory-tick hooks hand off to procedures.
 */
package net.mcreator.er.item;

import java.util.IdentityHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.network.OpenWishScreenMessage;
import net.mcreator.er.procedures.NightStrikeItemInInventoryTickProcedure;
import net.mcreator.er.procedures.NightStrikeLivingEntityIsHitWithItemProcedure;
import net.mcreator.er.wish.WishData;
import net.mcreator.er.wish.WishManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class NightStrikeItem extends class_1792 {

    private static final int NIGHT_SKIP_COOLDOWN = 1000;
    private static final int NIGHT_SKIP_INTERVAL = 6;
    /**
     * Each step moves the clock by at most 50, so going from offset 1000 to 13000 takes 240 steps.
     */
    private static final int NIGHT_SKIP_STEP = 50;
    /**
     * The target offset within a 24000-long day; steps stop once the offset reaches it.
     */
    private static final long NIGHT_TIME = 13000L;
    /**
     * Shared by every instance and keyed by reference identity, not equals. An entry left behind
     * would make handleRightClick return early for that player forever, so every stop path in
     * run() removes it.
     */
    private static final IdentityHashMap<class_1657, boolean[]> nightSkipTasks = new IdentityHashMap<>();

    public NightStrikeItem(class_1792.class_1793 properties) {
        super(properties.method_7894(class_1814.field_8904).method_7889(1).method_24359());
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
        class_1269 retval = super.method_7836(world, entity, hand);
        // When method_8608 is true, only the parent result is returned. Past this point the casts
        // to class_3222 and class_3218 throw ClassCastException for any other type.
        if (world.method_8608()) return retval;

        if (entity.method_5715()) {
            handleShiftRightClick((class_3222) entity);
        } else {
            handleRightClick((class_3218) world, (class_3222) entity);
        }
        return retval;
    }

    private void handleRightClick(class_3218 world, class_3222 player) {
        // The cooldown is checked and set on a fresh stack built from ErModItems.NIGHT_STRIKE, not
        // on the stack in hand.
        class_1799 nightStrike = new class_1799(ErModItems.NIGHT_STRIKE);

        if (player.method_7357().method_7904(nightStrike)) return;

        // guard against double-scheduling if already active
        if (nightSkipTasks.containsKey(player)) return;

        // The cooldown is set before the chain starts, so clicks during it return at the check
        // above even after night has fallen.
        player.method_7357().method_62835(nightStrike, NIGHT_SKIP_COOLDOWN);
        startNightSkip(world, player);
    }

    private void startNightSkip(class_3218 world, class_3222 player) {
        // computeIfAbsent never replaces an existing entry; the true flag is what run() checks
        // before each step.
        nightSkipTasks.computeIfAbsent(player, key -> new boolean[]{true});

        ErMod.queueServerWork(NIGHT_SKIP_INTERVAL, new Runnable() {
            @Override
            public void run() {
                boolean[] active = nightSkipTasks.get(player);
                // A missing entry or a false flag ends the chain without rescheduling.
                if (active == null || !active[0]) return;

                if (!player.method_5805()) {
                    nightSkipTasks.remove(player);
                    return;
                }

                // The world captured at the click is compared with the player's current one, so
                // the clock of a world the player has left is never advanced.
                if (player.method_51469().method_27983() != world.method_27983()) {
                    nightSkipTasks.remove(player);
                    return;
                }

                // The time of day counts up across days, so the skip works within the current day.
                long day = world.method_8532() - world.method_8532() % 24000L;
                // Offset within the current day, for example time 50000 gives day 48000 and
                // current 2000.
                long current = world.method_8532() - day;

                // Clicking at offset 13000 or later ends at once without touching the clock, so it
                // never rolls on to the next day's night.
                if (current >= NIGHT_TIME) {
                    nightSkipTasks.remove(player);
                    player.method_7353(class_2561.method_43470("§8Night has fallen."), true);
                    return;
                }

                // Clamped so the clock lands exactly on night, for example offset 12980 becomes
                // min(13030, 13000) = 13000.
                world.method_29199(day + Math.min(current + NIGHT_SKIP_STEP, NIGHT_TIME));

                // The time is read again after the set, so a step that reaches 13000 ends the
                // chain in the same run.
                if (world.method_8532() - day < NIGHT_TIME) {
                    // Passing this requeues the same anonymous Runnable, which keeps the captured
                    // world and player.
                    ErMod.queueServerWork(NIGHT_SKIP_INTERVAL, this);
                } else {
                    nightSkipTasks.remove(player);
                    player.method_7353(class_2561.method_43470("§8Night has fallen."), true);
                }
            }
        });
    }

    /**
     * This path sets no cooldown.
     */
    private void handleShiftRightClick(class_3222 player) {
        // reject immediately if a wish already exists in this world
        if (WishData.isWishGranted()) {
            player.method_7353(class_2561.method_43470("§cA wish has already been granted in this world."), true);
            return;
        }
        if (WishManager.getInstance().isRitualActive()) {
            player.method_7353(class_2561.method_43470("§cA wish ritual is already in progress."), true);
            return;
        }
        // Sent only to this player, and only after both checks pass.
        ServerPlayNetworking.send(player, new OpenWishScreenMessage());
    }

    @Override
    public void method_7873(class_1799 itemstack, class_1309 entity, class_1309 sourceentity) {
        super.method_7873(itemstack, entity, sourceentity);

        // Only the hit entity and its method_73183 value are passed on; sourceentity is not
        // forwarded.
        NightStrikeLivingEntityIsHitWithItemProcedure.execute(entity.method_73183(), entity);
    }

    @Override
    public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
        super.method_7888(itemstack, world, entity, equipmentSlot);

        // Runs on every call for any holder, with no check on the entity's type.
        NightStrikeItemInInventoryTickProcedure.execute(entity);
    }
}
