// Stand-in for Minecraft's EndPortalBlockEntityRenderState (intermediary class_11966): only the members this mod calls.
package net.minecraft;

public class class_11966 {
}
