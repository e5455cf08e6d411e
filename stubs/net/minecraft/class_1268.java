// Stand-in for Minecraft's Hand (intermediary class_1268): only the members this mod calls.
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810; // MAIN_HAND, OFF_HAND
}
