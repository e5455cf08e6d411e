// Stand-in for Minecraft's Block (intermediary class_2248): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    private static final List<class_2680> STATE_IDS = new ArrayList<>();
    private final class_2680 defaultState = new class_2680(this, java.util.Map.of());

    public class_2248(class_4970.class_2251 settings) { super(settings); }
    @Override protected MapCodec<? extends class_2248> method_53969() { return MapCodec.unit(() -> this); }
    public class_2680 method_9564() { return defaultState; }
    @Override public class_1792 method_8389() { return class_7923.field_41178.method_63535(class_7923.field_41175.method_10221(this)); }
    /**
     * State ids are handed out in order of first request, unlike Minecraft's fixed ids from the
     * state registry.
     */
    public static int method_9507(class_2680 state) {
        int i = STATE_IDS.indexOf(state);
        if (i < 0) { STATE_IDS.add(state); i = STATE_IDS.size() - 1; }
        return i;
    }
    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
