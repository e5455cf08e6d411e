// Stand-in for Minecraft's ClickableWidget (intermediary class_339): only the members this mod calls.
package net.minecraft;

/** A widget: its box and its message; drawing records the widget. */
public abstract class class_339 implements class_4068, class_364, class_6379 {
    public int x, y, width, height;
    public class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }
    public void method_25355(class_2561 message) { this.message = message; } // setMessage
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
        context.drawn.add("widget '" + message.getString() + "' " + x + "," + y + " " + width + "x" + height);
    }
}
