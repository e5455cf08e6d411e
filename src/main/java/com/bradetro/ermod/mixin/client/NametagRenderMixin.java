/*
 * Makes method_3921 of class_897 return false for every entity while ErModClient.NAMETAGS_HIDDEN
 * holds true. When it is false, no value is set and the original check decides.
 */
package com.bradetro.ermod.mixin.client;

import net.mcreator.er.ErModClient;
import net.minecraft.class_1297;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public class NametagRenderMixin<T extends class_1297> {

	@Inject(method = "method_3921", at = @At("HEAD"), cancellable = true)
	private void shouldShowName(T entity, double distance, CallbackInfoReturnable<Boolean> cir) {
		if (ErModClient.NAMETAGS_HIDDEN.get()) {
			cir.setReturnValue(false);
		}
	}
}
