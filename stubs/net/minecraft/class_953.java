// Stand-in for Minecraft's FlyingItemEntityRenderer (intermediary class_953): only the members this mod calls.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T, class_10072> {
    public final float scale;
    public final boolean lit;

    public class_953(class_5617.class_5618 context) { this(context, 1, false); }
    public class_953(class_5617.class_5618 context, float scale, boolean lit) {
        super(context);
        this.scale = scale;
        this.lit = lit;
    }
    @Override public class_10072 method_55269() { return new class_10072(); }
    @Override protected void updateRenderState(T entity, class_10072 state, float tickDelta) { method_62548(entity, state, tickDelta); }
    public void method_62548(T entity, class_10072 state, float tickDelta) { // updateRenderState
        super.updateRenderState(entity, state, tickDelta);
        // Keeps the stack itself, whereas Minecraft's resolves it into an item model render state.
        state.stack = entity.method_7495();
    }
}
