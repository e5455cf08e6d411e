/*
 * Draws an HT bar near the bottom centre of the screen while the player carries one of eight gem
 * items, sliding it in and out rather than snapping. tick eases heartsOffset and htBarSlide toward
 * their targets. render uses htBarSlide to place the bar, fills it from currentHt and colours it
 * after the first gem found in the inventory. heartsOffset is exposed through getHeartsOffset.
 */
package net.mcreator.er.client;

import java.util.concurrent.atomic.AtomicReference;

public class HtOverlay {

	/**
	 * Starts at 0; render treats 100 as a full bar.
	 */
	public static final AtomicReference<Float> currentHt = new AtomicReference<>(0f);

	private static final float MAX_HT = 100f;
	private static final int BAR_WIDTH = 182;
	private static final int BAR_HEIGHT = 5;
	private static final int BAR_BG_COLOR = 0x80444444;
	private static final float ANIMATION_SPEED = 0.15f;

	private static float heartsOffset = 0f;
	private static float htBarSlide = 0f;

	public static float getHeartsOffset() { return heartsOffset; }

	public static void tick() {
		net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
		if (mc.field_1724 == null) return;
		boolean hasGem = hasHtGem(mc);
		float targetOffset = hasGem ? -15f : 0f;
		float targetSlide = hasGem ? 1f : 0f;
		// Each tick closes 15% of the remaining gap, so htBarSlide goes 0, 0.15, 0.2775 toward 1.
		// The checks below snap a value onto its target once it is within 0.01, so it settles
		// exactly.
		heartsOffset += (targetOffset - heartsOffset) * ANIMATION_SPEED;
		htBarSlide += (targetSlide - htBarSlide) * ANIMATION_SPEED;
		if (Math.abs(heartsOffset - targetOffset) < 0.01f) heartsOffset = targetOffset;
		if (Math.abs(htBarSlide - targetSlide) < 0.01f) htBarSlide = targetSlide;
	}

	public static void render(net.minecraft.class_332 guiGraphics) {
		net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
		if (mc.field_1724 == null || mc.field_1690.field_1842) return;
		float ht = currentHt.get();
		int screenW = mc.method_22683().method_4486();
		int screenH = mc.method_22683().method_4502();
		int targetTop = screenH - 39 - 3;
		int offscreenTop = screenH + 5;
		// With a screen height of 480, the resting top is 438 and the hidden top is 485. At slide
		// 0.5 the top is round(461.5) = 462. A top at or below the screen edge skips drawing
		// entirely.
		int top = Math.round(offscreenTop + (targetTop - offscreenTop) * htBarSlide);
		if (top >= screenH) return;
		int left = screenW / 2 - 91;
		// Fill is capped at 1 but not floored, and a non-positive width is left undrawn by the
		// check below. HT 37.9 gives 182 × 0.379 = 68.978, truncated to 68 pixels, and the label
		// reads HT 37.
		float fill = Math.min(1f, ht / MAX_HT);
		int filledW = (int) (BAR_WIDTH * fill);
		int barColor = detectGemColor(mc);
		// The order is a 1-pixel black frame, then the translucent background, then the
		// gem-coloured fill over it.
		guiGraphics.method_25294(left - 1, top - 1, left + BAR_WIDTH + 1, top + BAR_HEIGHT + 1, 0xFF000000);
		guiGraphics.method_25294(left, top, left + BAR_WIDTH, top + BAR_HEIGHT, BAR_BG_COLOR);
		if (filledW > 0)
			guiGraphics.method_25294(left, top, left + filledW, top + BAR_HEIGHT, barColor);
		String text = "HT " + (int) ht;
		int textW = mc.field_1772.method_1727(text);
		guiGraphics.method_51433(mc.field_1772, text, left + (BAR_WIDTH - textW) / 2, top - 1, 0xFFFFFFFF, false);
	}

	private static boolean hasHtGem(net.minecraft.class_310 mc) {
		net.minecraft.class_1661 inv = mc.field_1724.method_31548();
		for (int i = 0; i < inv.method_5439(); i++) {
			net.minecraft.class_1799 stack = inv.method_5438(i);
			if (stack.method_7960()) continue;
			// Only the registry path is compared, so a matching path from any namespace counts.
			net.minecraft.class_2960 id = net.minecraft.class_7923.field_41178.method_10221(stack.method_7909());
			if (id != null) {
				String path = id.method_12832();
				if (path.equals("cursed_gem") || path.equals("death_gamble_gem")
						|| path.equals("imaginary_gem") || path.equals("bubble_beyond_gem")
						|| path.equals("procedure_gem") || path.equals("enhanced_procedure_gem")
						|| path.equals("copy_gem") || path.equals("summoner_gem")) {
					return true;
				}
			}
		}
		return false;
	}

	private static int detectGemColor(net.minecraft.class_310 mc) {
		net.minecraft.class_1661 inv = mc.field_1724.method_31548();
		for (int i = 0; i < inv.method_5439(); i++) {
			net.minecraft.class_1799 stack = inv.method_5438(i);
			if (stack.method_7960()) continue;
			net.minecraft.class_2960 id = net.minecraft.class_7923.field_41178.method_10221(stack.method_7909());
			if (id == null) continue;
			String path = id.method_12832();
			// Scans slots in inventory order and returns the colour of the first item whose path
			// contains _gem but not memory. An unlisted gem path, or no gem at all, gives
			// 0xFF00AAFF.
			if (path.contains("memory") || path.equals("night_strike") || path.equals("special_ability")) continue;
			if (!path.contains("_gem")) continue;
			return switch (path) {
				case "fire_gem" -> 0xFFFF8800;
				case "earth_gem" -> 0xFF88FF88;
				case "speed_gem", "water_gem" -> 0xFF88DDFF;
				case "strength_gem", "cursed_gem" -> 0xFFFF5555;
				case "phase_gem", "imaginary_gem" -> 0xFF00AAFF;
				case "hermit_gem" -> 0xFFAA00FF;
				case "ghost_gem" -> 0xFFFF88CC;
				case "wind_gem" -> 0xFFCCCCCC;
				case "bubble_beyond_gem", "bubble_gem" -> 0xFF00FFFF;
				case "slime_gem", "death_gamble_gem" -> 0xFF55FF55;
				case "wealth_gem", "copy_gem" -> 0xFF444444;
				case "summoner_gem" -> 0xFF2D8B2D;
				case "yasuo_gem" -> 0xFFFFFF00;
				case "aqua_gem" -> 0xFF000088;
				case "procedure_gem", "enhanced_procedure_gem" -> 0xFFFFFFFF;
				default -> 0xFF00AAFF;
			};
		}
		return 0xFF00AAFF;
	}
}
