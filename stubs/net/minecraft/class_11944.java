// Stand-in for Minecraft's BillboardParticleSubmittable (intermediary class_11944): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Quaternionf;

/** Draws nothing: records each billboard quad submitted. */
public class class_11944 {
    public final List<Quad> quads = new ArrayList<>();

    public record Quad(double x, double y, double z, Quaternionf rotation, float size, class_1058 sprite, class_3940.class_11941 renderType) {
    }
}
