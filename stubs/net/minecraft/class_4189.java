// Stand-in for Minecraft's AccessibilityOptionsScreen (intermediary class_4189): only the members this mod calls.
package net.minecraft;

public class class_4189 extends class_437 {
    public class_4189() { super(class_2561.method_43470("Accessibility Settings")); }
}
