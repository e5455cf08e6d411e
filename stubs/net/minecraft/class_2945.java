// Stand-in for Minecraft's DataTracker (intermediary class_2945): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An entity's synced values: set on the server, the changed ones are handed to the client's copy of the entity. */
public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Object[] values;
    private final boolean[] dirty;

    private class_2945(Object[] values) { this.values = values; this.dirty = new boolean[values.length]; }

    /** A new entry for the class, numbered after those of its superclasses. */
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> type, class_2941<T> handler) { // registerData
        int id = NEXT_ID.getOrDefault(type, 0);
        for (Class<?> c = type.getSuperclass(); id == 0 && c != null; c = c.getSuperclass()) id = NEXT_ID.getOrDefault(c, 0);
        NEXT_ID.put(type, id + 1);
        return new class_2940<>(id, handler);
    }
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) { return (T) values[data.id()]; } // get
    public <T> void method_12778(class_2940<T> data, T value) { // set
        // A null value throws here; DataTracker compares null-safely.
        if (!value.equals(values[data.id()])) { values[data.id()] = value; dirty[data.id()] = true; }
    }
    /** The entries changed since the last call (null when none), as the server sends them to tracking clients. */
    public List<class_7834<?>> method_46357() { // getDirtyEntries
        List<class_7834<?>> out = new ArrayList<>();
        for (int i = 0; i < values.length; i++) if (dirty[i]) { dirty[i] = false; out.add(new class_7834<>(i, values[i])); }
        return out.isEmpty() ? null : out;
    }
    /** Takes the entries the server sent. */
    public void method_12779(List<class_7834<?>> entries) { for (class_7834<?> e : entries) values[e.comp_1115()] = e.comp_1117(); } // writeUpdatedEntries

    public record class_7834<T>(int comp_1115, T comp_1117) { } // SerializedEntry(id, value)

    public static class class_9222 { // Builder
        private final List<Object> values = new ArrayList<>();

        public class_9222(class_1297 entity) { }
        public <T> class_9222 method_56912(class_2940<T> data, T value) { // add
            while (values.size() <= data.id()) values.add(null);
            values.set(data.id(), value);
            return this;
        }
        /**
         * Unset ids stay null; DataTracker.Builder throws when any entry is unset.
         */
        public class_2945 method_56911() { return new class_2945(values.toArray()); } // build
    }
}
