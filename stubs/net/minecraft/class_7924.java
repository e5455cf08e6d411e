// Stand-in for Minecraft's RegistryKeys (intermediary class_7924): only the members this mod calls.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(class_2960.method_60656("dimension")); // WORLD
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(class_2960.method_60656("block"));
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.method_29180(class_2960.method_60656("entity_type"));
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.method_29180(class_2960.method_60656("enchantment"));
    public static final class_5321<class_2378<class_3852>> field_41234 = class_5321.method_29180(class_2960.method_60656("villager_profession"));
    public static final class_5321<class_2378<class_9793>> field_52176 = class_5321.method_29180(class_2960.method_60656("jukebox_song"));
}
