// Stand-in for Minecraft's GameOptions (intermediary class_315): only the members this mod calls.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public class_304 field_1832 = new class_304("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, class_304.class_11900.field_62555); // sneakKey
    public boolean field_1842; // hudHidden
    private class_5498 perspective = class_5498.FIRST_PERSON;

    public void method_31043(class_5498 perspective) { this.perspective = perspective; } // setPerspective
    public class_5498 method_31044() { return perspective; } // getPerspective
}
