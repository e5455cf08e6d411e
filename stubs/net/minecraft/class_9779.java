// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779): only the members this mod calls.
package net.minecraft;

public class class_9779 {
}
