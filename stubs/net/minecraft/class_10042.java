// Stand-in for Minecraft's LivingEntityRenderState (intermediary class_10042): only the members this mod calls.
package net.minecraft;

public class class_10042 extends class_10017 {
    public float field_53447; // yawDegrees
    public float field_53448; // pitch
}
