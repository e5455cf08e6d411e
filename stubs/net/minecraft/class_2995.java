// Stand-in for Minecraft's ServerScoreboard (intermediary class_2995): only the members this mod calls.
package net.minecraft;

public class class_2995 extends class_269 {
}
