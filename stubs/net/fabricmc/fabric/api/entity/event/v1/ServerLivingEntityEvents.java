// Stand-in for Fabric API's ServerLivingEntityEvents: only the members this mod calls.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
	// Every listener runs; the damage is allowed unless one of them returns false.
	public static final Event<AllowDamage> ALLOW_DAMAGE = EventFactory.createArrayBacked(AllowDamage.class, listeners -> (entity, source, amount) -> {
		// Fabric API stops at the first false; here the later listeners still run.
		boolean allowed = true;
		for (AllowDamage listener : listeners)
			allowed &= listener.allowDamage(entity, source, amount);
		return allowed;
	});
	public static final Event<AfterDamage> AFTER_DAMAGE = EventFactory.createArrayBacked(AfterDamage.class, listeners -> (entity, source, baseDamageTaken, damageTaken, blocked) -> {
		for (AfterDamage listener : listeners)
			listener.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked);
	});
	public static final Event<AfterDeath> AFTER_DEATH = EventFactory.createArrayBacked(AfterDeath.class, listeners -> (entity, source) -> {
		for (AfterDeath listener : listeners)
			listener.afterDeath(entity, source);
	});

	@FunctionalInterface
	public interface AllowDamage {
		boolean allowDamage(class_1309 entity, class_1282 source, float amount);
	}

	/** After a living entity has taken damage, unless it was killed. */
	@FunctionalInterface
	public interface AfterDamage {
		void afterDamage(class_1309 entity, class_1282 source, float baseDamageTaken, float damageTaken, boolean blocked);
	}

	@FunctionalInterface
	public interface AfterDeath {
		void afterDeath(class_1309 entity, class_1282 source);
	}
}
