// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225): only the members this mod calls.
package net.minecraft;

public interface class_7225 {
    public interface class_7874 {
        default class_6880.class_6883 method_46747(class_5321 a0) { return null; } // getOrThrow
    }
}
