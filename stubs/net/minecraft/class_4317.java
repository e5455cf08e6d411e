// Stand-in for Minecraft's RepairItemRecipe (intermediary class_4317): only the members this mod calls.
package net.minecraft;

public class class_4317 {
}
