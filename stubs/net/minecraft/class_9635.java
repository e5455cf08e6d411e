// Stand-in for Minecraft's class_9635 (intermediary class_9635): only the members this mod calls.
package net.minecraft;

public class class_9635 {
}
