// Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324): only the members this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_1324 {
    private double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) { this.base = base; }
    public void method_6192(double base) { this.base = base; }
    public Set<class_1322> method_6195() { return Set.copyOf(modifiers.values()); }
    public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); }
    public void method_26837(class_1322 m) {
        if (modifiers.putIfAbsent(m.comp_2447(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void method_55696(class_1322 m) { modifiers.put(m.comp_2447(), m); }
    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }
    public void method_6202(class_1322 m) { modifiers.remove(m.comp_2447()); }
    /**
     * No clamping follows here; Minecraft clamps the result to the attribute's minimum and
     * maximum.
     */
    public double method_6194() {
        double v = base;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6328) v += m.comp_2449();
        double t = v;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6330) t += v * m.comp_2449();
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6331) t *= 1 + m.comp_2449();
        return t;
    }
}
