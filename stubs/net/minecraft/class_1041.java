// Stand-in for Minecraft's Window (intermediary class_1041): only the members this mod calls.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed here; Minecraft derives these from the window size and GUI scale.
     */
    public int scaledWidth = 427, scaledHeight = 240;

    public int method_4486() { return scaledWidth; } // getScaledWidth
    public int method_4502() { return scaledHeight; } // getScaledHeight
}
