/*
 * Field-less payload under er:red_overlay. Its codec is built from one prebuilt instance instead
 * of an encoder and decoder pair, because there is nothing to serialize.
 */
package net.mcreator.er.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record RedOverlayMessage() implements class_8710 {
    public static final class_8710.class_9154<RedOverlayMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "red_overlay"));

    public static final class_9139<class_9129, RedOverlayMessage> STREAM_CODEC = class_9139.method_56431(new RedOverlayMessage());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
