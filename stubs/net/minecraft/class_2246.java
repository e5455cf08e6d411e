// Stand-in for Minecraft's Blocks (intermediary class_2246): only the members this mod calls; blocks not named by the mod keep their intermediary name as id.
package net.minecraft;

import java.util.function.Function;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_2248::new);
    public static final class_2248 field_10027 = register("field_10027", class_2248::new);
    public static final class_2248 field_10030 = register("field_10030", class_2248::new);
    public static final class_2248 field_10081 = register("field_10081", class_2248::new);
    public static final class_2248 field_10164 = register("lava", class_2248::new);
    public static final class_2248 field_10337 = register("field_10337", class_2248::new);
    public static final class_2248 field_10382 = register("water", class_2248::new);
    public static final class_2248 field_10398 = register("field_10398", class_2248::new);
    public static final class_2248 field_10422 = register("field_10422", class_2248::new);
    public static final class_2248 field_10443 = register("field_10443", class_2248::new);
    public static final class_2248 field_10472 = register("field_10472", class_2248::new);
    public static final class_2248 field_10485 = register("field_10485", class_2248::new);
    public static final class_2248 field_10540 = register("obsidian", class_2248::new);
    public static final class_2248 field_10576 = register("field_10576", class_2248::new);
    public static final class_2248 field_10613 = register("field_10613", class_2248::new);
    public static final class_2248 field_31037 = register("field_31037", class_6089::new);
    public static final class_2248 field_9987 = register("bedrock", class_2248::new);

    /**
     * Every block is built from the same default settings plus its key, unlike Minecraft, which
     * gives each block its own settings.
     */
    private static class_2248 register(String id, Function<class_4970.class_2251, class_2248> factory) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(class_4970.class_2251.method_9637().method_63500(key)));
    }
}
