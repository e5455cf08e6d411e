// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): only the members this mod calls.
package net.minecraft;

import java.util.function.Predicate;

/** 36 main slots (0-8 the hotbar) and the equipment: feet, legs, chest, head and off hand as slots 36-40. */
public class class_1661 implements class_1263 {
    static final class_1304[] EQUIPMENT = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169, class_1304.field_6171};
    public final class_1657 field_7546; // player
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037); // main
    public final class_10630 field_56552 = new class_10630(); // equipment
    public int field_7545; // selectedSlot

    public class_1661(class_1657 player) { field_7546 = player; }
    @Override public int method_5439() { return 41; }
    @Override public class_1799 method_5438(int slot) { return slot < 36 ? field_7547.get(slot) : field_56552.method_66659(EQUIPMENT[slot - 36]); }
    @Override public void method_5447(int slot, class_1799 stack) { if (slot < 36) field_7547.set(slot, stack); else field_56552.method_66660(EQUIPMENT[slot - 36], stack); }
    public class_1799 method_7391() { return field_7547.get(field_7545); }
    /** Merges into stacks of the same item first, then fills empty main slots; what is left stays in the argument. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++)
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 s = field_7547.get(i);
                // Merging scans main slots 0-35 in index order here; Minecraft tries the selected
                // hotbar slot and then the off hand before scanning, so a matching stack in those
                // slots fills first there but not in this stub.
                if (pass == 0 && !s.method_7960() && class_1799.method_31577(s, stack) && s.method_7947() < s.method_7914()) {
                    int n = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                    s.method_7933(n); stack.method_7934(n);
                } else if (pass == 1 && s.method_7960()) {
                    field_7547.set(i, stack.method_7971(Math.min(stack.method_7947(), stack.method_7914())));
                }
            }
        return stack.method_7960();
    }
    public boolean method_7379(class_1799 stack) { return method_55753(s -> class_1799.method_31577(s, stack)); }
    public boolean method_55753(Predicate<class_1799> predicate) {
        for (int i = 0; i < method_5439(); i++) { class_1799 s = method_5438(i); if (!s.method_7960() && predicate.test(s)) return true; }
        return false;
    }
    public void method_7377(class_1661 other) {
        for (int i = 0; i < method_5439(); i++) method_5447(i, other.method_5438(i).method_7972());
        field_7545 = other.field_7545;
    }
    public void method_7388() {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 s = method_5438(i);
            if (!s.method_7960()) { field_7546.method_7329(s, true, false); method_5447(i, class_1799.field_8037); }
        }
    }
}
