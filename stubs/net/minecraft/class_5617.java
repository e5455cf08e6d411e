// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617): only the members this mod calls.
package net.minecraft;

import java.util.function.Function;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    /** What a renderer is built from: here only the model definitions, looked up by layer. */
    class class_5618 { // Context
        private final Function<class_5601, class_5607> models;

        public class_5618(Function<class_5601, class_5607> models) { this.models = models; }
        /** Builds the part tree of a registered model layer. */
        public class_630 method_32167(class_5601 layer) { // getPart
            class_5607 data = models.apply(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.createModel();
        }
    }
}
