// Stand-in for Minecraft's EndPortalBlockEntityRenderer (intermediary class_840): only the members this mod calls.
package net.minecraft;

/** Draws nothing. */
public abstract class class_840<T extends class_2640, S extends class_11966> {
    public abstract S method_74335(); // createRenderState
    public int method_33893() { return 64; } // getRenderDistance
}
