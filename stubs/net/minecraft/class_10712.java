// Stand-in for Minecraft's class_10712 (intermediary class_10712): only the members this mod calls.
package net.minecraft;

public class class_10712 {
}
