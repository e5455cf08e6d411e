/*
 * Adds a button to class_4189 once its method_25426 has finished. The button opens
 * ErSettingsScreen with this screen passed to its constructor, and is added through
 * ScreenAccessor's invoker.
 */
package com.bradetro.ermod.mixin.client;

import net.mcreator.er.client.ErSettingsScreen;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_4189;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4189.class)
public class AccessibilityScreenMixin {

	@Inject(method = "method_25426", at = @At("TAIL"))
	private void addErSettingsButton(CallbackInfo ci) {
		class_437 screen = (class_437) (Object) this;
		// The button is 200 by 20, placed 210 from the right and 30 from the bottom. On an 854 by
		// 480 screen it sits at x 644, y 450, ending 10 in from the right and 10 above the bottom.
		class_4185 btn = class_4185.method_46430(
				class_2561.method_43470("\u00a75Elysian Realms Settings"),
				button -> class_310.method_1551().method_1507(new ErSettingsScreen(screen))
		).method_46437(200, 20).method_46433(screen.field_22789 - 210, screen.field_22790 - 30).method_46431();
		((ScreenAccessor) screen).invokeAddRenderableWidget(btn);
	}
}
