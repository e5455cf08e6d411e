// Stand-in for Minecraft's Keyframe (intermediary class_7186): only the members this mod calls.
package net.minecraft;

import org.joml.Vector3f;

/** A value at a time (seconds), reached from the previous keyframe by this keyframe's interpolation. */
public record class_7186(float timestamp, Vector3f target, class_7179.class_7180 interpolation) {
}
