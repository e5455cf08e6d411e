// Stand-in for Fabric API's login packet sender: sends a login query on a channel.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

@FunctionalInterface
public interface LoginPacketSender {
	void sendPacket(class_2960 channel, class_2540 buf);
}
