// Stand-in for Minecraft's VillagerProfession (intermediary class_3852): only the members this mod calls.
package net.minecraft;

public class class_3852 {
    public static final class_5321<class_3852> field_17060 = class_5321.method_29179(class_7924.field_41234, class_2960.method_60656("librarian"));
}
