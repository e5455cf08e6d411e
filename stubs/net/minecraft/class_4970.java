// Stand-in for Minecraft's AbstractBlock (intermediary class_4970): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    final class_2251 settings;

    /**
     * Minecraft's constructor throws when the settings lack a registry key, while this stub
     * accepts them.
     */
    protected class_4970(class_2251 settings) { this.settings = settings; }
    protected abstract MapCodec<? extends class_4970> method_53969();
    protected static <B extends class_4970> MapCodec<B> method_54094(Function<class_2251, B> factory) { return MapCodec.unit(() -> factory.apply(class_2251.method_9637())); }
    public abstract class_1792 method_8389();
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    public static class class_2251 {
        class_5321<class_2248> key;
        float hardness, resistance;
        boolean opaque = true;
        ToIntFunction<class_2680> luminance = s -> 0;
        class_3620 mapColor = class_3620.field_16008;

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_63500(class_5321<class_2248> key) { this.key = key; return this; }
        /**
         * Stores resistance as given; Minecraft clamps a negative resistance to zero.
         */
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 method_31710(class_3620 color) { mapColor = color; return this; }
    }
}
