// Stand-in for Minecraft's IntProperty (intermediary class_2758): only the members this mod calls.
package net.minecraft;

public final class class_2758 extends class_2769<Integer> {
    public class_2758(String name) { super(name); }
}
