// Stand-in for Minecraft's TexturedModelData (intermediary class_5607): only the members this mod calls.
package net.minecraft;

/** A model definition with its texture size. */
public record class_5607(class_5609 data, int textureWidth, int textureHeight) {
    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) { return new class_5607(data, textureWidth, textureHeight); } // of
    /** Builds a fresh part tree from the definition. */
    public class_630 createModel() { return data.method_32111().createPart(); }
}
