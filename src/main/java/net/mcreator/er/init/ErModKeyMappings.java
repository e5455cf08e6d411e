/*
 * Defines two client-side key bindings, G and U, and each one acts once per press. G sends a
 * GoBeyondMessage with both values 0 to the server and also runs GoBeyondMessage.pressAction on
 * the local player with the same values. U toggles GemAbilityOverlay. clientLoad() registers both
 * bindings with Fabric and, at the end of every client tick where field_1755 is null, calls
 * method_1436 on each.
 */
package net.mcreator.er.init;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.er.client.GemAbilityOverlay;
import net.mcreator.er.network.GoBeyondMessage;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ErModKeyMappings {
	public static final class_304 GO_BEYOND = new class_304("key.er.go_beyond", GLFW.GLFW_KEY_G, class_304.class_11900.field_62555) {
		// Remembers the last state passed in, so the action fires only on a change from false to
		// true. A true after a false runs it, but a repeated true does not.
		private boolean isDownOld = false;

		@Override
		public void method_23481(boolean isDown) {
			super.method_23481(isDown);
			if (isDownOld != isDown && isDown) {
				ClientPlayNetworking.send(new GoBeyondMessage(0, 0));
				GoBeyondMessage.pressAction(class_310.method_1551().field_1724, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final class_304 TOGGLE_UI = new class_304("key.er.toggle_ui", GLFW.GLFW_KEY_U, class_304.class_11900.field_62555) {
		private boolean isDownOld = false;

		@Override
		public void method_23481(boolean isDown) {
			super.method_23481(isDown);
			if (isDownOld != isDown && isDown) {
				GemAbilityOverlay.toggle();
			}
			isDownOld = isDown;
		}
	};

	public static void clientLoad() {
		KeyBindingHelper.registerKeyBinding(GO_BEYOND);
		KeyBindingHelper.registerKeyBinding(TOGGLE_UI);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (client.field_1755 == null) {
				GO_BEYOND.method_1436();
				TOGGLE_UI.method_1436();
			}
		});
	}
}
