// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): only the members this mod calls.
package net.minecraft;

/** The dynamic registries the mod reads: enchantments and villager professions. */
public class class_5455 {
    static final class_5455 INSTANCE = new class_5455();
    private final java.util.Map<class_5321<?>, class_2378<?>> registries = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        // Builds a missing registry; Minecraft's lookup throws instead.
        return (class_2378<T>) registries.computeIfAbsent(key, k -> {
            class_2378<T> r = new class_2378<>((class_5321<class_2378<T>>) k);
            if (k.equals(class_7924.field_41265)) for (class_5321<class_1887> e : class_1893.ALL) class_2378.method_10230((class_2378<class_1887>) r, e.method_29177(), new class_1887());
            if (k.equals(class_7924.field_41234)) class_2378.method_10230((class_2378<class_3852>) r, class_3852.field_17060.method_29177(), new class_3852());
            return r;
        });
    }
}
