// Stand-in for Mixin's @Final: marks a shadowed final field.
package org.spongepowered.asm.mixin;

public @interface Final {
}
