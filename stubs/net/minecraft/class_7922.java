// Stand-in for Minecraft's DefaultedRegistry (intermediary class_7922): only the members this mod calls.
package net.minecraft;

/** A registry whose get answers the default value for an unknown id. */
public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_5321<? extends class_2378<T>> key, String defaultId) { super(key); this.defaultId = class_2960.method_60654(defaultId); }
    @Override public T method_63535(class_2960 id) { T v = super.method_63535(id); return v != null ? v : super.method_63535(defaultId); }
    @Override public class_2960 method_10221(T value) { class_2960 id = super.method_10221(value); return id != null ? id : defaultId; }
}
