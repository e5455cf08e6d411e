// Stand-in for Minecraft's BoneMealItem (intermediary class_1752): only the members this mod calls.
package net.minecraft;

/** Bone meal: the stand-in level has no crops or grass, so nothing here grows. */
public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) { super(settings); }
    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) { return false; }
    public static boolean method_7719(class_1799 stack, class_1937 world, class_2338 pos, class_2350 side) { return false; }
}
