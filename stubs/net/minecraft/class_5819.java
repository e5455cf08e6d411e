// Stand-in for Minecraft's Random (intermediary class_5819): only the members this mod calls.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;

    private class_5819(long seed) { random = new java.util.Random(seed); }
    public static class_5819 method_43047() { return new class_5819(System.nanoTime()); }
    public static class_5819 method_43049(long seed) { return new class_5819(seed); }
    public void method_43052(long seed) { random.setSeed(seed); } // setSeed
    public int method_43048(int bound) { return random.nextInt(bound); }
    public boolean method_43056() { return random.nextBoolean(); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
}
