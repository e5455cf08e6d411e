// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225): only the members this mod calls.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
