// Stand-in for Minecraft's JukeboxSong (intermediary class_9793): only the members this mod calls.
package net.minecraft;

public class class_9793 {
}
