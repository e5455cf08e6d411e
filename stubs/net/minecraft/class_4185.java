// Stand-in for Minecraft's ButtonWidget (intermediary class_4185): only the members this mod calls.
package net.minecraft;

/**
 * Here press runs the action even on an inactive or hidden button, whereas a Minecraft mouse click
 * then does nothing.
 */
public class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); } // builder
    /** A click on the button. */
    public void press() { onPress.onPress(this); }

    @FunctionalInterface
    public interface class_4241 { // PressAction
        void onPress(class_4185 button);
    }

    public static class class_7840 { // Builder
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }
        public class_7840 method_46433(int x, int y) { this.x = x; this.y = y; return this; } // position
        public class_7840 method_46437(int width, int height) { this.width = width; this.height = height; return this; } // size
        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); } // build
    }
}
