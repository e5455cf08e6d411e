// Stand-in for Fabric API's ServerLoginNetworking: login queries answered in-process by ClientLoginNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3248;
import net.minecraft.server.MinecraftServer;

public final class ServerLoginNetworking {
	private static final Map<class_2960, LoginQueryResponseHandler> RECEIVERS = new HashMap<>();
	// Answers arrive at once here, so there is nothing to wait for.
	private static final LoginSynchronizer SYNCHRONIZER = new LoginSynchronizer() {
	};

	public static void registerGlobalReceiver(class_2960 channel, LoginQueryResponseHandler handler) {
		// Here a second handler for the same channel replaces the first; Fabric API keeps the
		// first and returns false.
		RECEIVERS.put(channel, handler);
	}

	// The host's login: fires QUERY_START, puts each query to the client side and hands its answer
	// (or "not understood", with an empty buffer) to the receiver of that channel.
	public static void login(MinecraftServer server, class_3248 handler) {
		login(server, handler, ClientLoginNetworking::answer);
	}

	// A login with the given client, which answers each query (null: channel not understood).
	public static void login(MinecraftServer server, class_3248 handler, BiFunction<class_2960, class_2540, class_2540> client) {
		List<Map.Entry<class_2960, class_2540>> queries = new ArrayList<>();
		LoginPacketSender sender = (channel, buf) -> queries.add(Map.entry(channel, buf));
		ServerLoginConnectionEvents.QUERY_START.invoker().onLoginStart(handler, server, sender, SYNCHRONIZER);
		for (int i = 0; i < queries.size(); i++) {
			class_2960 channel = queries.get(i).getKey();
			class_2540 answer = client.apply(channel, queries.get(i).getValue());
			LoginQueryResponseHandler receiver = RECEIVERS.get(channel);
			if (receiver != null)
				receiver.receive(server, handler, answer != null, answer != null ? answer : PacketByteBufs.empty(), SYNCHRONIZER, sender);
		}
	}

	public interface LoginSynchronizer {
	}

	@FunctionalInterface
	public interface LoginQueryResponseHandler {
		void receive(MinecraftServer server, class_3248 handler, boolean understood, class_2540 buf, LoginSynchronizer synchronizer, LoginPacketSender responseSender);
	}
}
