// Stand-in for Minecraft's StatusEffect (intermediary class_1291): only the members this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    final Map<class_6880<class_1320>, class_1322> modifiers = new LinkedHashMap<>();

    public class_1291(class_4081 category, int color) { this.category = category; this.color = color; }
    public boolean method_5552(int duration, int amplifier) { return false; }
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) { return true; }
    public void method_52520(class_1309 entity, int amplifier) { }
    public void method_58614(class_3218 world, class_1309 entity, int amplifier, class_1282 source, float amount) { }
    public void method_58620(class_1309 entity, int amplifier) { }
    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        // The amount stays flat here, while Minecraft multiplies it by amplifier plus one.
        modifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }
    /**
     * Ignores the sound, which Minecraft keeps.
     */
    public class_1291 method_58616(class_3414 sound) { return this; }
}
