// Stand-in for Minecraft's class_2487 (intermediary class_2487): only the members this mod calls.
package net.minecraft;

public class class_2487 {
}
