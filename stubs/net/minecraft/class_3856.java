// Stand-in for Minecraft's FlyingItemEntity (intermediary class_3856): only the members this mod calls.
package net.minecraft;

public interface class_3856 {
    class_1799 method_7495();
}
