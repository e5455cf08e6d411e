// Stand-in for Minecraft's WriteView (intermediary class_11372): only the members this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entity data being saved: a map of keys to values. */
public record class_11372(Map<String, Object> values) {
    public class_11372() { this(new LinkedHashMap<>()); }
    public void method_71469(String key, String value) { values.put(key, value); }
    public void method_71466(String key, long value) { values.put(key, value); }
    public class_11368 read() { return new class_11368(values); }
}
