// Stand-in for Minecraft's Items (intermediary class_1802): only the members this mod calls; items not named by the mod keep their intermediary name as id.
package net.minecraft;

import java.util.function.Function;

/**
 * Every item here is a bare item with default settings, so each stacks to 64 and is common; in
 * Minecraft the diamond block, emerald block and conduit are block items, and the netherite tools
 * and armour, the mace and the totem stack to 1.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_22020 = register("netherite_ingot");
    public static final class_1792 field_22022 = register("netherite_sword");
    public static final class_1792 field_22024 = register("field_22024");
    public static final class_1792 field_22027 = register("netherite_helmet");
    public static final class_1792 field_22028 = register("netherite_chestplate");
    public static final class_1792 field_22029 = register("netherite_leggings");
    public static final class_1792 field_22030 = register("netherite_boots");
    public static final class_1792 field_49814 = register("mace");
    public static final class_1792 field_63390 = register("field_63390");
    public static final class_1792 field_8091 = register("field_8091");
    public static final class_1792 field_8102 = register("field_8102");
    public static final class_1792 field_8107 = register("field_8107");
    public static final class_1792 field_8140 = register("conduit");
    public static final class_1792 field_8288 = register("totem_of_undying");
    public static final class_1792 field_8324 = register("field_8324");
    public static final class_1792 field_8335 = register("field_8335");
    public static final class_1792 field_8371 = register("field_8371");
    public static final class_1792 field_8377 = register("field_8377");
    public static final class_1792 field_8387 = register("field_8387");
    public static final class_1792 field_8403 = register("field_8403");
    public static final class_1792 field_8528 = register("field_8528");
    public static final class_1792 field_8603 = register("diamond_block");
    public static final class_1792 field_8634 = register("ender_pearl");
    public static final class_1792 field_8647 = register("field_8647");
    public static final class_1792 field_8733 = register("emerald_block");
    public static final class_1792 field_8777 = register("slime_ball");
    public static final class_1792 field_8802 = register("field_8802");
    public static final class_1792 field_8825 = register("field_8825");
    public static final class_1792 field_8845 = register("field_8845");

    private static class_1792 register(String id) {
        return method_63747(class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id)), class_1792::new);
    }
    public static class_1792 method_63747(class_5321<class_1792> key, Function<class_1792.class_1793, ? extends class_1792> factory) {
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(new class_1792.class_1793().method_63686(key)));
    }
}
