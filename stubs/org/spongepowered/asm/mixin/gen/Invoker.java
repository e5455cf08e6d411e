// Stand-in for Mixin's @Invoker: names the target method an accessor interface calls.
package org.spongepowered.asm.mixin.gen;

public @interface Invoker {
	String value();
}
