/*
 * Checks a player's inventory for five item types in a fixed order. For the first one found, it
 * builds a new stack of that item and adds one enchantment to it at a level chosen by the branch.
 * When none is found, a stack of a sixth item gets the same treatment. hasEntityInInventory
 * returns false for any non-player, so non-players always reach the final branch.
 */
package net.mcreator.er.procedures;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1936;
import net.minecraft.class_7924;

public class WealthGemItemInInventoryTickProcedure {
    public static boolean eventResult = true;

    public static void execute(class_1936 world, class_1297 entity) {
        if (entity == null)
            return;

        // Branches are tried top to bottom, so a player carrying both the first and the second
        // item takes only the first branch.
        if (hasEntityInInventory(entity, new class_1799(class_1802.field_8647))) {
            class_1799 buddy = new class_1799(class_1802.field_8647);
            // The enchantment is looked up in the world's dynamic registry. The first, second and
            // fourth branches add it at level 2; the third, fifth and final branches use level 0.
            buddy.method_7978(world.method_30349().method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9130), 2);
        } else if (hasEntityInInventory(entity, new class_1799(class_1802.field_8387))) {
            class_1799 buddy = new class_1799(class_1802.field_8387);
            buddy.method_7978(world.method_30349().method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9130), 2);
        } else if (hasEntityInInventory(entity, new class_1799(class_1802.field_8403))) {
            class_1799 buddy = new class_1799(class_1802.field_8403);
            buddy.method_7978(world.method_30349().method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9130), 0);
        } else if (hasEntityInInventory(entity, new class_1799(class_1802.field_8335))) {
            class_1799 buddy = new class_1799(class_1802.field_8335);
            buddy.method_7978(world.method_30349().method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9130), 2);
        } else if (hasEntityInInventory(entity, new class_1799(class_1802.field_8377))) {
            class_1799 buddy = new class_1799(class_1802.field_8377);
            buddy.method_7978(world.method_30349().method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9130), 0);
        } else {
            class_1799 buddy = new class_1799(class_1802.field_22024);
            buddy.method_7978(world.method_30349().method_30530(class_7924.field_41265)
                    .method_46747(class_1893.field_9130), 0);
        }
    }

    /**
     * Scans the player's inventory and passes for any slot that is non-empty and matches the probe
     * stack under class_1799.method_7984; only the probe's item matters, since it is freshly
     * built.
     */
    private static boolean hasEntityInInventory(class_1297 entity, class_1799 itemstack) {
        if (entity instanceof class_1657 player)
            return player.method_31548().method_55753(itemstackiterator -> {
                return !itemstackiterator.method_7960() && class_1799.method_7984(itemstackiterator, itemstack);
            });
        return false;
    }
}
