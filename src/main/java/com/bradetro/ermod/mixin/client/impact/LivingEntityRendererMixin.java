/*
 * While impact frames play, the living-entity render type lookup is cut short and answered with
 * one built from the black texture, so the target left visible by the entity render check gets it
 * too.
 */
package com.bradetro.ermod.mixin.client.impact;

import net.mcreator.er.client.impact.ImpactFramesHandler;
import net.minecraft.class_10042;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {

    /**
     * Force black silhouette for all entities during impact frames
     */
    @Inject(method = "method_24302", at = @At("HEAD"), cancellable = true)
    private void forceBlack(class_10042 state, boolean translucent, boolean drawGlint,
                            boolean hasGlint, CallbackInfoReturnable<class_1921> cir) {
        // Only the playing flag is read, and setting the value skips the original method, so its
        // arguments go unused.
        if (ImpactFramesHandler.playing) {
            // Return black silhouette render type
            cir.setReturnValue(class_12249.method_75990(
                    class_2960.method_60655("er", "textures/misc/black.png")));
        }
    }
}
