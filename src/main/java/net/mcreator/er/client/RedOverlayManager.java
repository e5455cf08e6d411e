package net.mcreator.er.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A full-screen red tint that stays at a fixed strength for 20 ticks and then fades out over the
 * next 20.
 */
@Environment(EnvType.CLIENT)
public class RedOverlayManager {

    // ticksRemaining counts down through the full-opacity phase and then the fade-out
    private static int ticksRemaining = 0;
    private static final int FULL_DURATION = 20;  // 1 second at full opacity
    private static final int FADE_DURATION = 20;  // 1 second fading out

    public static void trigger() {
        // Calling this again restarts the full 40-tick cycle instead of adding to the time left.
        ticksRemaining = FULL_DURATION + FADE_DURATION;
    }

    public static void tick() {
        if (ticksRemaining > 0) {
            ticksRemaining--;
        }
    }

    public static void render(net.minecraft.class_332 guiGraphics) {
        if (ticksRemaining <= 0) return;

        net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
        int screenW = mc.method_22683().method_4486();
        int screenH = mc.method_22683().method_4502();

        float alpha;
        if (ticksRemaining > FADE_DURATION) {
            alpha = 0.30f;  // 30% opacity during full-duration phase
        } else {
            // Fade from 0.30f down to 0 over fade duration
            alpha = 0.30f * ((float) ticksRemaining / FADE_DURATION);
        }

        // At the full 0.30 opacity the alpha byte is 76, giving the color 0x4CFF0000; the fade
        // brings it down in step with the ticks left.
        int color = (int) (alpha * 255) << 24 | 0xFF0000;
        guiGraphics.method_25294(0, 0, screenW, screenH, color);
    }
}
