// Stand-in for Minecraft's TagKey (intermediary class_6862): only the members this mod calls.
package net.minecraft;

import java.util.Set;

/** A tag as the set of keys it holds. */
public record class_6862<T>(Set<class_5321<T>> members) {
}
