// Stand-in for Minecraft's class_1793 (intermediary class_1793): only the members this mod calls.
package net.minecraft;

public class class_1793 {
}
