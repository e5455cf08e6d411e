/*
 * Registers a Fabric after-damage listener when constructed. For each damage event of the one
 * damage type checked, it heals the damaged living entity by 1.0 health.
 */
package net.mcreator.er.procedures;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_8111;

public class AntidoubleProcedure {
	public AntidoubleProcedure() {
		ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, damageSource, baseDamageTaken, damageTaken, blocked) -> {
			execute(damageSource, entity);
		});
	}

	public static void execute(class_1282 damagesource, class_1297 entity) {
		if (damagesource == null || entity == null)
			return;
		// Only this one damage type triggers the heal; every other source passes through
		// unchanged.
		if (damagesource.method_49708(class_8111.field_42360)) {
			if (entity instanceof class_1309 _entity)
				_entity.method_6025(1.0F);
		}
	}
}
