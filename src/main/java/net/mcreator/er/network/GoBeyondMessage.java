/*
 * Carries a key event from client to server as two ints, an event type and a press duration,
 * written and read in that order. On receipt, handling moves to the server thread, where
 * pressAction reads the sending player's world and coordinates and runs the go-beyond procedure
 * only for type 0 at a loaded position.
 */
package net.mcreator.er.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.procedures.GoBeyondOnKeyPressedProcedure;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record GoBeyondMessage(int eventType, int pressedms) implements class_8710 {
	public static final class_9139<class_9129, GoBeyondMessage> STREAM_CODEC = class_9139.method_56437((class_9129 buffer, GoBeyondMessage message) -> {
		buffer.method_53002(message.eventType);
		buffer.method_53002(message.pressedms);
	}, (class_9129 buffer) -> new GoBeyondMessage(buffer.readInt(), buffer.readInt()));
	public static final class_8710.class_9154<GoBeyondMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "key_go_beyond"));

	@Override
	public class_8710.class_9154<GoBeyondMessage> method_56479() {
		return TYPE;
	}

	public static void handleData(final GoBeyondMessage message, final ServerPlayNetworking.Context context) {
		// Runs pressAction through the server's execute, so the world is touched on the server
		// thread rather than the network thread that delivered the packet.
		context.server().execute(() -> pressAction(context.player(), message.eventType, message.pressedms));
	}

	public static void pressAction(class_1657 entity, int type, int pressedms) {
		class_1937 world = entity.method_73183();
		double x = entity.method_23317();
		double y = entity.method_23318();
		double z = entity.method_23321();
		// Events from a player whose block position is not loaded are dropped before any procedure
		// runs.
		if (!world.method_22340(entity.method_24515()))
			return;
		// Only type 0 does anything; any other type returns with no effect.
		if (type == 0) {

			GoBeyondOnKeyPressedProcedure.execute(world, x, y, z, entity);
		}
	}
}
