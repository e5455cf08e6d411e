// Stand-in for Minecraft's VillagerData (intermediary class_3850): only the members this mod calls.
package net.minecraft;

public record class_3850(class_6880<class_3852> profession) {
    public class_3850 method_16921(class_6880<class_3852> profession) { return new class_3850(profession); }
}
