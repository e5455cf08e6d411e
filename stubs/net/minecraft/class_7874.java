// Stand-in for Minecraft's class_7874 (intermediary class_7874): only the members this mod calls.
package net.minecraft;

public class class_7874 {
}
