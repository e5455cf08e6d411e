// Stand-in for Minecraft's ModelPartBuilder (intermediary class_5606): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Collects boxes, each taking the texture offset and mirroring set before it. */
public class class_5606 {
    public final List<Cuboid> cuboids = new ArrayList<>();
    private int u, v;
    private boolean mirror;

    public static class_5606 method_32108() { return new class_5606(); } // create
    public class_5606 method_32101(int u, int v) { this.u = u; this.v = v; return this; } // uv
    public class_5606 method_32096() { return method_32106(true); } // mirrored
    public class_5606 method_32106(boolean mirror) { this.mirror = mirror; return this; } // mirrored
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) { // cuboid
        return method_32098(x, y, z, sizeX, sizeY, sizeZ, new class_5605(0));
    }
    public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) { // cuboid
        cuboids.add(new Cuboid(u, v, x, y, z, sizeX, sizeY, sizeZ, dilation, mirror));
        return this;
    }

    public record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation, boolean mirror) {
    }
}
