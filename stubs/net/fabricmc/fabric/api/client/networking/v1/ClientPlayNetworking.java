// Stand-in for Fabric API's ClientPlayNetworking: payloads travel in-process to and from ServerPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
	// The server player whose client runs in this process (set by the host); null while none is connected.
	public static class_3222 connectedPlayer;

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		// Replaces an earlier receiver, whereas Fabric API keeps it and returns false.
		RECEIVERS.put(type, handler);
	}

	public static void send(class_8710 payload) {
		if (connectedPlayer == null)
			throw new IllegalStateException("Cannot send a payload without a connection to a server");
		ServerPlayNetworking.receive(connectedPlayer, PayloadTypeRegistry.playC2S().transmit(payload));
	}

	// Hands a payload from the server to the receiver registered for its type, if any.
	@SuppressWarnings("unchecked")
	public static void receive(class_8710 payload) {
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		if (handler != null)
			handler.receive(payload, new Context(class_310.method_1551()));
	}

	public record Context(class_310 client) {
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}
}
