/*
 * Payload under er:nametag_hide carrying one boolean, hidden. The encoder writes the flag and the
 * decoder reads it back into a new record.
 */
package net.mcreator.er.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record NametagHideMessage(boolean hidden) implements class_8710 {

    public static final class_8710.class_9154<NametagHideMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "nametag_hide"));
    /**
     * Each packet is exactly one boolean, so encoder and decoder must change together.
     */
    public static final class_9139<class_9129, NametagHideMessage> STREAM_CODEC =
            class_9139.method_56437(
                    (class_9129 buf, NametagHideMessage msg) -> buf.method_52964(msg.hidden),
                    (class_9129 buf) -> new NametagHideMessage(buf.readBoolean())
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
