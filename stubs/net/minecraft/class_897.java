// Stand-in for Minecraft's EntityRenderer (intermediary class_897): only the members this mod calls.
package net.minecraft;

/** Draws nothing: turns an entity into a render state. */
public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) { }

    public abstract S method_55269(); // createRenderState

    /** A fresh render state filled from the entity. */
    public S getAndUpdateRenderState(T entity, float tickDelta) {
        S state = method_55269();
        updateRenderState(entity, state, tickDelta);
        return state;
    }
    protected void updateRenderState(T entity, S state, float tickDelta) {
        state.field_53326 = entity.method_23318();
        state.field_53328 = entity.field_6012 + tickDelta;
    }
    /** Names are shown within 64 blocks. */
    protected boolean method_3921(T entity, double squaredDistance) { return squaredDistance < 64 * 64; } // hasLabel
}
