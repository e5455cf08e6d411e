// Stand-in for Minecraft's EntityType (intermediary class_1299): only the members this mod calls.
package net.minecraft;

/** An entity type: the factory that makes its entities, and their size. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1642> field_6051 = vanilla("zombie", class_1642::new, 0.6f, 1.95f);
    public static final class_1299<class_1613> field_6137 = vanilla("skeleton", class_1613::new, 0.6f, 1.99f);
    public static final class_1299<class_1548> field_6046 = vanilla("creeper", class_1548::new, 0.6f, 1.7f);
    public static final class_1299<class_1560> field_6091 = vanilla("enderman", class_1560::new, 0.6f, 2.9f);
    public static final class_1299<class_1621> field_6069 = vanilla("slime", class_1621::new, 0.52f, 0.52f);
    public static final class_1299<class_1646> field_6077 = vanilla("villager", class_1646::new, 0.6f, 1.95f);
    public static final class_1299<class_4836> field_22281 = vanilla("piglin", class_4836::new, 0.6f, 1.95f);
    public static final class_1299<class_5419> field_25751 = vanilla("piglin_brute", class_5419::new, 0.6f, 1.95f);
    public static final class_1299<class_4760> field_6132 = vanilla("hoglin", class_4760::new, 1.4f, 1.4f);
    public static final class_1299<class_1667> field_6122 = vanilla("arrow", class_1667::new, 0.5f, 0.5f);
    public static final class_1299<class_1677> field_6049 = vanilla("small_fireball", class_1677::new, 0.31f, 0.31f);
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1538::new, 0, 0);
    public static final class_1299<class_1542> field_6052 = vanilla("item", (t, w) -> new class_1542(t, w), 0.25f, 0.25f);
    public static final class_1299<class_1533> field_6043 = vanilla("item_frame", class_1533::new, 0.5f, 0.5f);
    public static final class_1299<class_1657> field_6097 = vanilla("player", null, 0.6f, 1.8f);
    public static final class_1299<class_1297> field_6050 = vanilla("field_6050", null, 0.5f, 1.975f);
    private final class_4049<T> factory;
    final float width, height;

    class_1299(class_4049<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }
    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(factory, width, height));
    }
    /**
     * A type with a null factory throws NullPointerException here; Minecraft's factory-less types
     * return null.
     */
    public T method_5883(class_1937 world, class_3730 reason) { return factory.create(this, world); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f, height = 1.8f;

        private class_1300(class_4049<T> factory) { this.factory = factory; }
        @SuppressWarnings({"rawtypes", "unchecked"})
        public static class_1300 method_5903(class_4049 factory, class_1311 group) { return new class_1300<>(factory); }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * Tracking range and interval are dropped, and build ignores its key; Minecraft's type
         * keeps both values and takes its translation key from the key.
         */
        public class_1300<T> method_27299(int range) { return this; }
        public class_1300<T> method_27300(int interval) { return this; }
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(factory, width, height); }
    }
}
