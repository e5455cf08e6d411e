/*
 * Forwards three class_1657 calls to PlayerEvents without changing them: the end of method_5773,
 * and the start of method_7255 and method_7316 with their amount or levels.
 */
package com.bradetro.ermod.mixin;

import com.bradetro.ermod.event.PlayerEvents;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerMixin {
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        PlayerEvents.END_PLAYER_TICK.invoker().onEndTick((class_1657) (Object) this);
    }

	@Inject(method = "method_7255", at = @At("HEAD"))
	private void onGiveExperiencePoints(int amount, CallbackInfo ci) {
		// At HEAD the listener runs before the target body and has no way to cancel it.
		PlayerEvents.XP_CHANGE.invoker().onXpChange((class_1657) (Object) this, amount);
	}

	@Inject(method = "method_7316", at = @At("HEAD"))
	private void onGiveExperienceLevels(int levels, CallbackInfo ci) {
		PlayerEvents.LEVEL_CHANGE.invoker().onLevelChange((class_1657) (Object) this, levels);
	}
}
