// Stand-in for Minecraft's CraftingRecipeInput (intermediary class_9694): only the members this mod calls.
package net.minecraft;

public class class_9694 {
    public int method_59990() { return 0; } // getStackCount
    public class_1799 method_59984(int a0) { return null; } // getStackInSlot
}
