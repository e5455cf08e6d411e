// Stand-in for Minecraft's VillagerEntity (intermediary class_1646): only the members this mod calls.
package net.minecraft;

public class class_1646 extends class_1308 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }
    private class_3850 data = new class_3850(null);
    public void method_7195(class_3850 data) { this.data = data; }
    public class_3850 method_7231() { return data; }
}
