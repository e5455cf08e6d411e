// Stand-in for Minecraft's SoundInstance (intermediary class_1113): only the members this mod calls.
package net.minecraft;

public interface class_1113 {
}
