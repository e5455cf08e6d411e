package net.mcreator.er.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Block events fired by ItemStackMixin.
 */
public final class BlockEvents {
	/**
	 * Holds only static events, so it is never instantiated.
	 */
	private BlockEvents() {
	}

	/**
	 * After an item was used on a block and the position next to the clicked face is now
	 * occupied. Every listener runs; the answer is false if any listener returns false, which
	 * makes the use fail.
	 */
	public static final Event<BlockMultiplace> BLOCK_MULTIPLACE = EventFactory.createArrayBacked(BlockMultiplace.class, listeners -> (pos, player, placedState, clickedState) -> {
		// Starts true, so with no listeners the use goes ahead. &= does not short-circuit, so
		// later listeners still run after a false.
		boolean result = true;
		for (BlockMultiplace listener : listeners)
			result &= listener.onMultiplaced(pos, player, placedState, clickedState);
		return result;
	});

	@FunctionalInterface
	public interface BlockMultiplace {
		boolean onMultiplaced(class_2338 pos, class_1657 player, class_2680 placedState, class_2680 clickedState);
	}
}
