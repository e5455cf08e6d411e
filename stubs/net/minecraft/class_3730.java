// Stand-in for Minecraft's SpawnReason (intermediary class_3730): only the members this mod calls.
package net.minecraft;

public enum class_3730 {
    field_16461; // TRIGGERED
}
