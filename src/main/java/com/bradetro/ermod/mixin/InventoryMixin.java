/*
 * Takes over the class_1661 method_7388 so stacks that ItemRestrictions marks as kept stay in
 * their slots, while every other main-inventory and equipment stack is handed to the owner's
 * method_7329 and its slot emptied.
 */
package com.bradetro.ermod.mixin;

import com.bradetro.ermod.enforce.ItemRestrictions;

import net.minecraft.class_10630;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public class InventoryMixin {

    @Shadow @Final
    public class_1657 field_7546;

    @Shadow @Final
    public class_2371<class_1799> field_7547;

    @Shadow @Final
    private class_10630 field_56552;

    @Inject(at = { @At("HEAD") }, method = { "method_7388" }, cancellable = true)
    private void onDropAll(CallbackInfo ci) {
        // When the owner's method_68878 is true the target method runs unchanged.
        if (field_7546.method_68878()) return;

        // main inventory
        for (int i = 0; i < field_7547.size(); i++) {
            class_1799 stack = field_7547.get(i);
            if (!stack.method_7960() && !ItemRestrictions.isKeptOnDeath(stack)) {
                field_7546.method_7329(stack, true, false);
                // Emptying the slot right after handing the stack over leaves nothing there for a
                // later pass to pick up again.
                field_7547.set(i, class_1799.field_8037);
            }
        }

        // equipment slots, skipping the main hand
        for (class_1304 slot : class_1304.values()) {
            // The main hand is already covered by the main-inventory loop, so it is skipped and its
            // stack is not dropped twice.
            if (slot == class_1304.field_6173) continue;
            class_1799 stack = field_56552.method_66659(slot);
            if (!stack.method_7960() && !ItemRestrictions.isKeptOnDeath(stack)) {
                field_7546.method_7329(stack, true, false);
                field_56552.method_66660(slot, class_1799.field_8037);
            }
        }

        // Cancelling stops the target body, which would otherwise also drop the kept stacks; it
        // happens only after both loops finish.
        ci.cancel();
    }
}
