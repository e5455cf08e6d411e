package net.mcreator.er.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Living entity events fired by LivingEntityMixin. Listeners run in the order they were
 * registered. In the events that answer a boolean every listener runs, and the answer is false if
 * any of them returns false; the mixin then cancels what vanilla would do.
 */
public final class LivingEntityEvents {
	/**
	 * Holds only static events, so it is never instantiated.
	 */
	private LivingEntityEvents() {
	}

	/** When an entity that is not already using an item starts using a non-empty stack. */
	public static final Event<StartUseItem> START_USE_ITEM = EventFactory.createArrayBacked(StartUseItem.class, listeners -> (entity, stack) -> {
		for (StartUseItem listener : listeners)
			listener.onStartUseItem(entity, stack);
	});

	/** Before a heal; false cancels it. */
	public static final Event<EntityHeal> ENTITY_HEAL = EventFactory.createArrayBacked(EntityHeal.class, listeners -> (entity, amount) -> {
		// Starts true, so with no listeners the heal goes through unchanged.
		boolean result = true;
		for (EntityHeal listener : listeners)
			result &= listener.onEntityHeal(entity, amount);
		return result;
	});

	/** Before damage is blocked with an item; false cancels the block. */
	public static final Event<EntityBlock> ENTITY_BLOCK = EventFactory.createArrayBacked(EntityBlock.class, listeners -> (entity, source, amount) -> {
		// Starts true, so with no listeners the block happens as usual.
		boolean result = true;
		for (EntityBlock listener : listeners)
			result &= listener.onEntityBlock(entity, source, amount);
		return result;
	});

	/** When a dying entity would drop experience; false drops none. */
	public static final Event<EntityDropXp> ENTITY_DROP_XP = EventFactory.createArrayBacked(EntityDropXp.class, listeners -> (entity, attackingPlayer, amount) -> {
		// Starts true, so with no listeners experience drops as usual.
		boolean result = true;
		for (EntityDropXp listener : listeners)
			result &= listener.onEntityDropXp(entity, attackingPlayer, amount);
		return result;
	});

	/** Before fall damage is handled; false means the fall does no damage. */
	public static final Event<EntityFall> ENTITY_FALL = EventFactory.createArrayBacked(EntityFall.class, listeners -> (entity, fallDistance, damageMultiplier) -> {
		// Starts true, so with no listeners the fall is handled as usual.
		boolean result = true;
		for (EntityFall listener : listeners)
			result &= listener.onEntityFall(entity, fallDistance, damageMultiplier);
		return result;
	});

	/** When an item entity is picked up; the entity passed is the item's owner, which may be null. */
	public static final Event<EntityPickupItem> ENTITY_PICKUP_ITEM = EventFactory.createArrayBacked(EntityPickupItem.class, listeners -> (owner, stack) -> {
		// Listeners must allow for a null owner; the stack is passed either way.
		for (EntityPickupItem listener : listeners)
			listener.onEntityPickupItem(owner, stack);
	});

	/** When an entity jumps; stunned or locked entities do not jump and do not fire it. */
	public static final Event<EntityJump> ENTITY_JUMP = EventFactory.createArrayBacked(EntityJump.class, listeners -> entity -> {
		// Stunned or locked entities are filtered out before firing, so listeners need not check
		// for them.
		for (EntityJump listener : listeners)
			listener.onEntityJump(entity);
	});

	@FunctionalInterface
	public interface StartUseItem {
		/**
		 * The stack is never empty, and the entity was not using an item before this call.
		 */
		void onStartUseItem(class_1309 entity, class_1799 stack);
	}

	@FunctionalInterface
	public interface EntityHeal {
		boolean onEntityHeal(class_1309 entity, float amount);
	}

	@FunctionalInterface
	public interface EntityBlock {
		boolean onEntityBlock(class_1309 entity, class_1282 source, float amount);
	}

	@FunctionalInterface
	public interface EntityDropXp {
		boolean onEntityDropXp(class_1309 entity, class_1657 attackingPlayer, int amount);
	}

	@FunctionalInterface
	public interface EntityFall {
		/**
		 * fallDistance is a double and damageMultiplier a float, the same types the fall handling
		 * is passed.
		 */
		boolean onEntityFall(class_1309 entity, double fallDistance, float damageMultiplier);
	}

	@FunctionalInterface
	public interface EntityPickupItem {
		void onEntityPickupItem(class_1297 owner, class_1799 stack);
	}

	@FunctionalInterface
	public interface EntityJump {
		void onEntityJump(class_1309 entity);
	}
}
