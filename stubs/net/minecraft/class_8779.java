// Stand-in for Minecraft's AdvancementEntry (intermediary class_8779): only the members this mod calls.
package net.minecraft;

import java.util.Set;

public record class_8779(class_2960 comp_1919, Set<String> criteria) {
}
