// Stand-in for Minecraft's PlayerAbilities (intermediary class_1656): only the members this mod calls.
package net.minecraft;

public class class_1656 {
    public boolean field_7478; // allowFlying
}
