// Stand-in for Minecraft's SoundEvents (intermediary class_3417): only the members this mod calls; ids are the intermediary names.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15222 = register("field_15222");
    public static final class_3414 field_14833 = register("field_14833");
    public static final class_3414 field_14706 = register("field_14706");
    public static final class_3414 field_15119 = register("field_15119");
    public static final class_3414 field_14671 = register("field_14671");
    public static final class_3414 field_14904 = register("field_14904");
    public static final class_3414 field_14627 = register("field_14627");
    public static final class_3414 field_14810 = register("field_14810");
    public static final class_3414 field_14931 = register("field_14931");

    private static class_3414 register(String id) {
        return class_2378.method_10230(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
    }
}
