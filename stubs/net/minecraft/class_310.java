// Stand-in for Minecraft's MinecraftClient (intermediary class_310): only the members this mod calls.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** The one client: its world, player, options, open screen, and the managers that record what was asked. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687; // world
    public class_315 field_1690 = new class_315(); // options
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public class_327 field_1772 = new class_327(); // textRenderer
    public class_757 field_1773 = new class_757(); // gameRenderer
    public final class_329 inGameHud = new class_329();
    public class_1297 cameraEntity; // null: the player is the camera
    private final class_3300 resourceManager = new class_3300();
    private final class_1144 soundManager = new class_1144();
    private final class_1060 textureManager = new class_1060();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() { return INSTANCE; } // getInstance
    /** Tasks run at once: everything here is on one thread. */
    public void execute(Runnable task) { task.run(); }
    public class_3300 method_1478() { return resourceManager; } // getResourceManager
    public class_1144 method_1483() { return soundManager; } // getSoundManager
    public class_1060 method_1531() { return textureManager; } // getTextureManager
    public class_1041 method_22683() { return window; } // getWindow
    public boolean method_1493() { return field_1755 != null && field_1755.method_25421(); } // isPaused
    public class_1297 method_1560() { return cameraEntity != null ? cameraEntity : field_1724; } // getCameraEntity
    /**
     * Empty here; MinecraftClient handles key bindings in this call.
     */
    public void method_1508() { } // handleInputEvents

    /** Opens a screen (null closes it), laying it out over the scaled window. */
    public void method_1507(class_437 screen) { // setScreen
        // The old screen's removed() is not called, as MinecraftClient does.
        field_1755 = screen;
        if (screen != null) screen.init(this, window.scaledWidth, window.scaledHeight);
    }

    /** One client tick: the end-of-tick listeners run. */
    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }
}
