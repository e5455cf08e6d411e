// Stand-in for Minecraft's ReadView (intermediary class_11368): only the members this mod calls.
package net.minecraft;

import java.util.Map;

/** Saved entity data being read back: a map of keys to values. */
public record class_11368(Map<String, Object> values) {
    public String method_71428(String key, String fallback) { return values.get(key) instanceof String s ? s : fallback; }
    public long method_71425(String key, long fallback) { return values.get(key) instanceof Long l ? l : fallback; }
}
