// Stand-in for Minecraft's DamageTypes (intermediary class_8111): only the members this mod calls.
package net.minecraft;

public class class_8111 {
    public static final class_5321<class_8110> field_42331 = key("explosion"), field_42332 = key("player_explosion"), field_42360 = key("mob_attack"),
            field_44869 = key("generic_kill"), MAGIC = key("magic"), PLAYER_ATTACK = key("player_attack");

    private static class_5321<class_8110> key(String id) { return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("damage_type")), class_2960.method_60656(id)); }
}
