// Stand-in for Minecraft's PacketDecoder (intermediary class_9141): only the members this mod calls.
package net.minecraft;

public interface class_9141<I, T> {
    T decode(I buf);
}
