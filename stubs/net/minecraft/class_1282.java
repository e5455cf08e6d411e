// Stand-in for Minecraft's DamageSource (intermediary class_1282): only the members this mod calls.
package net.minecraft;

public class class_1282 {
    /**
     * Holds a registry key, where Minecraft holds a registry entry.
     */
    private final class_5321<class_8110> type;
    private final class_1297 source, attacker;

    public class_1282(class_5321<class_8110> type, class_1297 source, class_1297 attacker) { this.type = type; this.source = source; this.attacker = attacker; }
    public boolean method_49708(class_5321<class_8110> key) { return type.equals(key); }
    public boolean method_48789(class_6862<class_8110> tag) { return tag.members().contains(type); }
    public class_1297 method_5526() { return source; }
    public class_1297 method_5529() { return attacker; }
    @Override public String toString() { return "DamageSource (" + type.method_29177() + ")"; }
}
