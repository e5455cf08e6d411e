/*
 * Runs one of two actions depending on method_5715, and both return field_5814 when method_7904
 * reports the held stack. When method_5715 is true, PhaseGemRightclickedProcedure runs with the
 * player's field_7520, and class_3222 players get advancements, including one for each nearby
 * player carrying a procedure gem. Otherwise, on a class_3218 world, YoinkProcedure runs at the
 * player's position. Each inventory tick passes the holder's field_7520 to
 * PhaseGemItemInInventoryTickProcedure.
 */
package net.mcreator.er.item;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.procedures.PhaseGemItemInInventoryTickProcedure;
import net.mcreator.er.procedures.PhaseGemRightclickedProcedure;
import net.mcreator.er.procedures.YoinkProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class PhaseGemItem extends class_1792 {

    public PhaseGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
        // When method_8608 is true, field_5812 is returned and nothing runs.
        if (world.method_8608()) return class_1269.field_5812;

        class_1799 stack = entity.method_5998(hand);
        // Read before the procedure runs, so the procedure gets the value from the moment of the
        // click.
        int playerLevel = entity.field_7520;

        if (entity.method_5715()) {
            // Only checked here; this class never sets a cooldown.
            if (entity.method_7357().method_7904(stack)) {
                return class_1269.field_5814;
            }
            PhaseGemRightclickedProcedure.execute(entity, playerLevel);

            if (entity instanceof class_3222 sp) {
                ErAdvancements.grantGoThroughWalls(sp);
                // The player's bounding box grown by 5.0 on every side.
                class_238 spyBox = entity.method_5829().method_1014(5.0);
                for (class_1297 e : world.method_8335(entity, spyBox)) {
                    if (e instanceof class_1657 target && e != entity) {
                        for (int slot = 0; slot < target.method_31548().method_5439(); slot++) {
                            class_1799 invStack = target.method_31548().method_5438(slot);
                            if (invStack.method_31574(ErModItems.PROCEDURE_GEM) || invStack.method_31574(ErModItems.ENHANCED_PROCEDURE_GEM)) {
                                ErAdvancements.grantIamZeSpy(sp);
                                // Leaves only the slot loop, so the scan goes on to the next
                                // nearby player and the grant can be called once for each player
                                // carrying a gem.
                                break;
                            }
                        }
                    }
                }
            }

        } else {
            // When world is not a class_3218, this branch does nothing and still returns
            // field_5812.
            if (world instanceof class_3218 serverLevel) {
                if (entity.method_7357().method_7904(stack)) {
                    return class_1269.field_5814;
                }

                YoinkProcedure.execute(serverLevel, entity.method_23317(), entity.method_23318(), entity.method_23321(), entity);
                if (entity instanceof class_3222 sp) {
                    ErAdvancements.grantNiceEffects(sp);
                }
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
        super.method_7888(itemstack, world, entity, equipmentSlot);

        // Holders that are not class_1657 are skipped.
        if (entity instanceof class_1657 player) {
            PhaseGemItemInInventoryTickProcedure.execute(entity, player.field_7520);
        }
    }
}
