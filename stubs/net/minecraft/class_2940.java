// Stand-in for Minecraft's TrackedData (intermediary class_2940): only the members this mod calls.
package net.minecraft;

/** One entry of an entity's tracked data: its index in the tracker and its value type. */
public record class_2940<T>(int id, class_2941<T> handler) {
}
