// Stand-in for Minecraft's ItemGroup (intermediary class_1761): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** A creative tab: its title, icon and the entries its collector adds. */
public class class_1761 {
    private final class_2561 title;
    private final Supplier<class_1799> icon;
    private final class_7914 entries;

    private class_1761(class_2561 title, Supplier<class_1799> icon, class_7914 entries) { this.title = title; this.icon = icon; this.entries = entries; }
    public static class_7913 method_47307(class_7915 row, int column) { return new class_7913(); }
    /** The stacks the tab shows, in order. */
    public List<class_1799> method_47313() {
        List<class_1799> out = new ArrayList<>();
        // Collects fresh on each call with a null display context; Minecraft returns stacks cached
        // by updateEntries.
        entries.accept(null, item -> out.add(new class_1799(item)));
        return out;
    }

    public enum class_7915 {
        field_41049, field_41050; // TOP, BOTTOM
    }
    public interface class_7704 {
        void method_45421(class_1935 item);
    }
    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }
    public static class class_7913 {
        private class_2561 title;
        private Supplier<class_1799> icon;
        private class_7914 entries;

        public class_7913 method_47321(class_2561 title) { this.title = title; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(title, icon, entries); }
    }
}
