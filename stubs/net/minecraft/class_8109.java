// Stand-in for Minecraft's DamageSources (intermediary class_8109): only the members this mod calls.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(class_8111.PLAYER_ATTACK, attacker, attacker); }
    public class_1282 method_48831() { return new class_1282(class_8111.MAGIC, null, null); }
    public class_1282 method_51847() { return new class_1282(class_8111.field_44869, null, null); }
}
