// Stand-in for Minecraft's ActionResult (intermediary class_1269): only the members this mod calls.
package net.minecraft;

public interface class_1269 {
    class_9859 field_5811 = new class_9859(); // PASS
    class_9860 field_5812 = new class_9860(); // SUCCESS
    class_9857 field_5814 = new class_9857(); // FAIL

    default boolean method_23665() { return this instanceof class_9860; }

    final class class_9859 implements class_1269 {
    }
    final class class_9860 implements class_1269 {
    }
    final class class_9857 implements class_1269 {
    }
}
