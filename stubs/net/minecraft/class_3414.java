// Stand-in for Minecraft's SoundEvent (intermediary class_3414): only the members this mod calls.
package net.minecraft;

public record class_3414(class_2960 id) {
    public static class_3414 method_47908(class_2960 id) { return new class_3414(id); }
}
