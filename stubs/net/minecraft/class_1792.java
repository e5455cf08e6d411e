// Stand-in for Minecraft's Item (intermediary class_1792): only the members this mod calls.
package net.minecraft;

import java.util.function.Consumer;

/** An item type: its settings, and the hooks that Minecraft calls on use, hit and every inventory tick. */
public class class_1792 implements class_1935 {
    private final int maxCount;
    private final class_1814 rarity;
    private final class_5321<class_1792> key;
    private final String translationKey;
    final class_5321<class_9793> jukeboxSong;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount; rarity = settings.rarity; key = settings.key; jukeboxSong = settings.jukeboxSong;
        // A missing key gives "item.unregistered" here, where Minecraft's item constructor throws
        // because the id is not set.
        translationKey = key == null ? "item.unregistered" : (settings.blockPrefix ? "block." : "item.") + key.method_29177().method_12836() + "." + key.method_29177().method_12832();
    }
    @Override public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; }
    public String method_7876() { return translationKey; }
    public class_2561 method_63680() { return class_2561.method_43471(translationKey); }
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { }
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) { }
    /**
     * Always false in this stub; Minecraft's default shows a glint on enchanted stacks.
     */
    public boolean method_7886(class_1799 stack) { return false; }
    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) { }
    @Override public String toString() { return key == null ? "item" : key.method_29177().toString(); }

    public static class class_1793 {
        int maxCount = 64;
        class_1814 rarity = class_1814.field_8906;
        class_5321<class_1792> key;
        class_5321<class_9793> jukeboxSong;
        boolean blockPrefix;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        public class_1793 method_60745(class_5321<class_9793> song) { jukeboxSong = song; return this; }
        public class_1793 method_63685() { blockPrefix = true; return this; }
        public class_1793 method_24359() { return this; }
    }

    public interface class_9635 {
    }
}
