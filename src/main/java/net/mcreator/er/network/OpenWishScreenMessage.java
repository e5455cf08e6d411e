/*
 * Signal-only payload under er:open_wish_screen. It has no fields, so encoding writes no bytes and
 * decoding constructs a new empty record without reading anything.
 */
package net.mcreator.er.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenWishScreenMessage() implements class_8710 {
    public static final class_9139<class_9129, OpenWishScreenMessage> STREAM_CODEC = class_9139.method_56437(
        (class_9129 buffer, OpenWishScreenMessage packet) -> {},
        (class_9129 buffer) -> new OpenWishScreenMessage()
    );
    public static final class_8710.class_9154<OpenWishScreenMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "open_wish_screen"));

    @Override
    public class_8710.class_9154<OpenWishScreenMessage> method_56479() {
        return TYPE;
    }

}
