// Stand-in for Minecraft's ScoreHolder (intermediary class_9015): only the members this mod calls.
package net.minecraft;

public interface class_9015 {
    String method_5820();

    default class_2561 method_5476() { return class_2561.method_43470(method_5820()); }
    static class_9015 method_55422(String name) { return () -> name; }
}
