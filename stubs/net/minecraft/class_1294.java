// Stand-in for Minecraft's StatusEffects (intermediary class_1294): only the members this mod calls.
package net.minecraft;

/**
 * Registers the status effects the mod uses, each with colour 0, and gives glowing, wind_charged
 * and weaving the same category as speed; Minecraft gives every effect its own colour, makes
 * glowing neutral, and makes wind_charged and weaving harmful.
 */
public class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271);
    public static final class_6880<class_1291> field_5909 = register("slowness", class_4081.field_18272);
    public static final class_6880<class_1291> field_5917 = register("haste", class_4081.field_18271);
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue", class_4081.field_18272);
    public static final class_6880<class_1291> field_5910 = register("strength", class_4081.field_18271);
    public static final class_6880<class_1291> field_5915 = register("instant_health", class_4081.field_18271);
    public static final class_6880<class_1291> field_5924 = register("regeneration", class_4081.field_18271);
    public static final class_6880<class_1291> field_5907 = register("resistance", class_4081.field_18271);
    public static final class_6880<class_1291> field_5918 = register("fire_resistance", class_4081.field_18271);
    public static final class_6880<class_1291> field_5923 = register("water_breathing", class_4081.field_18271);
    public static final class_6880<class_1291> field_5905 = register("invisibility", class_4081.field_18271);
    public static final class_6880<class_1291> field_5919 = register("blindness", class_4081.field_18272);
    public static final class_6880<class_1291> field_5911 = register("weakness", class_4081.field_18272);
    public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272);
    public static final class_6880<class_1291> field_5898 = register("absorption", class_4081.field_18271);
    public static final class_6880<class_1291> field_5912 = register("glowing", class_4081.field_18271);
    public static final class_6880<class_1291> field_5902 = register("levitation", class_4081.field_18272);
    public static final class_6880<class_1291> field_5926 = register("luck", class_4081.field_18271);
    public static final class_6880<class_1291> field_5906 = register("slow_falling", class_4081.field_18271);
    public static final class_6880<class_1291> field_5900 = register("dolphins_grace", class_4081.field_18271);
    public static final class_6880<class_1291> field_18980 = register("hero_of_the_village", class_4081.field_18271);
    public static final class_6880<class_1291> field_50119 = register("wind_charged", class_4081.field_18271);
    public static final class_6880<class_1291> field_50120 = register("weaving", class_4081.field_18271);

    private static class_6880<class_1291> register(String id, class_4081 category) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), new class_1291(category, 0));
    }
}
