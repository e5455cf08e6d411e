// Stand-in for Minecraft's RenderLayer (intermediary class_1921): only the members this mod calls.
package net.minecraft;

/** A render layer: a kind and the texture it draws with. */
public record class_1921(String kind, class_2960 texture) {
}
