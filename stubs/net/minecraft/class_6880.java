// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): only the members this mod calls.
package net.minecraft;

public interface class_6880<T> {
    T comp_349(); // value
    boolean method_40225(class_5321<T> key); // matchesKey

    final class class_6883<T> implements class_6880<T> {
        final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }
        @Override public T comp_349() { return value; }
        @Override public boolean method_40225(class_5321<T> k) { return key.equals(k); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
