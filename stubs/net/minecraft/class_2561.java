// Stand-in for Minecraft's Text (intermediary class_2561): only the members this mod calls.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) { return new class_5250(text, false); }
    static class_5250 method_43471(String key) { return new class_5250(key, true); }
}
