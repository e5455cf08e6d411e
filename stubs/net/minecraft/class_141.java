// Stand-in for Minecraft's SetCountLootFunction (intermediary class_141): only the members this mod calls.
package net.minecraft;

public class class_141 {
    public static class Builder extends class_120.class_121 {
        public final class_5658 count;

        Builder(class_5658 count) { this.count = count; }
    }

    public static class_120.class_121 method_621(class_5658 count) { return new Builder(count); }
}
