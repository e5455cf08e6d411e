// Stand-in for Minecraft's Perspective (intermediary class_5498): only the members this mod calls.
package net.minecraft;

public enum class_5498 {
    FIRST_PERSON,
    field_26665 // THIRD_PERSON_BACK
}
