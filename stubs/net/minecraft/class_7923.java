// Stand-in for Minecraft's Registries (intermediary class_7923): only the members this mod calls.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = root("sound_event"); // SOUND_EVENT
    public static final class_2378<class_1291> field_41174 = root("mob_effect"); // STATUS_EFFECT
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_5321.method_29180(class_2960.method_60656("block")), "minecraft:air"); // BLOCK
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_5321.method_29180(class_2960.method_60656("entity_type")), "minecraft:pig"); // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197, "minecraft:air"); // ITEM
    public static final class_2378<class_2396<?>> field_41180 = root("particle_type"); // PARTICLE_TYPE
    public static final class_2378<class_2591<?>> field_41181 = root("block_entity_type"); // BLOCK_ENTITY_TYPE
    /**
     * Keyed creative_mode_tab in Minecraft, not item_group.
     */
    public static final class_2378<class_1761> field_44687 = root("item_group"); // ITEM_GROUP
    public static final class_2378<class_1320> field_41190 = root("attribute"); // ATTRIBUTE

    static {
        // Minecraft's own entries exist before any mod registers: touch their holders.
        class_1802.field_8162.hashCode();
        class_2246.field_10124.hashCode();
    }

    private static <T> class_2378<T> root(String id) { return new class_2378<>(class_5321.method_29180(class_2960.method_60656(id))); }
}
