/*
 * Caches the texture locations of numbered frames for one style at a time. It probes frame_0.png
 * upward and stops at the first missing file, up to 20 frames. Callers run discoverTextures with a
 * style before asking for frames.
 */
package net.mcreator.er.client.impact;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

public class FrameTextureManager {
	private static final Map<Integer, class_2960> FRAME_TEXTURES = new HashMap<>();
	private static int maxLoadedFrame = -1;
	private static boolean hasTextures = false;
	private static String currentStyle = "";

	public static void discoverTextures(String style) {
		// The probe is skipped only when the same style already found textures. A style with no
		// frames is probed again on every call.
		if (style.equals(currentStyle) && hasTextures) return;
		FRAME_TEXTURES.clear();
		maxLoadedFrame = -1;
		hasTextures = false;
		currentStyle = style;

		class_310 mc = class_310.method_1551();
		for (int i = 0; i < 20; i++) {
			class_2960 loc = class_2960.method_60655("er", "textures/impact/" + style + "/frame_" + i + ".png");
			Optional<class_3298> resource = mc.method_1478().method_14486(loc);
			if (resource.isPresent()) {
				FRAME_TEXTURES.put(i, loc);
				maxLoadedFrame = i;
				hasTextures = true;
			} else break;
		}
	}

	public static boolean hasTextures() {
		return hasTextures;
	}

	public static class_2960 getFrameTexture(int frame) {
		if (!hasTextures || frame < 0) return null;
		// Requests past the last loaded frame reuse it: with frames 0 to 3 loaded, frame 7 returns
		// frame_3.
		if (frame > maxLoadedFrame) frame = maxLoadedFrame;
		return FRAME_TEXTURES.get(frame);
	}

	public static int getFrameCount() {
		return maxLoadedFrame + 1;
	}
}
