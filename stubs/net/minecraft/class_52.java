// Stand-in for Minecraft's LootTable (intermediary class_52): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    /** A table builder that keeps the pools added to it. */
    public static class class_53 {
        public final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool); return this; }
    }
}
