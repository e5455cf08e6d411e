// Stand-in for Minecraft's EnderChestInventory (intermediary class_1730): only the members this mod calls.
package net.minecraft;

public class class_1730 extends class_1277 {
    public class_1730() { super(27); }
}
