package net.mcreator.er.procedures;

import java.util.List;

import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Synchronises MAX_HEALTH modifiers with the gem currently carried.
 * <p>
 * Modifier IDs:
 * <ul>
 * <li>{@code er:gem_health} – shared modifier used by all gem-based health changes.</li>
 * <li>{@code er:name}, {@code er:phase_gem_max_health}, {@code er:earth_gem_health}, {@code er:bubble_beyond_health}, {@code er:sa_slime_health} – legacy health
 * modifiers that must be cleared if they still exist in players' data.</li>
 * </ul>
 */
public final class GemHealthManager {

	/**
	 * Shared modifier ID used for every gem‑based MAX_HEALTH change.
	 */
	private static final class_2960 MODIFIER_ID = class_2960.method_60655("er", "gem_health");

	/**
	 * Old modifier IDs from former gem implementations.
	 * They are removed from every player so they stop affecting MAX_HEALTH.
	 */
	private static final List<class_2960> OLD_MODIFIER_IDS = List.of(class_2960.method_60654("er:name"),
			class_2960.method_60655("er", "phase_gem_max_health"),
			class_2960.method_60654("er:earth_gem_health"),
			class_2960.method_60654("er:bubble_beyond_health"),
			class_2960.method_60654("er:sa_slime_health"));

	private GemHealthManager() {
		// utility class
	}

	/**
	 * Updates the gem-based health of every online player.
	 *
	 * @param server current MinecraftServer instance
	 */
	public static void tick(MinecraftServer server) {
		// Runs for every online player each call, so legacy modifiers are cleared and the current
		// one rebuilt on every tick.
		for (class_3222 player : server.method_3760().method_14571()) {
			String gem = detectGem(player);
			applyGemHealth(player, gem);
		}
	}

	/**
	 * Scans the player's inventory for the first gem <i>in inventory order</i> and returns the item path (e.g. {@code "fire_gem"}).
	 *
	 * @param player Target player
	 * @return gem path or {@code null} if N/A
	 */
	private static String detectGem(class_3222 player) {
		// The first match by slot index wins, so with several gems only the lowest-numbered slot
		// sets the health bonus.
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_7960())
				continue;
			
			class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
			if (id == null)
				continue;
			String path = id.method_12832();
			// Detect generic gems: any path containing "_gem" except memory gems
			if (path.contains("_gem") && !path.contains("memory")) {
				return path;
			}
			// Special ability / night strike items do not contain _gem
			if (path.equals("special_ability") || path.equals("night_strike")) {
				return path;
			}
		}
		return null;
	}

	/**
	 * Applies or removes gem‑based MAX_HEALTH modifiers.
	 *
	 * @param player current player
	 * @param gem    detected gem path
	 */
	private static void applyGemHealth(class_3222 player, String gem) {
		// Defensive null‑check on the attribute
		if (player.method_5996(class_5134.field_23716) == null) {
			// No MAX_HEALTH attribute means nothing to remove or add.
			return;
		}
		// Remove every potential legacy modifier first
		for (class_2960 id : OLD_MODIFIER_IDS) {
			player.method_5996(class_5134.field_23716).method_6200(id);
		}
		// Remove current shared modifier so we start from a clean slate
		player.method_5996(class_5134.field_23716).method_6200(MODIFIER_ID);
		if (gem == null)
			return; // no modifier needs to be added
   
		// -------- Gem → bonus health table (positive = extra heart(s)) --------
		int hearts;
		switch (gem) {
		case "fire_gem" -> hearts = 0;
		case "speed_gem" -> hearts = -3;
		case "bubble_gem" -> hearts = 1; // <- Bubble Gem named bubble_gem
		case "earth_gem" -> hearts = 5;
		case "phase_gem" -> hearts = 0;
		case "strength_gem" -> hearts = -1;
		case "cursed_gem" -> hearts = 2;
		case "procedure_gem" -> hearts = -2;
		case "slime_gem" -> hearts = -1;
		case "ghost_gem" -> hearts = 0;
		case "imaginary_gem" -> hearts = 2;
		case "copy_gem" -> hearts = 2;
		case "wealth_gem" -> hearts = 0;
		case "death_gamble_gem" -> hearts = 2;
		case "hermit_gem" -> hearts = 1;
		case "wind_gem" -> hearts = -1;
		case "bubble_beyond_gem" -> hearts = 2;
		case "night_strike" -> hearts = 10; // Night Strike: +10 max hearts when in inventory
		case "enhanced_procedure_gem" -> hearts = 1; // Enhanced Procedure Gem: +1 max heart
		default -> hearts = 0;
		}
		// A zero bonus adds no modifier at all, the same outcome as carrying no gem.
		if (hearts != 0) {
			// One heart = 2 health in Vanilla terms
			class_1322 modifier = new class_1322(MODIFIER_ID, hearts * 2.0D, class_1322.class_1323.field_6328);
			player.method_5996(class_5134.field_23716).method_26837(modifier);
			// After a negative bonus, current health can exceed the new maximum, so it is clamped
			// down.
			if (player.method_6032() > player.method_6063()) {
				player.method_6033(player.method_6063());
			}
		}
	}
}
