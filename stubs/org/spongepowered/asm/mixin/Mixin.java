// Stand-in for Mixin's @Mixin: names the target classes; nothing is woven here.
package org.spongepowered.asm.mixin;

public @interface Mixin {
	Class<?>[] value();
}
