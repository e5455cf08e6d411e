// Stand-in for Mixin's CallbackInfoReturnable: a CallbackInfo that also carries the method's return value.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
	private R returnValue;

	public CallbackInfoReturnable() {
	}

	// For TAIL/RETURN handlers: the value the method is returning.
	public CallbackInfoReturnable(R returnValue) {
		this.returnValue = returnValue;
	}

	public R getReturnValue() {
		return returnValue;
	}

	// Setting a value cancels the method, which then returns that value.
	public void setReturnValue(R returnValue) {
		this.returnValue = returnValue;
		cancel();
	}
}
