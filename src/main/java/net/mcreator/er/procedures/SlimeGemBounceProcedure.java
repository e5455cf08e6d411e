/*
 * A player who carries the slime gem gets an upward push after a fall, sized by the fall distance.
 * The listener also returns false for that fall. eventResult is shared static state: execute sets
 * it to false, and the listener reads it and sets it back to true, so each event sees only its own
 * result. The listener is registered only when an instance is constructed.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.event.LivingEntityEvents;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class SlimeGemBounceProcedure {
    public static boolean eventResult = true;

    public SlimeGemBounceProcedure() {
        // Each construction registers another listener, so a second instance would make every fall
        // run execute twice.
        LivingEntityEvents.ENTITY_FALL.register((entity, fallDistance, multiplier) -> {
            if (entity != null) execute(entity, fallDistance);
            boolean result = eventResult;
            eventResult = true;
            return result;
        });
    }

    public static void execute(class_1297 entity, double fallDistance) {
        if (!(entity instanceof class_1309 livingEntity)) return;
        // hasItem is false for any non-player, so only players can bounce.
        if (!hasItem(entity, ErModItems.SLIME_GEM)) return; // only with the slime gem in inventory

        // This is set before the sneak and distance checks, so a gem holder makes the listener
        // return false even when sneaking or after a fall too short to bounce.
        eventResult = false;

        // sneaking cancels the bounce
        if (entity instanceof class_1657 player && player.method_5715()) {
            if (player instanceof class_3222 serverPlayer) {
                ErAdvancements.grantStopBounce(serverPlayer);
            }
            return;
        }

        // too short a fall to bounce
        if (fallDistance < 3.0) return;

        // grant advancement
        if (entity instanceof class_3222 player) {
            ErAdvancements.grantBounce(player);
        }

        // bounce
        double bounceStrength = fallDistance * 0.12;
        bounceStrength = Math.min(bounceStrength, 1.6); // cap the bounce height

        class_243 motion = livingEntity.method_18798();
        // Horizontal motion is kept and only the vertical part is replaced.
        livingEntity.method_18800(motion.field_1352, bounceStrength, motion.field_1350);
        livingEntity.field_6037 = true;
    }

    private static boolean hasItem(class_1297 entity, class_1799 item) {
        if (entity instanceof class_1657 player) {
            // Each non-empty stack is compared with a fresh one-item stack of the gem through
            // method_7984.
            return player.method_31548().method_55753(stack -> !stack.method_7960() && class_1799.method_7984(stack, item));
        }
        return false;
    }

    private static boolean hasItem(class_1297 entity, class_1792 item) {
        return hasItem(entity, new class_1799(item));
    }
}
