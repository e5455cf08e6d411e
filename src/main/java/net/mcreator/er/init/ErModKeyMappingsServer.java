/*
 * Registers the GoBeyondMessage payload type and its codec for client-to-server traffic, then adds
 * a global receiver that passes each received message and its context to
 * GoBeyondMessage.handleData.
 */
package net.mcreator.er.init;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.network.GoBeyondMessage;

public class ErModKeyMappingsServer {

    public static void serverLoad() {
        PayloadTypeRegistry.playC2S().register(GoBeyondMessage.TYPE, GoBeyondMessage.STREAM_CODEC);

        ServerPlayNetworking.registerGlobalReceiver(GoBeyondMessage.TYPE,
                (data, context) -> GoBeyondMessage.handleData(data, context));
    }
    
}
