// Stand-in for Minecraft's TextureManager (intermediary class_1060): only the members this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps one texture per id, created on first request. */
public class class_1060 {
    public final Map<class_2960, class_1044> textures = new LinkedHashMap<>();

    public class_1044 method_4619(class_2960 id) { return textures.computeIfAbsent(id, class_1044::new); } // getTexture
}
