// Stand-in for Minecraft's FlyingItemEntityRenderState (intermediary class_10072): only the members this mod calls.
package net.minecraft;

public class class_10072 extends class_10017 {
    public class_1799 stack;
}
