/*
 * Gem item whose server-side use grants a root advancement and then runs one of two procedures,
 * chosen by method_5715(); on the client, use returns success without doing anything. Hitting with
 * it runs BURNProcedure on the target, and method_7888 runs NOBURNProcedure on the holder.
 */
package net.mcreator.er.item;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.procedures.BURNProcedure;
import net.mcreator.er.procedures.FireGemRightclickedProcedure;
import net.mcreator.er.procedures.FireballProcedure;
import net.mcreator.er.procedures.NOBURNProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_268;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class FireGemItem extends class_1792 {
	public FireGemItem(class_1792.class_1793 properties) {
		// Chains three settings onto the properties before passing them to class_1792.
		super(properties.method_7894(class_1814.field_8904).method_7889(1).method_24359());
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
		if (world.method_8608())
			return class_1269.field_5812;

		class_1799 stack = entity.method_5998(hand);
		// This method only checks the cooldown and starts none itself.
		if (entity.method_7357().method_7904(stack))
			return class_1269.field_5814;

		if (entity instanceof class_3222 sp)
			ErAdvancements.grantFireGemRoot(sp);

		// method_5715 chooses between the fireball and the fire ring leap.
		if (entity.method_5715()) {
			// Passes the stack read again through method_5998(hand), the same hand used for stack
			// above.
			FireballProcedure.execute(entity, entity.method_5998(hand));
		} else {
			FireGemRightclickedProcedure.execute(world, entity.method_23317(), entity.method_23318(), entity.method_23321(), entity);
		}

		return class_1269.field_5812;
	}

	@Override
	public void method_7873(class_1799 itemstack, class_1309 entity, class_1309 sourceentity) {
		super.method_7873(itemstack, entity, sourceentity);
		// BURNProcedure runs on every hit. The advancement is granted when the server-side target
		// is a player on the attacker's team.
		BURNProcedure.execute(entity);

		if (!entity.method_73183().method_8608() && entity instanceof class_1657) {
			if (sourceentity instanceof class_3222 sp) {
				// Looks up the target's team by method_5820(); a null team never matches.
				class_268 team = sp.method_51469().method_14170().method_1164(entity.method_5820());
				if (team != null && team == sp.method_51469().method_14170().method_1164(sp.method_5820()))
					ErAdvancements.grantIgniteTeammate(sp);
			}
		}
	}

	@Override
	public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
		super.method_7888(itemstack, world, entity, equipmentSlot);
		// Runs for every holder, player or not, each time this method runs.
		NOBURNProcedure.execute(entity);
	}
}
