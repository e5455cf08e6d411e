// Stand-in for Minecraft's EntityRenderState (intermediary class_10017): only the members this mod calls.
package net.minecraft;

public class class_10017 {
    public double field_53326; // y
    public float field_53328; // age
}
