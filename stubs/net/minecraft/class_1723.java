// Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723): only the members this mod calls.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) { super(inventory); }
}
