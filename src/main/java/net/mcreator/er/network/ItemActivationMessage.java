/*
 * Sends an item stack under er:item_activation as a presence flag, then the item's registry id as
 * a string and its count. Only the item and count are encoded, so nothing else on the stack makes
 * the trip.
 */
package net.mcreator.er.network;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ItemActivationMessage(class_1799 stack) implements class_8710 {

	public static final class_9139<class_9129, ItemActivationMessage> STREAM_CODEC = class_9139.method_56437(
			(class_9129 buffer, ItemActivationMessage message) -> {
				boolean hasItem = !message.stack.method_7960();
				// The leading boolean tells the decoder whether an id and a count follow. An empty
				// stack is sent as this flag alone.
				buffer.method_52964(hasItem);
				if (hasItem) {
					class_2960 itemId = class_7923.field_41178.method_10221(message.stack.method_7909());
					buffer.method_10814(itemId.toString());
					// The count comes after the id, and the decoder reads them in this same order.
					buffer.method_10804(message.stack.method_7947());
				}
			},
			(class_9129 buffer) -> {
				boolean hasItem = buffer.readBoolean();
				if (hasItem) {
					// The id string is parsed back into an identifier and then looked up in the
					// item registry to rebuild the stack with the sent count.
					class_2960 itemId = class_2960.method_60654(buffer.method_19772());
					class_1792 item = class_7923.field_41178.method_63535(itemId);
					int count = buffer.method_10816();
					return new ItemActivationMessage(new class_1799(item, count));
				}
				// When the flag is false, no further bytes are read and the shared empty-stack
				// constant is returned.
				return new ItemActivationMessage(class_1799.field_8037);
			}
	);

	public static final class_8710.class_9154<ItemActivationMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "item_activation"));

	@Override
	public class_8710.class_9154<ItemActivationMessage> method_56479() {
		return TYPE;
	}

}
