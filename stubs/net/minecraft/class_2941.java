// Stand-in for Minecraft's TrackedDataHandler (intermediary class_2941): only the members this mod calls.
package net.minecraft;

/** The value type of a tracked entry; values are passed on as they are. */
public interface class_2941<T> {
}
