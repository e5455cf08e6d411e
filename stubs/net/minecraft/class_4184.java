// Stand-in for Minecraft's Camera (intermediary class_4184): only the members this mod calls.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    public final Quaternionf rotation = new Quaternionf();

    public Quaternionf method_23767() { return rotation; } // getRotation
}
