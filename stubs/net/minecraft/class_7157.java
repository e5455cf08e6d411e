// Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157): only the members this mod calls.
package net.minecraft;

public class class_7157 {
}
