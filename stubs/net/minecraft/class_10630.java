// Stand-in for Minecraft's EntityEquipment (intermediary class_10630): only the members this mod calls.
package net.minecraft;

import java.util.EnumMap;

public class class_10630 {
    private final EnumMap<class_1304, class_1799> stacks = new EnumMap<>(class_1304.class);

    public class_1799 method_66659(class_1304 slot) { return stacks.getOrDefault(slot, class_1799.field_8037); }
    public class_1799 method_66660(class_1304 slot, class_1799 stack) { class_1799 old = method_66659(slot); stacks.put(slot, stack); return old; }
    public void copyFrom(class_10630 other) { stacks.clear(); other.stacks.forEach((s, st) -> stacks.put(s, st.method_7972())); }
}
