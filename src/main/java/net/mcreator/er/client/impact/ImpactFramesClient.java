package net.mcreator.er.client.impact;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_490;

public class ImpactFramesClient {
	public static int FRAME_COUNT = 5;

	public static void onInitializeClient() {
		ImpactFramesHandler.globalEnabled = true;

		// Register HUD overlay
		HudRenderCallback.EVENT.register((guiGraphics, deltaTracker) -> {
			// Draws nothing unless a trigger is playing; the overlay is never cleared here when
			// playback ends.
			if (!ImpactFramesHandler.playing || ImpactFramesHandler.currentTrigger == null) {
				return;
			}

			// Load textures if needed
			FrameTextureManager.discoverTextures(ImpactFramesHandler.currentTrigger.textureStyle);

			// Render full screen overlay
			drawOverlay(guiGraphics);

			// Also render the entity as silhouette on top
			if (ImpactFramesHandler.targetEntity instanceof class_1309 living) {
				// Only living entities get a silhouette, matching the check in triggerImpactFrame.
				renderEntitySilhouette(guiGraphics, living);
			}
		});
	}

	private static void renderEntitySilhouette(class_332 guiGraphics, class_1309 entity) {
		class_310 mc = class_310.method_1551();
		int screenW = mc.method_22683().method_4486();
		int screenH = mc.method_22683().method_4502();

		// Entity size
		int boxSize = 80;

		// Draw at center of screen, slightly below
		int cx = screenW / 2;
		// The entity is drawn in an 80 pixel half-size box centred 40 pixels below screen centre.
		int cy = screenH / 2 + 40;

		// Use vanilla's standard entity drawing method with helper
		class_490.method_2486(
			guiGraphics,
			cx - boxSize, cy - boxSize, cx + boxSize, cy + boxSize,
			boxSize,  // scale
			0.0F,
			0.0F,
			0.0F,
			entity
		);
	}

	private static void drawOverlay(class_332 guiGraphics) {
		ImpactFrameTrigger trigger = ImpactFramesHandler.currentTrigger;
		int frame = ImpactFramesHandler.getCurrentFrame();

		class_310 mc = class_310.method_1551();
		int screenW = mc.method_22683().method_4486();
		int screenH = mc.method_22683().method_4502();

		// Create a colored tint overlay
		float progress = trigger.frameCount > 1 ? (float)frame / (float)(trigger.frameCount - 1) : 0;
		float alpha = 1.0f - (progress * 0.85f);
		// Alpha falls from 1.0 to 0.15 and is kept at least 0.05; e.g. frame 2 of 5 gives progress
		// 0.5, alpha 0.575, value 146.
		alpha = Math.max(0.05f, Math.min(1.0f, alpha));

		int alphaValue = (int)(alpha * 255);

		// First frames: whiteout (white tint) then transition to black
		if (progress < 0.5f) {
			// Whiteout phase
			int color = alphaValue << 24 | 0xFFFFFF;
			guiGraphics.method_25294(0, 0, screenW, screenH, color);
		} else {
			// Fade to black phase
			int color = alphaValue << 24;
			guiGraphics.method_25294(0, 0, screenW, screenH, color);
		}

		// Only show texture if we have actual textures loaded
		if (FrameTextureManager.hasTextures()) {
			class_2960 tex = FrameTextureManager.getFrameTexture(frame);
			if (tex != null) {
				mc.method_1531().method_4619(tex);
				// The texture is stretched over the whole screen from a 640x640 source.
				guiGraphics.method_25302(class_10799.field_56883, tex, 0, 0, 0.0F, 0.0F, screenW, screenH, 640, 640, 640, 640);
			}
		}
	}
}
