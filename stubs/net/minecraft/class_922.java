// Stand-in for Minecraft's LivingEntityRenderer (intermediary class_922): only the members this mod calls.
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> {
    public final M model;
    public final float shadowRadius;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }
    @Override protected void updateRenderState(T entity, S state, float tickDelta) { method_62355(entity, state, tickDelta); }
    public void method_62355(T entity, S state, float tickDelta) { // updateRenderState
        super.updateRenderState(entity, state, tickDelta);
        state.field_53447 = entity.method_36454();
        state.field_53448 = entity.method_36455();
    }
    public abstract class_2960 method_3885(S state); // getTexture
    protected class_1921 method_24302(S state, boolean showBody, boolean translucent, boolean showOutline) { // getRenderLayer
        // Ignores all three flags; Minecraft's picks a translucent, outline or no layer from them.
        return class_12249.method_75990(method_3885(state));
    }
}
