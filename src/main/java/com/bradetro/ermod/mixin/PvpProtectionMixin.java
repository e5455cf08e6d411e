/*
 * Cancels damage between class_1657 entities while the SMP rules forbid it, by hooking the head of
 * method_64397 in class_1309. PvpManager gives three flags, and failing any one of them is enough
 * to enter the check.
 */
package com.bradetro.ermod.mixin;

import net.mcreator.er.server.PvpManager;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class PvpProtectionMixin {

	@Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
	private void onHurtServer(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		// Players can't hurt each other unless the SMP has started, PvP is on and the grace period is over
		if (!PvpManager.isSmpStarted() || !PvpManager.isPvpEnabled() || PvpManager.isGracePeriod()) {
			class_1309 self = (class_1309) (Object) this;
			if (self instanceof class_1657) {
				// method_5529 of the source gives the attacking entity. When it is not a
				// class_1657, including null, the original method runs as usual.
				if (source.method_5529() instanceof class_1657) {
					// Setting a return value cancels the original method, so false comes back and
					// its body never runs.
					cir.setReturnValue(false);
					return;
				}
			}
		}
	}
}
