// Stand-in for Minecraft's TooltipType (intermediary class_1836): only the members this mod calls.
package net.minecraft;

public interface class_1836 {
}
