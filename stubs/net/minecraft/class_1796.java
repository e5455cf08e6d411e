// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Cooldowns per item, counted down each player tick. */
public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public void method_62835(class_1799 stack, int ticks) { if (ticks > 0) ticksLeft.put(stack.method_7909(), ticks); else ticksLeft.remove(stack.method_7909()); }
    public boolean method_7904(class_1799 stack) { return ticksLeft.containsKey(stack.method_7909()); }
    void tick() { ticksLeft.replaceAll((i, t) -> t - 1); ticksLeft.values().removeIf(t -> t <= 0); }
}
