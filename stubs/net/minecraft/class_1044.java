// Stand-in for Minecraft's AbstractTexture (intermediary class_1044): only the members this mod calls.
package net.minecraft;

public record class_1044(class_2960 id) {
}
