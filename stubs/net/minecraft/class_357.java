// Stand-in for Minecraft's SliderWidget (intermediary class_357): only the members this mod calls.
package net.minecraft;

/** A slider holding a value from 0 to 1. */
public abstract class class_357 extends class_339 {
    public double field_22753; // value

    protected class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }
    /** Moves the slider as a drag would: the value is clamped, then the message and the value are updated. */
    public void setValue(double value) {
        double old = field_22753;
        field_22753 = Math.max(0, Math.min(1, value));
        if (old != field_22753) method_25344();
        method_25346();
    }
    protected abstract void method_25346(); // updateMessage
    protected abstract void method_25344(); // applyValue
}
