// Stand-in for Minecraft's SoundCategory (intermediary class_3419): only the members this mod calls.
package net.minecraft;

public enum class_3419 {
    /**
     * Five constants only, so ordinals differ from Minecraft's enum, which holds more categories.
     */
    field_15250, field_15245, field_15251, field_15254, field_15248; // MASTER, HOSTILE, NEUTRAL, PLAYERS, AMBIENT (in the order the mod names them)
}
