/*
 * Payload under er:impact_frame that names a target entity by its numeric id, together with two
 * strings for a texture style and a sound id. It declares only the codec and type, with no
 * handler.
 */
package net.mcreator.er.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ImpactFrameMessage(int targetEntityId, String textureStyle, String soundId) implements class_8710 {
	public static final class_9139<class_9129, ImpactFrameMessage> STREAM_CODEC = class_9139.method_56437(
			(class_9129 buffer, ImpactFrameMessage message) -> {
				buffer.method_53002(message.targetEntityId);
				buffer.method_10814(message.textureStyle);
				buffer.method_10814(message.soundId);
			},
			(class_9129 buffer) -> {
				int targetEntityId = buffer.readInt();
				String textureStyle = buffer.method_19772();
				String soundId = buffer.method_19772();
				return new ImpactFrameMessage(targetEntityId, textureStyle, soundId);
			}
	);
	public static final class_8710.class_9154<ImpactFrameMessage> TYPE = new class_8710.class_9154<ImpactFrameMessage>(class_2960.method_60655("er", "impact_frame"));

	@Override
	public class_8710.class_9154<ImpactFrameMessage> method_56479() {
		return TYPE;
	}
}
