/*
 * Runs at the end of method_1508 on class_310 while the camera entity is a MahoragaEntity that
 * reports isPossessed. It keeps the perspective at class_5498.field_26665 and copies the local
 * player's rotation onto that entity. For any other camera, nothing changes.
 */
package com.bradetro.ermod.mixin.client;

import net.mcreator.er.entity.MahoragaEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class CameraLockMixin {

	@Inject(method = "method_1508", at = @At("TAIL"))
	private void forceThirdPerson(CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		class_1297 camera = client.method_1560();

		if (camera instanceof MahoragaEntity mahoraga && mahoraga.isPossessed()) {
			// Writing only when the option differs leaves it untouched on calls where it already
			// holds field_26665.
			if (client.field_1690.method_31044() != class_5498.field_26665) {
				client.field_1690.method_31043(class_5498.field_26665);
			}

			// Make mahoraga follow the player's view rotation
			class_1657 player = client.field_1724;
			// field_1724 can be null, and then the perspective is still forced but no rotation is
			// copied.
			if (player != null) {
				mahoraga.method_36456(player.method_36454());
				mahoraga.method_36457(player.method_36455());
				// The yaw from method_36454 goes into four places and the head value from
				// method_5791 into two, so all of them match the player after each run.
				mahoraga.field_5982 = player.method_36454();
				mahoraga.field_6004 = player.method_36455();
				mahoraga.field_6241 = player.method_5791();
				mahoraga.field_6259 = player.method_5791();
				mahoraga.field_6283 = player.method_36454();
				mahoraga.field_6220 = player.method_36454();
			}
		}
	}
}
