/*
 * Adds four hooks to class_3222. Two stop drops of stacks that ItemRestrictions reports as fully
 * locked. One hands the old player's inventory to method_7377 when keepInventory is false. One
 * moves crafting-grid contents into the inventory before LivesManager hears of the death.
 */
package com.bradetro.ermod.mixin;

import com.bradetro.ermod.enforce.ItemRestrictions;
import com.bradetro.ermod.enforce.LivesManager;

import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin {
@Inject(method = "method_37413(Z)V", at = @At("HEAD"), cancellable = true)
public void drop(boolean dropEntireStack, CallbackInfo ci) {
	class_3222 self = (class_3222)(Object)this;
	class_1799 selected = self.method_31548().method_7391();
	// Only the selected stack from method_7391 is checked, and a locked one cancels the drop
	// whatever dropEntireStack says.
	if (!selected.method_7960() && ItemRestrictions.isFullyLocked(selected)) {
		ci.cancel();
	}
}

@Inject(method = "method_7329(Lnet/minecraft/class_1799;ZZ)Lnet/minecraft/class_1542;", at = @At("HEAD"), cancellable = true)
public void dropItemStack(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> ci) {
	if (!stack.method_7960() && ItemRestrictions.isFullyLocked(stack)) {
		// Returning null instead of an item entity cancels the original, so no entity is made for
		// the locked stack.
		ci.setReturnValue(null);
	}
}
	@Inject(method = "method_14203", at = @At("TAIL"))
	private void onRestoreFrom(class_3222 oldPlayer, boolean keepInventory, CallbackInfo ci) {
		// With keepInventory true, this hook does nothing.
		if (keepInventory) return;
		class_3222 self = (class_3222)(Object)this;
		self.method_31548().method_7377(oldPlayer.method_31548());
	}
	@Inject(method = "method_6078", at = @At("HEAD"))
	private void onDie(class_1282 source, CallbackInfo ci) {
		class_3222 self = (class_3222)(Object)this;
		var menu = self.field_7512;
		if (menu != null) {
			// Return items left in crafting grids to the inventory
			for (var slot : menu.field_7761) {
				// Only slots backed by a class_8566 container are emptied, and the menu's other
				// slots stay as they are.
				if (slot.field_7871 instanceof class_8566) {
					class_1799 stack = slot.method_7677();
					if (!stack.method_7960()) {
						// The slot is cleared before method_7394 gets the stack, so the stack
						// never sits in the grid and the inventory at once.
						slot.method_7673(class_1799.field_8037);
						self.method_31548().method_7394(stack);
					}
				}
			}
		}
		// Called after the grid is emptied, and being at HEAD, before the original method body.
		LivesManager.onPlayerDeath(self);
	}
}
