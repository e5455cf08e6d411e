// Stand-in for Minecraft's ConditionalLootFunction (intermediary class_120): only the members this mod calls.
package net.minecraft;

public class class_120 {
    public static class class_121 {
    }
}
