// Stand-in for Minecraft's Box (intermediary class_238): only the members this mod calls.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324; // minX minY minZ maxX maxY maxZ

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2); field_1322 = Math.min(y1, y2); field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2); field_1325 = Math.max(y1, y2); field_1324 = Math.max(z1, z2);
    }
    public class_238(class_243 a, class_243 b) { this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350); }
    public static class_238 method_30048(class_243 c, double dx, double dy, double dz) {
        return new class_238(c.field_1352 - dx / 2, c.field_1351 - dy / 2, c.field_1350 - dz / 2, c.field_1352 + dx / 2, c.field_1351 + dy / 2, c.field_1350 + dz / 2);
    }
    public class_238 method_1009(double x, double y, double z) { return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z); }
    public class_238 method_1014(double d) { return method_1009(d, d, d); }
    public class_238 method_18804(class_243 v) {
        return new class_238(field_1323 + Math.min(0, v.field_1352), field_1322 + Math.min(0, v.field_1351), field_1321 + Math.min(0, v.field_1350),
                field_1320 + Math.max(0, v.field_1352), field_1325 + Math.max(0, v.field_1351), field_1324 + Math.max(0, v.field_1350));
    }
    public boolean method_994(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325 && field_1325 > o.field_1322 && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }
    /** Slab test: where the segment from a to b first enters the box. */
    public java.util.Optional<class_243> method_992(class_243 a, class_243 b) {
        double t0 = 0, t1 = 1;
        double[] s = {a.field_1352, a.field_1351, a.field_1350}, d = {b.field_1352 - a.field_1352, b.field_1351 - a.field_1351, b.field_1350 - a.field_1350};
        double[] lo = {field_1323, field_1322, field_1321}, hi = {field_1320, field_1325, field_1324};
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-9) { if (s[i] < lo[i] || s[i] > hi[i]) return java.util.Optional.empty(); continue; }
            double u = (lo[i] - s[i]) / d[i], v = (hi[i] - s[i]) / d[i];
            t0 = Math.max(t0, Math.min(u, v)); t1 = Math.min(t1, Math.max(u, v));
            if (t0 > t1) return java.util.Optional.empty();
        }
        return java.util.Optional.of(a.method_1019(new class_243(d[0], d[1], d[2]).method_1021(t0)));
    }
}
