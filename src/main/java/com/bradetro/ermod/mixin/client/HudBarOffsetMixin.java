/*
 * Wraps method_1760 of class_329 in a pushed matrix shifted by HtOverlay.getHeartsOffset() on y.
 * Everything it draws moves by that amount, for example 10 units lower for an offset of 10.
 */
package com.bradetro.ermod.mixin.client;

import net.mcreator.er.client.HtOverlay;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class HudBarOffsetMixin {

	@Inject(
		method = "method_1760",
		at = @At("HEAD")
	)
	private void pushHealthBars(class_332 guiGraphics, CallbackInfo ci) {
		guiGraphics.method_51448().pushMatrix();
		guiGraphics.method_51448().translate(0.0F, HtOverlay.getHeartsOffset());
	}

	@Inject(
		method = "method_1760",
		at = @At("RETURN")
	)
    private void popHealthBars(class_332 guiGraphics, CallbackInfo ci) {
        // RETURN fires before each return of method_1760, so every push made at HEAD is popped.
        guiGraphics.method_51448().popMatrix();
    }
}
