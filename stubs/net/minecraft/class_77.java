// Stand-in for Minecraft's ItemEntry (intermediary class_77): only the members this mod calls.
package net.minecraft;

public class class_77 {
    public static Builder method_411(class_1935 item) { return new Builder(item.method_8389()); }

    public static final class Builder extends class_85.class_86<Builder> {
        public final class_1792 item;

        Builder(class_1792 item) { this.item = item; }
    }
}
