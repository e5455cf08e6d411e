// Stand-in for Minecraft's GameRules (intermediary class_1928): only the members this mod calls.
package net.minecraft;

public class class_1928 {
    public static final class_4313<Boolean> field_19391 = new class_4313<>(true); // DO_MOB_LOOT

    @SuppressWarnings("unchecked")
    public <T> T method_76185(class_4313<T> rule) { return rule.defaultValue; }

    public static final class class_4313<T> {
        final T defaultValue;

        class_4313(T defaultValue) { this.defaultValue = defaultValue; }
    }
}
