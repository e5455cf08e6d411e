/*
 * Client screen offering four wishes as a vertical stack of buttons. Pressing one sends a
 * WishChoiceMessage with its index, 0 to 3 in the same order grantWish's switch uses, then closes
 * the screen.
 */
package net.mcreator.er.wish;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.er.network.WishChoiceMessage;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class WishScreen extends class_437 {
	private static final int BUTTON_WIDTH = 160;
	private static final int BUTTON_HEIGHT = 30;
	private static final int BUTTON_SPACING = 8;

	public WishScreen() {
		super(class_2561.method_43470("Wish"));
	}

	@Override
	protected void method_25426() {
		int centerX = this.field_22789 / 2;
		// Buttons are 160 wide and step down by 30 + 8 = 38 pixels. With a height of 240 they sit
		// at y 60, 98, 136 and 174, each at x = width / 2 - 80 so they are centered.
		int startY = this.field_22790 / 2 - 60;

		method_37063(class_4185.method_46430(
				class_2561.method_43470("§aPride"),
				btn -> choose(0))
				.method_46433(centerX - BUTTON_WIDTH / 2, startY).method_46437(BUTTON_WIDTH, BUTTON_HEIGHT)
				.method_46431());

		method_37063(class_4185.method_46430(
				class_2561.method_43470("§aGreed"),
				btn -> choose(1))
				.method_46433(centerX - BUTTON_WIDTH / 2, startY + BUTTON_HEIGHT + BUTTON_SPACING).method_46437(BUTTON_WIDTH, BUTTON_HEIGHT)
				.method_46431());

		method_37063(class_4185.method_46430(
				class_2561.method_43470("§aGluttony"),
				btn -> choose(2))
				.method_46433(centerX - BUTTON_WIDTH / 2, startY + (BUTTON_HEIGHT + BUTTON_SPACING) * 2).method_46437(BUTTON_WIDTH, BUTTON_HEIGHT)
				.method_46431());

		method_37063(class_4185.method_46430(
				class_2561.method_43470("§aWrath"),
				btn -> choose(3))
				.method_46433(centerX - BUTTON_WIDTH / 2, startY + (BUTTON_HEIGHT + BUTTON_SPACING) * 3).method_46437(BUTTON_WIDTH, BUTTON_HEIGHT)
				.method_46431());
	}

	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
		int centerX = this.field_22789 / 2;
		// The prompt sits 40 pixels above the first button. Its width is measured on the text
		// without the leading color code, so the centering matches the characters actually drawn.
		int textY = this.field_22790 / 2 - 100;
		guiGraphics.method_51439(this.field_22793, class_2561.method_43470("§0What is it that you desire?"),
				centerX - this.field_22793.method_1727("What is it that you desire?") / 2,
				textY, 0xFFFFFFFF, false);
	}

	@Override
	public boolean method_25422() {
		return true;
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	/**
	 * The screen closes right after sending, so each opened screen sends at most one choice.
	 */
	private void choose(int choice) {
		ClientPlayNetworking.send(new WishChoiceMessage(choice));
		this.method_25419();
	}
}
