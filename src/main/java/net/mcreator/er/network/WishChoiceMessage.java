/*
 * Client-to-server payload under er:wish_choice with one int choice. On receipt, the server thread
 * checks the range and passes the sending player and the choice to the WishManager instance to
 * start a wish.
 */
package net.mcreator.er.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.wish.WishManager;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record WishChoiceMessage(int choice) implements class_8710 {
    public static final class_9139<class_9129, WishChoiceMessage> STREAM_CODEC = class_9139.method_56437(
        (class_9129 buffer, WishChoiceMessage message) -> {
            buffer.method_10804(message.choice);
        },
        (class_9129 buffer) -> new WishChoiceMessage(buffer.method_10816())
    );
    public static final class_8710.class_9154<WishChoiceMessage> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "wish_choice"));

    @Override
    public class_8710.class_9154<WishChoiceMessage> method_56479() {
        return TYPE;
    }

    public static void handleData(final WishChoiceMessage message, final ServerPlayNetworking.Context context) {
        // Deferred to the server thread so the wish starts alongside game logic rather than on the
        // network thread.
        context.server().execute(() -> {
            class_3222 player = context.player();
            // Only choices 0 through 3 reach the manager. A value such as 4 or -1 returns here, so
            // startWish never sees anything outside those four values.
            if (message.choice < 0 || message.choice > 3) return;
            
            WishManager.getInstance().startWish(player, message.choice);
        });
    }
}
