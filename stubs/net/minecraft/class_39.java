// Stand-in for Minecraft's LootTables (intermediary class_39): only the members this mod calls.
package net.minecraft;

public class class_39 {
    public static final class_5321<class_52> field_472 = key("chests/abandoned_mineshaft"), field_356 = key("chests/simple_dungeon"), field_434 = key("chests/village/village_weaponsmith");

    private static class_5321<class_52> key(String id) { return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("loot_table")), class_2960.method_60656(id)); }
}
