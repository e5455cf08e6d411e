// Stand-in for Minecraft's Enchantments (intermediary class_1893): only the members this mod calls.
package net.minecraft;

import java.util.List;

public class class_1893 {
    public static final class_5321<class_1887> field_9121 = key("knockback"), field_9130 = key("field_9130"), field_9132 = key("field_9132");
    static final List<class_5321<class_1887>> ALL = List.of(field_9121, field_9130, field_9132);

    private static class_5321<class_1887> key(String id) { return class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(id)); }
}
