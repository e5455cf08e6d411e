/*
 * Renders the hollow purple projectile through the class_953 base, built with 4f and false, and
 * adds one to field_53326 after the base fills each state.
 */
package net.mcreator.er.client.renderer;

import net.mcreator.er.entity.HollowPurpleProjectileEntity;
import net.minecraft.class_10072;
import net.minecraft.class_5617;
import net.minecraft.class_953;

public class HollowPurpleRenderer extends class_953<HollowPurpleProjectileEntity> {

	public HollowPurpleRenderer(class_5617.class_5618 context) {
		super(context, 4f, false);
	}

    @Override
	public void method_62548(HollowPurpleProjectileEntity entity, class_10072 state, float tickDelta) {
		super.method_62548(entity, state, tickDelta);
		state.field_53326 += 1;
	}

}
