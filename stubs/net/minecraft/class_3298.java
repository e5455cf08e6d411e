// Stand-in for Minecraft's Resource (intermediary class_3298): only the members this mod calls.
package net.minecraft;

public record class_3298(java.net.URL url) {
}
