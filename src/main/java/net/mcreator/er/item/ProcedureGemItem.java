/*
 * Runs one of two actions depending on method_5715. Each action returns field_5814 when the held
 * stack is on cooldown or when HtManager.tryUse under "deplete" returns false, at a cost of 65 for
 * the first action and 55 for the second. The first action applies a 400 cooldown, a sound and
 * three status effects to the user. The second runs ProcedureGemRightclickedOnBlockProcedure and
 * grants advancements based on entities within 25.0 that share the user's method_1164 result. Each
 * inventory tick runs AddTeamProcedure and trims the holder's USELESS_TRACKER entries.
 */
package net.mcreator.er.item;

import java.util.Map;
import java.util.UUID;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.procedures.AddTeamProcedure;
import net.mcreator.er.procedures.ProcedureGemRightclickedOnBlockProcedure;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ProcedureGemItem extends class_1792 {

    public ProcedureGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world.method_8608()) return class_1269.field_5812;

        class_1799 stack = player.method_5998(hand);

        if (player.method_5715()) {
            // The cooldown is checked before tryUse, so tryUse is never called while the stack is
            // cooling down.
            if (player.method_7357().method_7904(stack)) return class_1269.field_5814;

            if (!HtManager.tryUse(player, 65, "deplete")) return class_1269.field_5814;

            healSelf(player, stack);
        } else {
            // Neither this branch nor the procedure call in this class sets a cooldown.
            if (player.method_7357().method_7904(stack)) return class_1269.field_5814;

            if (!HtManager.tryUse(player, 55, "deplete")) return class_1269.field_5814;

            ProcedureGemRightclickedOnBlockProcedure.execute(world, player);
            if (player instanceof class_3222 sp) {
                ErAdvancements.grantJa(sp);

                // Grown by 25.0 on every side of the user's bounding box.
                class_238 teamBox = player.method_5829().method_1014(25.0);
                for (class_1297 e : world.method_8335(player, teamBox)) {
                    if (e != player && e instanceof class_1309 le) {
                        // The match needs a non-null method_1164 result for tp equal to the
                        // user's, so two entities with null results never count as matching.
                        if (le instanceof class_1657 tp
                                && ((class_3218) world).method_14170().method_1164(tp.method_5820())
                                != null && ((class_3218) world).method_14170()
                                .method_1164(tp.method_5820()) == ((class_3218) world).method_14170()
                                .method_1164(player.method_5820())) {

                            // Granted only if that player holds EARTH_GEM in some slot; the break
                            // stops after the first match.
                            for (int slot = 0; slot < tp.method_31548().method_5439(); slot++) {
                                if (tp.method_31548().method_5438(slot).method_31574(ErModItems.EARTH_GEM)) {
                                    ErAdvancements.grantUberCharge(sp);
                                    break;
                                }
                            }
                        }
                        // Applies to any class_1309, players included, whose health is at or below
                        // 2.0 and whose method_1164 result matches the user's.
                        if (le.method_6032() <= 2.0f && ((class_3218) world).method_14170()
                                .method_1164(le.method_5820()) != null
                                && ((class_3218) world).method_14170()
                                .method_1164(le.method_5820()) == ((class_3218) world).method_14170()
                                .method_1164(player.method_5820())) {
                            ErAdvancements.grantGotMeNerve(sp);
                        }
                    }
                }
            }
        }
        return class_1269.field_5812;
    }

    private void healSelf(class_1657 player, class_1799 stack) {
        // The cooldown is set before the effects, and only on this branch.
        player.method_7357().method_62835(stack, 400);
        player.method_73183().method_8396(null, player.method_24515(),
                class_3417.field_15119, class_3419.field_15248, 1, 1.2f);
        // The three effects use duration and amplifier pairs of 300 and 0, 200 and 0, and 300 and
        // 1.
        player.method_6092(new class_1293(class_1294.field_5924, 300, 0, false, true));
        player.method_6092(new class_1293(class_1294.field_5904, 200, 0, false, true));
        player.method_6092(new class_1293(class_1294.field_5898, 300, 1, false, true));
        // The health check comes after the effects are added.
        if (player instanceof class_3222 sp && player.method_6032() <= 2.0f) {
            ErAdvancements.grantGotMeNerve(sp);
        }
    }

    @Override
    public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
        super.method_7888(itemstack, world, entity, equipmentSlot);
        // Runs on every tick for any holder, before the player-only check.
        AddTeamProcedure.execute(world, entity);

        if (entity instanceof class_3222 player) {
            // Outer key is the holder's UUID, and the inner map runs from a tracked entity's UUID
            // to a stored time.
            Map<UUID, Long> healedByMe =
                    ProcedureGemRightclickedOnBlockProcedure.USELESS_TRACKER.get(player.method_5667());

            if (healedByMe != null) {
                long now = world.method_75260();
                healedByMe.entrySet().removeIf(entry -> {
                    class_1297 tracked = world.method_66347(entry.getKey());
                    // An entry counts as dead when method_66347 finds nothing, or when it is a
                    // class_1309 that fails method_5805 or has health at or below 0.
                    boolean dead = tracked == null
                            || (tracked instanceof class_1309 l && (!l.method_5805() || l.method_6032() <= 0.0f));
                    // For example, stored 1000 and now 1150 gives a gap of 150, so a dead entry
                    // grants the advancement; now 1300 gives 300, so the entry is dropped with no
                    // grant.
                    if (dead && (now - entry.getValue() <= 200L)) {
                        ErAdvancements.grantUseless(player);
                    }
                    return dead || (now - entry.getValue() > 200L);
                });
            }
        }
    }
}
