// Stand-in for Minecraft's ItemFrameEntity (intermediary class_1533): only the members this mod calls.
package net.minecraft;

public class class_1533 extends class_1297 {
    private class_1799 held = class_1799.field_8037;

    public class_1533(class_1299<? extends class_1533> type, class_1937 world) { super(type, world); }
    public class_1799 method_6940() { return held; }
    /** Putting the player's held stack into an empty frame. */
    @Override public class_1269 method_5688(class_1657 player, class_1268 hand) {
        class_1799 s = player.method_5998(hand);
        // Minecraft rotates a filled frame's item; this passes.
        if (!held.method_7960() || s.method_7960()) return class_1269.field_5811;
        held = s.method_7971(1);
        return class_1269.field_5812;
    }
}
