// Stand-in for Minecraft's RaycastContext (intermediary class_3959): only the members this mod calls.
package net.minecraft;

/** A ray from start to end, stepped through the blocks of a level. */
public class class_3959 {
    private final class_243 start, end;

    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) { this.start = start; this.end = end; }
    /**
     * Samples four points per block and always reports the up side, unlike Minecraft, which traces
     * block shapes exactly and gives the face entered.
     */
    class_3965 raycast(class_1936 world) {
        class_243 d = end.method_1020(start);
        int steps = (int) Math.ceil(d.method_1033() * 4);
        for (int i = 1; i <= steps; i++) {
            class_243 p = start.method_1019(d.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(p);
            if (!world.method_22347(pos)) return new class_3965(p, class_2350.field_11036, pos);
        }
        return new class_3965(end, class_2350.field_11036, class_2338.method_49638(end), true);
    }

    public enum class_242 {
        field_1348, field_1347; // NONE, ANY
    }
    public enum class_3960 {
        field_17558, field_17559; // COLLIDER, OUTLINE
    }
}
