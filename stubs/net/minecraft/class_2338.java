// Stand-in for Minecraft's BlockPos (intermediary class_2338): only the members this mod calls.
package net.minecraft;

public class class_2338 extends class_2382 {

    public class_2338(int x, int y, int z) { super(x, y, z); }
    public static class_2338 method_49637(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public static class_2338 method_49638(class_2374 p) { return method_49637(p.method_10216(), p.method_10214(), p.method_10215()); }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10093(class_2350 d) { return method_10069(d.dx, d.dy, d.dz); }
    public class_2338 method_10084() { return method_10069(0, 1, 0); }
    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }
}
