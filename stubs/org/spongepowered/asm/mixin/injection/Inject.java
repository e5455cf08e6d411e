// Stand-in for Mixin's @Inject: the target method, where, and whether it may be cancelled.
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
	String[] method();

	At[] at();

	boolean cancellable() default false;
}
