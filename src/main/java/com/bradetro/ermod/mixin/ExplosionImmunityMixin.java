/*
 * Lets entities listed in SpeedGemNuclearStarProcedure.explosionImmunity ignore sources matching
 * either of two class_8111 keys, by short-circuiting the hooked class_1309 method.
 */
package com.bradetro.ermod.mixin;

import net.mcreator.er.procedures.SpeedGemNuclearStarProcedure;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class ExplosionImmunityMixin {

    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void onHurt(class_3218 world, class_1282 source, float amount,
                        CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // Only presence in the map matters; its value is never read.
        if (SpeedGemNuclearStarProcedure.explosionImmunity.containsKey(self)) {
            if (source.method_49708(class_8111.field_42331)
             || source.method_49708(class_8111.field_42332)) {
                // Setting the value on this cancellable HEAD callback skips the whole target body
                // and returns false.
                cir.setReturnValue(false);
            }
        }
    }
}
