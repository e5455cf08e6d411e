// Stand-in for Minecraft's SlimeEntity (intermediary class_1621): only the members this mod calls.
package net.minecraft;

public class class_1621 extends class_1308 {
    public class_1621(class_1299<? extends class_1621> type, class_1937 world) { super(type, world); }
    private int size = 1;
    /**
     * heal is ignored here, unlike Minecraft.
     */
    public void method_7161(int size, boolean heal) { this.size = size; }
}
