// Stand-in for Minecraft's ScoreboardObjective (intermediary class_266): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_266 {
    private final String name;
    final Map<String, Integer> scores = new HashMap<>();

    class_266(String name) { this.name = name; }
}
