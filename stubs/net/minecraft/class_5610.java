// Stand-in for Minecraft's ModelPartData (intermediary class_5610): only the members this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The definition of one part: its boxes, its transform and its named children. */
public class class_5610 {
    public final class_5606 builder;
    public final class_5603 transform;
    public final Map<String, class_5610> children = new LinkedHashMap<>();

    public class_5610(class_5606 builder, class_5603 transform) { this.builder = builder; this.transform = transform; }
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { // addChild
        class_5610 child = new class_5610(builder, transform);
        children.put(name, child);
        return child;
    }
    /** Builds the part and its children. */
    public class_630 createPart() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.createPart()));
        return new class_630(builder.cuboids, parts, transform);
    }
}
