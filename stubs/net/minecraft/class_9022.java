// Stand-in for Minecraft's NumberFormat (intermediary class_9022): only the members this mod calls.
package net.minecraft;

public interface class_9022 {
}
