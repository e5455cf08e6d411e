// Stand-in for Minecraft's Biome (intermediary class_1959): only the members this mod calls.
package net.minecraft;

public class class_1959 {
}
