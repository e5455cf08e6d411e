package com.bradetro.ermod.mixin.client.impact;

import net.mcreator.er.client.impact.ImpactFramesHandler;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public abstract class GameRendererMixin {

    /**
     * Ticking at the head of each render call means the handler's clock advances per
     * rendered frame, not per game tick.
     */
    @Inject(method = "method_3192", at = @At("HEAD"))
    private void onRenderHead(class_9779 deltaTracker, boolean tick, CallbackInfo ci) {
        ImpactFramesHandler.tick();
    }

    @Inject(method = "method_3192", at = @At("RETURN"))
    private void onRenderReturn(class_9779 deltaTracker, boolean tick, CallbackInfo ci) {
        if (ImpactFramesHandler.playing && ImpactFramesHandler.currentTrigger != null) {
            // The strict comparison keeps the last frame visible for one extra render. With start
            // 10 and length 5, playback ends when clockMillis reaches 16.
            if (ImpactFramesHandler.clockMillis - ImpactFramesHandler.frameStartTime > ImpactFramesHandler.currentTrigger.length) {
                // All three fields are cleared together so the other mixins never see a stale
                // trigger or target.
                ImpactFramesHandler.playing = false;
                ImpactFramesHandler.currentTrigger = null;
                ImpactFramesHandler.targetEntity = null;
            }
        }
    }
}
