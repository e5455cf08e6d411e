// Stand-in for Minecraft's ItemStack (intermediary class_1799): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A stack: item, count and components; it reads as empty once its count is zero. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0); // EMPTY
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }
    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { if (this != field_8037) this.count = count; }
    public void method_7934(int amount) { method_7939(count - amount); }
    public void method_7933(int amount) { method_7939(count + amount); }
    public int method_7914() { return item == null ? 64 : item.method_7882(); }
    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, count);
        c.components.putAll(components);
        c.enchantments.putAll(enchantments);
        return c;
    }
    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, count);
        class_1799 c = method_7972();
        c.count = n;
        method_7934(n);
        return c;
    }
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) { return (T) components.get(type); }
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }
    public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }
    /**
     * Enchantments sit outside the component map here, so stacks that differ only in enchantments
     * still compare equal, unlike Minecraft, where enchantments are a component.
     */
    public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909() && a.components.equals(b.components); }
    public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }
    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
