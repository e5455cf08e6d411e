/*
 * Declares a payload that holds a single float, ht, under the er:ht_sync id. Its encoder writes
 * that float and its decoder reads one float back into a new record.
 */
package net.mcreator.er.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record HtSyncPayload(float ht) implements class_8710 {

	public static final class_8710.class_9154<HtSyncPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "ht_sync"));

	/**
	 * Encoder and decoder must stay symmetric, one float out and one float in.
	 */
	public static final class_9139<class_9129, HtSyncPayload> STREAM_CODEC =
			class_9139.method_56437(
					(class_9129 buf, HtSyncPayload msg) -> buf.method_52941(msg.ht),
					(class_9129 buf) -> new HtSyncPayload(buf.readFloat())
			);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
