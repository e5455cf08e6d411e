// Stand-in for Fabric API's Event: listeners kept in registration order behind one invoker.
package net.fabricmc.fabric.api.event;

import java.util.Arrays;
import java.util.function.Function;

public final class Event<T> {
	private final Function<T[], T> invokerFactory;
	private T[] listeners;
	private T invoker;

	Event(T[] empty, Function<T[], T> invokerFactory) {
		this.invokerFactory = invokerFactory;
		this.listeners = empty;
		this.invoker = invokerFactory.apply(empty);
	}

	// A new array each time, so an invoker already running keeps its own list of listeners.
	public synchronized void register(T listener) {
		// Accepts a null listener here; Fabric API throws for one.
		listeners = Arrays.copyOf(listeners, listeners.length + 1);
		listeners[listeners.length - 1] = listener;
		invoker = invokerFactory.apply(listeners);
	}

	public T invoker() {
		return invoker;
	}
}
