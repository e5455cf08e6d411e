// Stand-in for Minecraft's PlayerAdvancementTracker (intermediary class_2985): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Records the criteria granted to one player, per advancement. */
public class class_2985 {
    public final Map<class_2960, Set<String>> granted = new HashMap<>();

    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.criteria().contains(criterion)) return false;
        // Only records; no rewards are given.
        return granted.computeIfAbsent(advancement.comp_1919(), k -> new HashSet<>()).add(criterion);
    }
}
