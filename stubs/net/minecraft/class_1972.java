// Stand-in for Minecraft's BiomeKeys (intermediary class_1972): only the members this mod calls.
package net.minecraft;

public class class_1972 {
    public static final class_5321<class_1959> field_9451 = key("plains"), field_9455 = key("field_9455");
    static final class_6880<class_1959> PLAINS = new class_6880.class_6883<>(field_9451, new class_1959());

    private static class_5321<class_1959> key(String id) { return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("worldgen/biome")), class_2960.method_60656(id)); }
}
