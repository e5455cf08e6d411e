// Stand-in for Minecraft's PositionFlag (intermediary class_2709): only the members this mod calls.
package net.minecraft;

public enum class_2709 {
    ;
}
