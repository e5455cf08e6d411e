// Stand-in for Minecraft's ModelPart (intermediary class_630): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;

/** A part of a model: its boxes, named children, pivot and rotation (radians); reset returns to the defined transform. */
public class class_630 {
    public final List<class_5606.Cuboid> cuboids;
    public final Map<String, class_630> children;
    private final class_5603 defaultTransform;
    public float pivotX, pivotY, pivotZ;
    public float field_3654; // pitch
    public float field_3675; // yaw
    public float roll;

    public class_630(List<class_5606.Cuboid> cuboids, Map<String, class_630> children, class_5603 defaultTransform) {
        this.cuboids = cuboids; this.children = children; this.defaultTransform = defaultTransform;
        method_41923();
    }
    public class_630 method_32086(String name) { // getChild
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }
    public void method_41923() { // resetTransform
        class_5603 t = defaultTransform;
        pivotX = t.pivotX(); pivotY = t.pivotY(); pivotZ = t.pivotZ();
        field_3654 = t.pitch(); field_3675 = t.yaw(); roll = t.roll();
    }
    /** Looks up any part below this one by name; null when there is none. */
    public Function<String, class_630> method_72015() { // part getter
        Map<String, class_630> all = new HashMap<>();
        collect(all);
        return all::get;
    }
    private void collect(Map<String, class_630> into) {
        children.forEach((name, part) -> { into.putIfAbsent(name, part); part.collect(into); });
    }
}
