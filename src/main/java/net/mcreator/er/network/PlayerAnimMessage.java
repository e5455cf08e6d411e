/*
 * Payload under er:player_anim pairing a player's numeric id with an optional animation id and a
 * stop flag.
 */
package net.mcreator.er.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PlayerAnimMessage(int playerId, String animId, boolean stop) implements class_8710 {
	public static final class_9139<class_9129, PlayerAnimMessage> STREAM_CODEC = class_9139.method_56437(
			(class_9129 buffer, PlayerAnimMessage message) -> {
				buffer.method_53002(message.playerId);
				// A presence flag comes before animId so a null id survives the trip. With animId
				// null the body is the int, false, then stop. Otherwise it is the int, true, the
				// string, then stop.
				buffer.method_52964(message.animId != null);
				if (message.animId != null)
					buffer.method_10814(message.animId);
				buffer.method_52964(message.stop);
			},
			(class_9129 buffer) -> {
				int playerId = buffer.readInt();
				// The decoder mirrors that layout: it reads the string only when the flag is true
				// and yields null otherwise.
				String animId = buffer.readBoolean() ? buffer.method_19772() : null;
				boolean stop = buffer.readBoolean();
				return new PlayerAnimMessage(playerId, animId, stop);
			}
	);
	public static final class_8710.class_9154<PlayerAnimMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "player_anim"));

	@Override
	public class_8710.class_9154<PlayerAnimMessage> method_56479() {
		return TYPE;
	}

}
