// Stand-in for Mixin's @Shadow: marks a member of the target class.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
