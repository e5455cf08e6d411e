// Stand-in for Minecraft's RecipeInputInventory (intermediary class_8566): only the members this mod calls.
package net.minecraft;

public interface class_8566 extends class_1263 {
}
