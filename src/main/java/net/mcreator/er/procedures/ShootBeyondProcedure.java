/*
 * Fires a GoBeyondProjectileEntity from the entity along its look direction, on the server side
 * only. initArrowProjectile sets the owner, damage 0, silence, the particle flag and the pickup
 * mode. execute then places the projectile 0.1 below eye height, sets its velocity and spawns it.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.entity.GoBeyondProjectileEntity;
import net.mcreator.er.init.ErModEntities;
import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1937;

public class ShootBeyondProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1297 entity) {
		if (entity == null)
			return;
		class_1297 _shootFrom = entity;
		class_1937 projectileLevel = _shootFrom.method_73183();
		// On a client-side level nothing is spawned.
		if (!projectileLevel.method_8608()) {
			class_1676 _entityToSpawn = initArrowProjectile(new GoBeyondProjectileEntity(ErModEntities.GO_BEYOND_PROJECTILE, projectileLevel), entity, 0, true, false, true,
					class_1665.class_1666.field_7592);
			_entityToSpawn.method_5814(_shootFrom.method_23317(), (_shootFrom.method_23320() - 0.1), _shootFrom.method_23321());
			// Speed 5 with divergence 0, so the shot leaves with no random spread.
			_entityToSpawn.method_7485(_shootFrom.method_5720().field_1352, _shootFrom.method_5720().field_1351, _shootFrom.method_5720().field_1350, 5, 0);
			projectileLevel.method_8649(_entityToSpawn);
		}
	}

	/**
	 * The only caller passes fire as false, so the fire branch does not run for this projectile.
	 */
	private static class_1665 initArrowProjectile(class_1665 entityToSpawn, class_1297 shooter, float damage, boolean silent, boolean fire, boolean particles,
			class_1665.class_1666 pickup) {
		entityToSpawn.method_7432(shooter);
		entityToSpawn.method_7438(damage);
		if (silent)
			entityToSpawn.method_5803(true);
		if (fire)
			entityToSpawn.method_5639(100);
		if (particles)
			entityToSpawn.method_7439(true);
		entityToSpawn.field_7572 = pickup;
		return entityToSpawn;
	}
}
