// Stand-in for Minecraft's CreeperEntity (intermediary class_1548): only the members this mod calls.
package net.minecraft;

public class class_1548 extends class_1308 {
    public class_1548(class_1299<? extends class_1548> type, class_1937 world) { super(type, world); }
    private int fuseSpeed = -1;
    public void method_7005(int fuseSpeed) { this.fuseSpeed = fuseSpeed; }
}
