package com.bradetro.ermod.mixin.client.impact;

import net.mcreator.er.client.impact.FrameTextureManager;
import net.mcreator.er.client.impact.ImpactFrameTrigger;
import net.mcreator.er.client.impact.ImpactFramesHandler;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class GuiOverlayMixin {

    @Inject(method = "method_1753", at = @At("HEAD"))
    private void onRenderHead(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        if (!ImpactFramesHandler.playing || ImpactFramesHandler.currentTrigger == null) return;

        // Ensure textures are discovered
        FrameTextureManager.discoverTextures(ImpactFramesHandler.currentTrigger.textureStyle);

        ImpactFrameTrigger trigger = ImpactFramesHandler.currentTrigger;
        int frame = ImpactFramesHandler.getCurrentFrame();
        int screenW = class_310.method_1551().method_22683().method_4486();
        int screenH = class_310.method_1551().method_22683().method_4502();

        // Maps the frame to 0..1, for example frame 2 of 5 gives 0.5. A single-frame trigger stays
        // at 0 and avoids dividing by zero.
        float progress = trigger.frameCount > 1 ? (float) frame / (trigger.frameCount - 1) : 0f;

        // Calculate alpha: fades out as frames progress
        // Early frames more opaque, later frames more transparent to show game
        // Start at 1.0 and fade to 0.15 to ensure game stays visible
        float alpha = 1.0f - progress * 0.85f;
        // The lower clamp only matters if the frame runs past frameCount - 1. Inside the range,
        // the alpha bottoms out at 0.15.
        alpha = Math.max(0.05f, Math.min(1.0f, alpha));

        // Fill entire screen with color overlay for contrast
        int alphaByte = (int) (alpha * 255);
        // Progress exactly 0.5 falls into the black branch.
        if (progress < 0.5f) {
            // First half: white fading out
            int color = (alphaByte << 24) | 0xFFFFFF;
            guiGraphics.method_25294(0, 0, screenW, screenH, color);
        } else {
            // Second half: black fading out
            int color = (alphaByte << 24);
            guiGraphics.method_25294(0, 0, screenW, screenH, color);
        }

        // Draw frame texture if available
        if (FrameTextureManager.hasTextures()) {
            // Draw full screen
            class_2960 tex = FrameTextureManager.getFrameTexture(frame);
            // Textures can exist without one for this frame index, and that frame is then drawn as
            // the overlay only.
            if (tex != null) {
                // Source and texture size both equal the screen size, so the whole texture is
                // stretched over the screen once.
                guiGraphics.method_70845(tex, 0, 0, 0, 0, screenW, screenH, screenW, screenH);
            }
        }
    }
}
