// Stand-in for Minecraft's MathHelper (intermediary class_3532): only the members this mod calls.
package net.minecraft;

public class class_3532 {
    public static int method_15340(int v, int lo, int hi) { return Math.max(lo, Math.min(hi, v)); }
    /**
     * Exact Math.cos and Math.sin here, unlike Minecraft, which reads a lookup table, so results
     * differ slightly.
     */
    public static float method_15362(float a) { return (float) Math.cos(a); }
    public static float method_15374(float a) { return (float) Math.sin(a); }
    public static int method_15395(class_5819 r, int lo, int hi) { return lo >= hi ? lo : lo + r.method_43048(hi - lo + 1); }
    public static float method_16439(float t, float a, float b) { return a + t * (b - a); }
}
