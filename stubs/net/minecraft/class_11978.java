// Stand-in for Minecraft's particle effect with a float parameter (intermediary class_11978): only the members this mod calls.
package net.minecraft;

public record class_11978(class_2400 type, float value) implements class_2394 {
    public static class_11978 method_74410(class_2400 type, float value) { return new class_11978(type, value); }
}
