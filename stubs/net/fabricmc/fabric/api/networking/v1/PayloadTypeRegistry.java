// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each play payload type, per direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();
	private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry playS2C() {
		return PLAY_S2C;
	}

	public static PayloadTypeRegistry playC2S() {
		return PLAY_C2S;
	}

	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
		// Here a second registration of the same id replaces the first; Fabric API throws instead.
		codecs.put(id, codec);
	}

	// What the other side gets: the payload written with its codec into a byte buffer and read back.
	@SuppressWarnings("unchecked")
	public class_8710 transmit(class_8710 payload) {
		class_9139<? super class_9129, class_8710> codec = (class_9139<? super class_9129, class_8710>) codecs.get(payload.method_56479());
		if (codec == null)
			throw new IllegalArgumentException("Payload type not registered for this direction: " + payload.method_56479());
		ByteBuf bytes = Unpooled.buffer();
		class_9129 buf = new class_9129(bytes);
		codec.encode(buf, payload);
		class_8710 received = codec.decode(buf);
		if (bytes.isReadable())
			throw new IllegalStateException(bytes.readableBytes() + " bytes left unread decoding " + payload.method_56479());
		return received;
	}
}
