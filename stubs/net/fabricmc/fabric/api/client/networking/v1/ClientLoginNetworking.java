// Stand-in for Fabric API's ClientLoginNetworking: answers the server's login queries in-process.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ClientLoginNetworking {
	private static final Map<class_2960, LoginQueryRequestHandler> RECEIVERS = new HashMap<>();

	public static void registerGlobalReceiver(class_2960 channel, LoginQueryRequestHandler handler) {
		// Replaces an earlier handler, whereas Fabric API keeps it and returns false.
		RECEIVERS.put(channel, handler);
	}

	// The client's answer to a query, or null when the channel is not understood.
	public static class_2540 answer(class_2960 channel, class_2540 query) {
		LoginQueryRequestHandler handler = RECEIVERS.get(channel);
		return handler == null ? null : handler.receive(class_310.method_1551(), null, query, callback -> {
		}).join();
	}

	// The network handler and the callback hook are not modelled: they arrive as null and a no-op.
	@FunctionalInterface
	public interface LoginQueryRequestHandler {
		CompletableFuture<class_2540> receive(class_310 client, Object handler, class_2540 buf, Consumer<Object> callbacks);
	}
}
