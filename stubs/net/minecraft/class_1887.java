// Stand-in for Minecraft's Enchantment (intermediary class_1887): only the members this mod calls.
package net.minecraft;

public class class_1887 {
}
