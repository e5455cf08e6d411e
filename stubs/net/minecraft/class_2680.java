// Stand-in for Minecraft's BlockState (intermediary class_2680): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> properties;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> properties) { this.block = block; this.properties = properties; }
    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    /**
     * Only plain air counts; Minecraft also treats cave air and void air as air.
     */
    public boolean method_26215() { return block == class_2246.field_10124; }
    /**
     * Sets even a property the block lacks, which Minecraft rejects by throwing.
     */
    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Comparable<?>> p = new HashMap<>(properties);
        p.put(property, value);
        return new class_2680(block, p);
    }
    @SuppressWarnings("unchecked")
    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.properties.equals(properties); }
    @Override public int hashCode() { return block.hashCode() * 31 + properties.hashCode(); }
}
