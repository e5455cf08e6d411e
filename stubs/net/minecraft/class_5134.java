// Stand-in for Minecraft's EntityAttributes (intermediary class_5134): only the members this mod calls.
package net.minecraft;

public class class_5134 {
    /**
     * Attack damage defaults to 1 here, but 2 in Minecraft.
     */
    public static final class_6880<class_1320> field_23716 = register("max_health", 20), field_23718 = register("knockback_resistance", 0),
            field_23719 = register("movement_speed", 0.7), field_23724 = register("armor", 0), field_23725 = register("armor_toughness", 0),
            field_47760 = register("jump_strength", 0.42), field_49079 = register("scale", 1), field_51579 = register("gravity", 0.08), field_23721 = register("attack_damage", 1);

    private static class_6880<class_1320> register(String id, double defaultValue) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(id), new class_1320(defaultValue));
    }
}
