// Stand-in for Minecraft's CraftingRecipeInput (intermediary class_9694): only the members this mod calls.
package net.minecraft;

import java.util.List;

public record class_9694(List<class_1799> stacks) {
    public class_1799 method_59984(int slot) { return stacks.get(slot); }
    public int method_59990() { return (int) stacks.stream().filter(s -> !s.method_7960()).count(); }
}
