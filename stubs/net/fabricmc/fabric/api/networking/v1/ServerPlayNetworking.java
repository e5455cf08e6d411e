// Stand-in for Fabric API's ServerPlayNetworking: payloads travel in-process to and from ClientPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
	// Payloads sent to players without a client in this process, as their client would decode them.
	public static final List<Sent> SENT = new ArrayList<>();

	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		// Replaces any earlier handler for this type; Fabric API keeps it and returns false.
		RECEIVERS.put(type, handler);
	}

	public static void send(class_3222 player, class_8710 payload) {
		class_8710 received = PayloadTypeRegistry.playS2C().transmit(payload);
		if (player != null && player == ClientPlayNetworking.connectedPlayer)
			ClientPlayNetworking.receive(received);
		else
			SENT.add(new Sent(player, received));
	}

	// Hands a payload from the player's client to the receiver registered for its type, if any.
	@SuppressWarnings("unchecked")
	public static void receive(class_3222 player, class_8710 payload) {
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		if (handler != null)
			handler.receive(payload, new Context(player.method_51469().method_8503(), player));
	}

	public record Sent(class_3222 player, class_8710 payload) {
	}

	public record Context(MinecraftServer server, class_3222 player) {
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}
}
