// Stand-in for Minecraft's Animation (intermediary class_7184): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An animation definition: length in seconds, whether it loops, and the transformations of each bone by name. */
public record class_7184(float length, boolean looping, Map<String, List<class_7179>> comp_599) { // comp_599: boneAnimations

    /** Binds the definition to the parts of a model, found by bone name under root. */
    public class_11509 method_71979(class_630 root) { return new class_11509(this, root.method_72015()); } // bake

    public static class class_7185 { // Builder
        private final float length;
        private boolean looping;
        private final Map<String, List<class_7179>> bones = new LinkedHashMap<>();

        private class_7185(float length) { this.length = length; }
        public static class_7185 method_41818(float length) { return new class_7185(length); } // create
        public class_7185 method_41817() { looping = true; return this; } // looping
        public class_7185 method_41820(String bone, class_7179 transformation) { // addBoneAnimation
            bones.computeIfAbsent(bone, b -> new ArrayList<>()).add(transformation);
            return this;
        }
        public class_7184 method_41821() { return new class_7184(length, looping, bones); } // build
    }
}
