// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): only the members this mod calls; ids are the intermediary names.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11201 = register("field_11201");
    public static final class_2400 field_11236 = register("field_11236");
    public static final class_2400 field_11211 = register("field_11211");
    public static final class_2400 field_11215 = register("field_11215");
    public static final class_2400 field_11220 = register("field_11220");
    public static final class_2400 field_23114 = register("field_23114");
    public static final class_2400 field_11231 = register("field_11231");
    public static final class_2400 field_11216 = register("field_11216");
    public static final class_2400 field_22247 = register("field_22247");
    public static final class_2400 field_17430 = register("field_17430");
    public static final class_2400 field_28478 = register("field_28478");
    public static final class_2400 field_11239 = register("field_11239");
    public static final class_2400 field_38908 = register("field_38908");
    public static final class_2400 field_11207 = register("field_11207");
    public static final class_2400 field_11204 = register("field_11204");

    /**
     * Every type here gets alwaysShow false, whatever Minecraft sets for it.
     */
    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(id), new class_2400(false));
    }
}
