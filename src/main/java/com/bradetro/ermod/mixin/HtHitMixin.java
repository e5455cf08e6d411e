/*
 * Credits the attacking player with HtManager points for each call of the hooked class_1309 method
 * that returns true.
 */
package com.bradetro.ermod.mixin;

import net.mcreator.er.server.HtManager;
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
public abstract class HtHitMixin {

    @Inject(method = "method_64397", at = @At("TAIL"))
    private void onHurt(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // A false or missing return earns nothing.
        if (cir.getReturnValue() != Boolean.TRUE) return;
        class_1297 attacker = source.method_5529();
        if (!(attacker instanceof class_3222 sp)) return;
        // Points are 1.3 times the amount passed in: an amount of 10 gives 13.0.
        double gained = amount * 1.3;
        HtManager.addHt(sp, gained);
    }
}
