// Stand-in for Minecraft's player-like mannequin entity (intermediary class_11891): only the members this mod calls.
package net.minecraft;

public class class_11891 extends class_1309 {
    public class_11891(class_1299<? extends class_11891> type, class_1937 world) { super(type, world); }
}
