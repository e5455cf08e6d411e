// Stand-in for Minecraft's Team (intermediary class_268): only the members this mod calls.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 extends class_270 {
    private final String name;
    final Set<String> members = new LinkedHashSet<>();
    private class_270.class_271 collisionRule = class_270.class_271.field_1437;

    class_268(String name) { this.name = name; }
    @Override public String method_1197() { return name; }
    @Override public Collection<String> method_1204() { return members; }
    public void method_1145(class_270.class_271 rule) { collisionRule = rule; }
}
