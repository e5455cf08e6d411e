// Stand-in for Minecraft's BossBar (intermediary class_1259): only the members this mod calls.
package net.minecraft;

public abstract class class_1259 {
    private class_2561 name;
    private float percent = 1;
    final class_1260 color;
    final class_1261 style;

    protected class_1259(class_2561 name, class_1260 color, class_1261 style) { this.name = name; this.color = color; this.style = style; }
    public class_2561 method_5414() { return name; }
    public void method_5413(class_2561 name) { this.name = name; }
    public void method_5408(float percent) { this.percent = percent; }

    public enum class_1260 {
        field_5782, field_5783; // YELLOW, PURPLE
    }
    public enum class_1261 {
        field_5795; // PROGRESS
    }
}
