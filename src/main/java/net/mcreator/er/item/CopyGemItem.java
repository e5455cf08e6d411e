package net.mcreator.er.item;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Right-click gem with two abilities: a plain use runs the imaginary gem's two-press teleport
 * strike with the Yuta particle and sounds, and a sneaking use runs the sneaking use of the gem
 * last copied from a player this holder hit. Copies are kept per player UUID in static maps.
 */
public class CopyGemItem extends class_1792 {
    /**
     * Static, so copies last as long as the loaded class, not as long as a world save. This class
     * only adds or replaces entries.
     */
    private static final Map<UUID, class_1792> COPIED = new ConcurrentHashMap<>();
    /**
     * Counts copy changes, not distinct gems. Copying A, then B, then A counts 3.
     */
    private static final Map<UUID, Integer> COPY_COUNT = new ConcurrentHashMap<>();

    public CopyGemItem(class_1792.class_1793 properties) {
        // Stack size is capped at 1.
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The client returns success without acting; the server owns the copies and the strike.
        if (world.method_8608() || !(player instanceof class_3222 sp))
            return class_1269.field_5812;
        // Refused while on cooldown, before either branch runs.
        if (player.method_7357().method_7904(stack))
            return class_1269.field_5814;

        if (player.method_5715()) {
            // The item type is stored, not the stack, so a copy still works after the victim has
            // lost that gem.
            class_1792 copied = COPIED.get(sp.method_5667());
            if (copied == null) {
                sp.method_7353(class_2561.method_43470("§cNo ability copied!"), true);
                return class_1269.field_5814;
            }
            ErAdvancements.grantCopyGemRoot(sp);
            // The copied gem runs its own sneaking use with this stack in hand, so its checks,
            // HT cost and cooldown apply to the copy gem.
            return copied.method_7836(world, player, hand);
        }

        // Black Flash costs what the imaginary gem's strike costs, charged on every press.
        if (!HtManager.tryUse(player, 30, "deplete"))
            return class_1269.field_5814;
        ErAdvancements.grantCopyGemRoot(sp);
        ImaginaryGemItem.tpFlash((class_3218) world, sp, stack, true);
        return class_1269.field_5812;
    }

    /**
     * Called after every player-on-player hit. An attacker carrying the copy gem copies the gem
     * the victim carries; hitting again with the same gem copied changes nothing.
     */
    public static void onPlayerHitPlayer(class_3222 attacker, class_3222 victim) {
        boolean hasCopyGem = false;
        // Any slot of the attacker's inventory counts, not only the hands.
        for (int i = 0; i < attacker.method_31548().method_5439(); i++) {
            if (attacker.method_31548().method_5438(i).method_7909() == ErModItems.COPY_GEM) {
                hasCopyGem = true;
                break;
            }
        }
        if (!hasCopyGem)
            return;

        // The first gem by slot index, as the one-gem rule counts them: any "_gem" path except
        // memory gems. Another copy gem is skipped, since its sneaking use would copy itself.
        class_1792 gem = null;
        for (int i = 0; i < victim.method_31548().method_5439(); i++) {
            class_1799 stack = victim.method_31548().method_5438(i);
            if (stack.method_7960() || stack.method_7909() == ErModItems.COPY_GEM)
                continue;
            class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
            // An unregistered item has no id and can never be copied.
            if (id == null)
                continue;
            String path = id.method_12832();
            // A path ending in "_gem" counts; any path that holds "memory" never does.
            if (path.contains("_gem") && !path.contains("memory")) {
                gem = stack.method_7909();
                break;
            }
        }
        // Nothing found, or the same gem is already held, so the message, advancements and count
        // are all skipped.
        if (gem == null || COPIED.get(attacker.method_5667()) == gem)
            return;

        COPIED.put(attacker.method_5667(), gem);
        attacker.method_7353(class_2561.method_43470("§aAbility copied!"), true);
        ErAdvancements.grantCopyAbility(attacker);
        if (gem == ErModItems.IMAGINARY_GEM)
            ErAdvancements.grantIdentityTheft(attacker);
        // merge starts at 1 and adds 1 per copy. The grant fires on the fifth copy and is called
        // again on every later one.
        if (COPY_COUNT.merge(attacker.method_5667(), 1, Integer::sum) >= 5)
            ErAdvancements.grantFiveCopies(attacker);
    }
}
