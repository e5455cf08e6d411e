// Stand-in for Minecraft's Sprite (intermediary class_1058): only the members this mod calls.
package net.minecraft;

public record class_1058(class_2960 id) {
}
