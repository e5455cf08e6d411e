// Stand-in for Minecraft's EntityModel (intermediary class_583): only the members this mod calls.
package net.minecraft;

/** A model over a part tree, posed from a render state. */
public abstract class class_583<S extends class_10017> {
    public final class_630 root;

    protected class_583(class_630 root) { this.root = root; }
    public void method_2819(S state) { } // setAngles
}
