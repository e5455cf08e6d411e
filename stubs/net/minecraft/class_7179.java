// Stand-in for Minecraft's Transformation (intermediary class_7179): only the members this mod calls.
package net.minecraft;

import org.joml.Vector3f;

/** The keyframes of one property (rotation or translation) of one bone. */
public record class_7179(class_7182 target, class_7186... keyframes) {

    /** Adds a value to a part's property. */
    @FunctionalInterface
    public interface class_7182 { // Target
        void apply(class_630 part, Vector3f value);
    }

    public static class class_7183 { // Targets
        public static final class_7182 field_37886 = (p, v) -> { p.pivotX += v.x; p.pivotY += v.y; p.pivotZ += v.z; }; // TRANSLATE
        public static final class_7182 field_37887 = (p, v) -> { p.field_3654 += v.x; p.field_3675 += v.y; p.roll += v.z; }; // ROTATE
    }

    /** Writes into dest the value between keyframes start and end at delta (0 to 1), times scale. */
    @FunctionalInterface
    public interface class_7180 { // Interpolation
        Vector3f apply(Vector3f dest, float delta, class_7186[] keyframes, int start, int end, float scale);
    }

    public static class class_7181 { // Interpolations
        public static final class_7180 field_37884 = (dest, d, k, s, e, scale) -> // LINEAR
                k[s].target().lerp(k[e].target(), d, dest).mul(scale);
        /** Catmull-Rom through the neighbouring keyframes. */
        public static final class_7180 field_37885 = (dest, d, k, s, e, scale) -> { // CUBIC
            Vector3f p0 = k[Math.max(0, s - 1)].target(), p1 = k[s].target(), p2 = k[e].target(), p3 = k[Math.min(k.length - 1, e + 1)].target();
            return dest.set(cr(d, p0.x, p1.x, p2.x, p3.x), cr(d, p0.y, p1.y, p2.y, p3.y), cr(d, p0.z, p1.z, p2.z, p3.z)).mul(scale);
        };

        private static float cr(float t, float p0, float p1, float p2, float p3) {
            return 0.5f * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
