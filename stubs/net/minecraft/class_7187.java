// Stand-in for Minecraft's AnimationHelper (intermediary class_7187): only the members this mod calls.
package net.minecraft;

import org.joml.Vector3f;

public class class_7187 {
    /**
     * Keeps y; Minecraft negates it.
     */
    public static Vector3f method_41823(float x, float y, float z) { return new Vector3f(x, y, z); } // createTranslationalVector
    /** Degrees to radians. */
    public static Vector3f method_41829(float x, float y, float z) { // createRotationalVector
        float r = (float) (Math.PI / 180);
        return new Vector3f(x * r, y * r, z * r);
    }
}
