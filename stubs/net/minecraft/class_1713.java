// Stand-in for Minecraft's SlotActionType (intermediary class_1713): only the members this mod calls.
package net.minecraft;

public enum class_1713 {
    field_7790, field_7791, field_7796; // PICKUP, SWAP, CLONE
}
