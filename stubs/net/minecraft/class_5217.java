// Stand-in for Minecraft's WorldProperties (intermediary class_5217): only the members this mod calls.
package net.minecraft;

public class class_5217 {
    private boolean raining;

    public void method_157(boolean raining) { this.raining = raining; }
}
