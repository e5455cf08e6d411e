/*
 * After the class_1799 method_7981 finishes, fires BLOCK_MULTIPLACE for the block next to the
 * clicked one on the clicked side, and turns the result into field_5814 when a listener returns
 * false.
 */
package com.bradetro.ermod.mixin;

import net.mcreator.er.event.BlockEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
	@Inject(method = "method_7981(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;", at = @At("TAIL"), cancellable = true)

	public void useOn(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
		class_1657 player = context.method_8036();
		// The neighbour is found by offsetting the clicked position (method_8037) toward
		// method_8038; its state is read before the check below.
		class_2680 placedState = player.method_73183().method_8320(context.method_8037().method_10093(context.method_8038()));
		// The event only fires when the neighbour fails method_22347; otherwise the returned
		// result stands.
		if (!player.method_73183().method_22347(context.method_8037().method_10093(context.method_8038()))) {
			boolean result = BlockEvents.BLOCK_MULTIPLACE.invoker().onMultiplaced(
					context.method_8037().method_10093(context.method_8038()), player, placedState,
					player.method_73183().method_8320(context.method_8037()));
			if (!result) cir.setReturnValue(class_1269.field_5814);
		}
	}
}
