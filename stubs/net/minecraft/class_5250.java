// Stand-in for Minecraft's MutableText (intermediary class_5250): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Text as a plain string: a literal, or a translation key read from the en_us language files on the classpath. */
public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String value;
    private final boolean translatable;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String value, boolean translatable) { this.value = value; this.translatable = translatable; }
    public class_5250 method_27692(class_124 f) { formatting.add(f); return this; }
    @Override public String getString() { return translatable ? language().getOrDefault(value, value) : value; }
    @Override public String toString() { return getString(); }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                // Only the mod's en_us files are read, so keys from Minecraft's own language files
                // come back unchanged, while Minecraft resolves them.
                var files = class_5250.class.getClassLoader().getResources("assets/er/lang/en_us.json");
                while (files.hasMoreElements())
                    try (var in = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                    }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }
}
