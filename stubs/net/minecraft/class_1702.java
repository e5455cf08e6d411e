// Stand-in for Minecraft's HungerManager (intermediary class_1702): only the members this mod calls.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;

    public int method_7586() { return foodLevel; }
}
