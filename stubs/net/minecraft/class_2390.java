// Stand-in for Minecraft's DustParticleEffect (intermediary class_2390): only the members this mod calls.
package net.minecraft;

public record class_2390(int color, float scale) implements class_2394 {
}
