/*
 * Stops a player from putting a storage-restricted item into an empty frame by answering the
 * class_1533 interaction before its own body runs.
 */
package com.bradetro.ermod.mixin;

import com.bradetro.ermod.enforce.ItemRestrictions;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1533;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1533.class)
public abstract class ItemFrameMixin {

	@Inject(method = "method_5688(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)

	private void onInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		class_1799 stack = player.method_5998(hand);
		if (stack.method_7960()) return;
		class_1533 frame = (class_1533) (Object) this;
		// A frame that already holds an item, or an empty hand, falls through to the normal
		// handling.
		if (!frame.method_6940().method_7960()) return;
		// Setting field_5812 cancels the target body, so the held stack is not handed to the
		// frame.
		if (ItemRestrictions.isStorageRestricted(stack)) cir.setReturnValue(class_1269.field_5812);
	}
}
