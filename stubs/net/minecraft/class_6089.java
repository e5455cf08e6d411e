// Stand-in for Minecraft's LightBlock (intermediary class_6089): only the members this mod calls.
package net.minecraft;

public class class_6089 extends class_2248 {
    public static final class_2758 field_31187 = new class_2758("level"); // LEVEL_15

    public class_6089(class_4970.class_2251 settings) { super(settings); }
}
