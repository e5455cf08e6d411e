/*
 * Draws slot machine entities with SlotMachineModel and one fixed texture. It casts a 0.5 shadow
 * and uses a plain render state that the model reads for its angles.
 */
package net.mcreator.er.entity;

import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class SlotMachineRenderer extends class_927<SlotMachineEntity, class_10042, SlotMachineModel> {
	private static final class_2960 TEXTURE = class_2960.method_60655("er", "textures/entity/slotmachine.png");

	public SlotMachineRenderer(class_5617.class_5618 context) {
		super(context, new SlotMachineModel(context.method_32167(SlotMachineModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public class_2960 method_3885(class_10042 state) {
		return TEXTURE;
	}

	@Override
	public class_10042 method_55269() {
		// A new state is created for each use.
		return new class_10042();
	}

	@Override
	public void method_62355(SlotMachineEntity entity, class_10042 state, float partialTick) {
		// Only the base fields are filled, which are the ones SlotMachineModel reads.
		super.method_62355(entity, state, partialTick);
	}
}
