// Stand-in for Minecraft's Formatting (intermediary class_124): only the members this mod calls.
package net.minecraft;

public enum class_124 {
    field_1067; // BOLD
}
