/*
 * Exposes method_37063 of class_437 through an invoker, so other code can add a widget by casting
 * a screen to this interface.
 */
package com.bradetro.ermod.mixin.client;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_437.class)
public interface ScreenAccessor {
	@Invoker("method_37063")
	<T extends class_364 & class_4068 & class_6379> T invokeAddRenderableWidget(T widget);
}
