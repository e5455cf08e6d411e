// Stand-in for Minecraft's Registry (intermediary class_2378): only the members this mod calls.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A registry as a map: ids to values, values to ids and entries. */
public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> entries = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { registry.add(id, value); return value; }
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) { return method_10230(registry, key.method_29177(), value); }
    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) { return registry.add(id, value); }

    /**
     * Unlike Minecraft's registries, which freeze after startup, this one accepts new ids at any
     * time; only a repeated id throws.
     */
    private class_6880.class_6883<T> add(class_2960 id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id);
        byId.put(id, value);
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(key, id), value);
        entries.put(value, entry);
        return entry;
    }
    public class_2960 method_10221(T value) { class_6880.class_6883<T> e = entries.get(value); return e == null ? null : e.key.method_29177(); }
    public T method_63535(class_2960 id) { return byId.get(id); }
    public class_6880.class_6883<T> method_46747(class_5321<T> key) {
        T v = byId.get(key.method_29177());
        if (v == null) throw new IllegalStateException("Missing key " + key);
        return entries.get(v);
    }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
