// Stand-in for Minecraft's CraftingScreenHandler (intermediary class_1714): only the members this mod calls.
package net.minecraft;

public class class_1714 extends class_1703 {
    public class_1714(class_1731 result, class_8566 input, class_1661 inventory) { super(result, input, inventory); }
}
