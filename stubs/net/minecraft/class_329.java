// Stand-in for Minecraft's InGameHud (intermediary class_329): only the members this mod calls.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** Draws nothing of its own; rendering it runs the HUD listeners. */
public class class_329 {
    public void method_1753(class_332 context, class_9779 tickCounter) { // render
        method_1760(context);
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
    }
    public void method_1760(class_332 context) { } // renderStatusBars
}
