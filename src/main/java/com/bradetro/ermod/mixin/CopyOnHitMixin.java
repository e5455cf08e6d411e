/*
 * Passes each hit from one player on another to CopyGemItem once the hooked class_1309 method
 * reaches its end.
 */
package com.bradetro.ermod.mixin;

import net.mcreator.er.item.CopyGemItem;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class CopyOnHitMixin {
    @Inject(method = "method_64397", at = @At("TAIL"))
    private void onHurt(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 victim = (class_1309) (Object) this;
        if (!(victim instanceof class_3222 victimPlayer)) return;
        class_1297 attackerEntity = source.method_5529();
        if (!(attackerEntity instanceof class_3222 attacker)) return;
        // Only a different player taking the hit from a player counts; other victims, non-player
        // sources and self-hits are ignored, and the return value is not checked.
        if (attacker == victimPlayer) return;

        CopyGemItem.onPlayerHitPlayer(attacker, victimPlayer);
    }
}
