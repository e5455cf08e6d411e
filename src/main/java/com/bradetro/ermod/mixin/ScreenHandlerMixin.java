package com.bradetro.ermod.mixin;

import com.bradetro.ermod.enforce.ItemRestrictions;
import com.bradetro.ermod.enforce.UniqueItemTracker;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1714;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {

	@Inject(method = "method_30010(IILnet/minecraft/class_1713;Lnet/minecraft/class_1657;)V", at = @At("HEAD"), cancellable = true)
	private void onDoClick(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
		// Only server-side players are checked; client-side clicks pass through untouched.
		if (!(player instanceof class_3222 serverPlayer)) return;

		class_1703 menu = (class_1703) (Object) this;

		// Block clicks that involve a fully-locked item, either carried or in the clicked slot.
		// Swap and clone actions are not checked here.
		if (actionType != class_1713.field_7791 && actionType != class_1713.field_7796) {
			class_1799 carried = menu.method_34255();
			if (ItemRestrictions.isFullyLocked(carried)) {
				ci.cancel();
				return;
			}
			// Negative or out-of-range indices, such as clicks outside the window, are skipped to
			// avoid a slot lookup failure.
			if (slotIndex >= 0 && slotIndex < menu.field_7761.size()) {
				class_1799 slotItem = menu.method_7611(slotIndex).method_7677();
				if (ItemRestrictions.isFullyLocked(slotItem)) {
					ci.cancel();
					return;
				}
			}
		}

		// Only check crafting output slot
		if (!((Object) this instanceof class_1714)) return;
		// Slot 0 of a crafting menu is the result slot; grid slots are not counted.
		if (slotIndex != 0) return;

		class_1735 outputSlot = menu.method_7611(0);
		class_1799 result = outputSlot.method_7677();
		if (result.method_7960()) return;

		class_1792 item = result.method_7909();
		if (!UniqueItemTracker.isTracked(item)) return;

		// A click that takes nothing crafts nothing: a pick-up takes the result only into an empty
		// cursor or onto the same item with room for it, a number key only into an empty hotbar or
		// off-hand slot.
		class_1799 cursor = menu.method_34255();
		if (actionType == class_1713.field_7790 && !cursor.method_7960() && !(class_1799.method_31577(cursor, result)
				&& cursor.method_7947() + result.method_7947() <= cursor.method_7914())) return;
		if (actionType == class_1713.field_7791 && !((button >= 0 && button < 9 || button == 40)
				&& serverPlayer.method_31548().method_5438(button).method_7960())) return;

		// A false result means the unique item may not be crafted again, so the take is cancelled
		// and the result stays in the slot.
		if (!UniqueItemTracker.onCrafted(serverPlayer, item)) {
			ci.cancel();
		}
	}
}
