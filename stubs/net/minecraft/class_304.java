// Stand-in for Minecraft's KeyBinding (intermediary class_304): only the members this mod calls.
package net.minecraft;

/** A key: whether it is held, and how many presses are not yet consumed. */
public class class_304 {
    public final String translationKey;
    public final int code;
    public final class_11900 category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey; this.code = code; this.category = category;
    }
    public boolean method_1434() { return pressed; } // isPressed
    /** Consumes one press, if any. */
    public boolean method_1436() { // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
    /** Going down counts as a press. */
    public void method_23481(boolean pressed) { // setPressed
        // Counts a press here; KeyBinding.setPressed only sets the held state.
        if (pressed && !this.pressed) timesPressed++;
        this.pressed = pressed;
    }

    public static final class class_11900 { // Category
        public static final class_11900 field_62555 = new class_11900();
    }
}
