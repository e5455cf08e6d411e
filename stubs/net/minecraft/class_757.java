// Stand-in for Minecraft's GameRenderer (intermediary class_757): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing: records the stacks shown as floating items. */
public class class_757 {
    public final List<class_1799> floatingItems = new ArrayList<>();

    public void method_3189(class_1799 stack) { floatingItems.add(stack); } // showFloatingItem
    public void method_3192(class_9779 tickCounter, boolean tick) { } // render
}
