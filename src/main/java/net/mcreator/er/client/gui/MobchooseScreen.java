/*
 * Lays out seven buttons in two rows around the centre of the view. Each button has a
 * translation-key label and an index from 0 to 6. Clicking a button sends that index in a
 * MobChoicePayload through ClientPlayNetworking and then calls method_25419. Rendering calls
 * method_25420 first, then draws two 200 by 200 textures centred on the view, the second raised by
 * 3 pixels. Only the class_4185 children are drawn after that, so the buttons sit above both
 * textures.
 */
package net.mcreator.er.client.gui;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.er.network.MobChoicePayload;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class MobchooseScreen extends class_437 {

	private static final int BUTTON_W = 50;
	/**
	 * Every button shares this height, but each button sets its own width, from 31 to 44.
	 */
	private static final int BUTTON_H = 20;

	public MobchooseScreen() {
		super(class_2561.method_43470("Mobchoose"));
	}

	@Override
	protected void method_25426() {
		// All button positions are offsets from this centre, so the layout stays centred at any
		// size. For example, with a width of 400, cx is 200 and the first button starts at x 121.
		int cx = this.field_22789 / 2;
		int cy = this.field_22790 / 2;

		// Row 1 (Y = cy - 17)
		this.method_37063(
				class_4185.method_46430(class_2561.method_43471("gui.er.mobchoose.button_creeper"), btn -> choose(0))
						.method_46433(cx - 79, cy - 17)
						.method_46437(32, BUTTON_H)
						.method_46431()
		);
		this.method_37063(
				class_4185.method_46430(class_2561.method_43471("gui.er.mobchoose.button_skelly"), btn -> choose(1))
						.method_46433(cx - 38, cy - 17)
						.method_46437(31, BUTTON_H)
						.method_46431()
		);
		this.method_37063(
				class_4185.method_46430(class_2561.method_43471("gui.er.mobchoose.button_zombie"), btn -> choose(2))
						.method_46433(cx + 4, cy - 17)
						.method_46437(33, BUTTON_H)
						.method_46431()
		);
		// Row 1 runs from cx - 79 to cx + 86 (47 + 39), with gaps of 9 to 11 pixels between
		// neighbouring buttons.
		this.method_37063(
				class_4185.method_46430(class_2561.method_43471("gui.er.mobchoose.button_librarian"), btn -> choose(3))
						.method_46433(cx + 47, cy - 17)
						.method_46437(39, BUTTON_H)
						.method_46431()
		);

		// Row 2 (Y = cy + 47)
		this.method_37063(
				class_4185.method_46430(class_2561.method_43471("gui.er.mobchoose.button_brute"), btn -> choose(4))
						.method_46433(cx - 67, cy + 47)
						.method_46437(34, BUTTON_H)
						.method_46431()
		);
		// Row 2 sits 64 pixels below row 1. Its indices continue from 4, so each of the seven
		// buttons sends a distinct value.
		this.method_37063(
				class_4185.method_46430(class_2561.method_43471("gui.er.mobchoose.button_piglin"), btn -> choose(5))
						.method_46433(cx - 17, cy + 47)
						.method_46437(32, BUTTON_H)
						.method_46431()
		);
		this.method_37063(
				class_4185.method_46430(class_2561.method_43471("gui.er.mobchoose.button_enderman"), btn -> choose(6))
						.method_46433(cx + 28, cy + 47)
						.method_46437(44, BUTTON_H)
						.method_46431()
		);
	}

	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.method_25420(guiGraphics, mouseX, mouseY, partialTick);

		// Each texture is drawn at 200 by 200 from UV 0,0 with a declared texture size of 200 by
		// 200, so the whole image appears unscaled. The offset of 100 is half that size, which
		// centres it.
		guiGraphics.method_25290(class_10799.field_56883, class_2960.method_60655("er", "textures/screens/mobchoose.png"), this.field_22789 / 2 - 100, this.field_22790 / 2 - 100, 0.0F, 0.0F, 200, 200, 200, 200);
		guiGraphics.method_25290(class_10799.field_56883, class_2960.method_60655("er", "textures/screens/choosemob.png"), this.field_22789 / 2 - 100, this.field_22790 / 2 - 100 - 3, 0.0F, 0.0F, 200, 200, 200, 200);

		// Only class_4185 children are drawn here, after both textures. A child of any other type
		// would not be rendered by this method.
		for (class_364 child : this.method_25396()) {
			if (child instanceof class_4185 button) {
				button.method_25394(guiGraphics, mouseX, mouseY, partialTick);
			}
		}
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
	 * The index matches the button's position in layout order. method_25419 runs only after the
	 * payload has been sent.
	 */
	private void choose(int choice) {
		ClientPlayNetworking.send(new MobChoicePayload(choice));
		this.method_25419();
	}
}
