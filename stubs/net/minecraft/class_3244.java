// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): only the members this mod calls.
package net.minecraft;

public class class_3244 {
    private final class_3222 player;

    class_3244(class_3222 player) { this.player = player; }
    /**
     * Moves the player at once, unlike Minecraft, which also sends the client a teleport packet.
     */
    public void method_14363(double x, double y, double z, float yaw, float pitch) { player.method_5814(x, y, z); player.method_36456(yaw); player.method_36457(pitch); }
}
