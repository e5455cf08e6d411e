/*
 * While impact frames play, cancels the entity render check at its start so that only the
 * handler's target entity can still be drawn.
 */
package com.bradetro.ermod.mixin.client.impact;

import net.mcreator.er.client.impact.ImpactFramesHandler;
import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class EntityMixin {

    /**
     * Hide entities that aren't the target during impact frames
     */
    @Inject(method = "method_5727", at = @At("HEAD"), cancellable = true)
    private void onShouldRender(CallbackInfoReturnable<Boolean> ci) {
        // The comparison is by reference, so if targetEntity is null during playback, every entity
        // is hidden.
        if (ImpactFramesHandler.playing && ImpactFramesHandler.targetEntity != (Object) this) {
            ci.setReturnValue(false);
        }
    }
}
