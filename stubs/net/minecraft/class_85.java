// Stand-in for Minecraft's LeafEntry (intermediary class_85): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_85 {
    public static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
        public final List<class_120.class_121> functions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public T method_438(class_120.class_121 function) { functions.add(function); return (T) this; }
    }
}
