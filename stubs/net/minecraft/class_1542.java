// Stand-in for Minecraft's ItemEntity (intermediary class_1542): only the members this mod calls.
package net.minecraft;

import java.util.UUID;

/**
 * Holds a stack, a pickup delay counted down each tick and an owner id; unlike Minecraft, the
 * position constructor gives no random starting velocity.
 */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;
    private UUID owner;

    class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { this(class_1299.field_6052, world); method_5814(x, y, z); this.stack = stack; }
    public class_1799 method_6983() { return stack; }
    public void method_6982(int ticks) { pickupDelay = ticks; }
    public int pickupDelay() { return pickupDelay; }
    public void method_48349(UUID owner) { this.owner = owner; }
    public class_1297 method_24921() { return owner == null ? null : method_73183().method_66347(owner); }
    @Override public void method_5773() { super.method_5773(); if (pickupDelay > 0) pickupDelay--; }
}
