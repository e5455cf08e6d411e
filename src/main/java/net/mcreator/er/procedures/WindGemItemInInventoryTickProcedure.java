package net.mcreator.er.procedures;

import net.mcreator.er.event.LivingEntityEvents;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * WIND GEM - FALL DAMAGE IMMUNITY
 *
 * Cancels the fall event for players at experience level 15 or higher
 * that carry the wind gem (eventResult is set false to cancel and reset
 * to true afterwards).
 */
public class WindGemItemInInventoryTickProcedure {

	public static boolean eventResult = true;

	/**
	 * Registering happens in the constructor; each instance registers one more listener.
	 */
	public WindGemItemInInventoryTickProcedure() {
		LivingEntityEvents.ENTITY_FALL.register((entity, fallDistance, damageMultiplier) -> {
			if (entity != null)
				execute(entity, fallDistance);
			// Reads and resets the shared flag so one cancel does not affect the next fall event.
			boolean result = eventResult;
			eventResult = true;
			return result;
		});
	}

	public static void execute(class_1297 entity, double fallDistance) {
		if (entity instanceof class_1309 _livEnt) {
			if (entity instanceof class_1657 _plrJmp) {
				// Falls are cancelled only for players at level 15 or more who carry the gem.
				if (_plrJmp.field_7520 >= 15 && hasItem(entity, ErModItems.WIND_GEM)) {
					eventResult = false;
					return;
				}
			}
		}
	}
	
	/**
	 * Matches the item and its components, so a gem with changed components does not count.
	 */
	private static boolean hasItem(class_1297 entity, class_1799 itemstack) {
		if (entity instanceof class_1657 player) {
			return player.method_31548().method_55753(p -> !p.method_7960() && class_1799.method_7984(p, itemstack));
		}
		return false;
	}

	private static boolean hasItem(class_1297 entity, class_1792 item) {
		return hasItem(entity, new class_1799(item));
	}
}
