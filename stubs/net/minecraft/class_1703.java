// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): only the members this mod calls.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761; // slots
    private class_1799 cursor = class_1799.field_8037;

    /** A handler over the given inventories' slots, in order. */
    protected class_1703(class_1263... inventories) {
        int n = 0;
        for (class_1263 inv : inventories) n += inv.method_5439();
        field_7761 = class_2371.method_10213(n, null);
        int i = 0;
        for (class_1263 inv : inventories) for (int s = 0; s < inv.method_5439(); s++) field_7761.set(i++, new class_1735(inv, s));
    }
    public class_1735 method_7611(int index) { return field_7761.get(index); }
    public class_1799 method_34255() { return cursor; }
    public void method_34254(class_1799 stack) { cursor = stack; }
    /** Pick-up click: swaps the cursor with the slot. */
    public void method_30010(int slotIndex, int button, class_1713 action, class_1657 player) {
        class_1735 slot = method_7611(slotIndex);
        class_1799 s = slot.method_7677();
        // button and action are ignored; Minecraft merges, splits or quick-moves by them.
        slot.method_7673(cursor);
        cursor = s;
    }
}
