/*
 * Hooks the head of method_20807 in class_4317. It builds a local list of the crafting input's
 * non-empty stacks, then returns without setting a value or cancelling, so the original method
 * still makes the result.
 */
package com.bradetro.ermod.mixin;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import net.minecraft.class_1799;
import net.minecraft.class_4317;
import net.minecraft.class_7225;
import net.minecraft.class_9694;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4317.class)
public abstract class RepairItemRecipeMixin {

	@Inject(method = "method_20807(Lnet/minecraft/class_9694;Lnet/minecraft/class_7225$class_7874;)Lnet/minecraft/class_1799;", at = @At("HEAD"), cancellable = true)
	public void assemble(class_9694 craftingInput, class_7225.class_7874 provider, CallbackInfoReturnable<class_1799> cir) {
		ArrayList<class_1799> list = Lists.newArrayList();

		// Visits every index from 0 up to method_59990 and reads each stack with method_59984.
		for (int i = 0; i < craftingInput.method_59990(); i++) {
			class_1799 itemStack = craftingInput.method_59984(i);
			// Stacks where method_7960 is true are left out, so two items spread over nine slots
			// give a list of two.
			if (!itemStack.method_7960()) {
				list.add(itemStack);
			}
		}
	}
}
