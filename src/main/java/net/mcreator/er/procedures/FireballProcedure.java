/*
 * Fires a projectile from the entity along its look direction, unless the entity is a player whose
 * FIRE_GEM is on cooldown. Only the server side spawns the projectile. Players then get a 150-tick
 * cooldown on the itemstack passed in. initProjectileProperties sets the owner and an extra
 * velocity before the caller positions, aims and spawns the projectile.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1677;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class FireballProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity, class_1799 itemstack) {
		if (entity == null)
			return;
		if (entity instanceof class_1657 playerCheck && playerCheck.method_7357().method_7904(new class_1799(ErModItems.FIRE_GEM))) {
			return;
		}
		{
			class_1297 shooter = entity;
			class_1937 projectileLevel = shooter.method_73183();
			if (!projectileLevel.method_8608()) {
				// The projectile is of type class_1299.field_6049, created in the shooter's own
				// world with the shooter as owner and a velocity of (0, 0.3, 0).
				class_1676 _entityToSpawn = initProjectileProperties(new class_1677(class_1299.field_6049, projectileLevel), entity, new class_243(0, 0.3, 0));
				// It spawns 0.1 below the shooter's method_23320 height, at the shooter's x and z.
				_entityToSpawn.method_5814(shooter.method_23317(), shooter.method_23320() - 0.1, shooter.method_23321());
				// Speed is 1.0 and divergence 0.0, so the shot follows the look vector with no
				// random spread.
				_entityToSpawn.method_7485(shooter.method_5720().field_1352, shooter.method_5720().field_1351, shooter.method_5720().field_1350, 1.0f, 0.0f);
				projectileLevel.method_8649(_entityToSpawn);
			}
		}
		if (entity instanceof class_1657 player)
			player.method_7357().method_62835(itemstack, 150);
	}

	private static class_1676 initProjectileProperties(class_1676 entityToSpawn, class_1297 shooter, class_243 acceleration) {
		entityToSpawn.method_7432(shooter);
		// A zero vector is skipped, so method_18799 is called only for a non-zero acceleration.
		if (!class_243.field_1353.equals(acceleration))
			entityToSpawn.method_18799(acceleration);
		return entityToSpawn;
	}
}
