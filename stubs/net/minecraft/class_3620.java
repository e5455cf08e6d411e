// Stand-in for Minecraft's MapColor (intermediary class_3620): only the members this mod calls.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(); // CLEAR
    public static final class_3620 field_16009 = new class_3620(); // BLACK
    public static final class_3620 field_16022 = new class_3620(); // WHITE
}
