/*
 * Runs a timed wish ritual on the server. startWish checks for a Night Strike and takes it from
 * the player, stores a RitualData keyed by their UUID and shows a boss bar; tick is called by the
 * caller with the server and ends each ritual. A ritual fails if the player goes offline, dies or
 * moves more than 50 blocks from its start, and the item then goes back to the player, to a player
 * killer, onto the ground or is lost. After 12000 ticks grantWish records the result in WishData
 * and hands out the reward, and applyWrathIfNeeded reapplies the wrath penalties from that shared
 * state.
 */
package net.mcreator.er.wish;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class WishManager {
	/**
	 * Single shared instance; the active rituals live in its map, so callers must go through
	 * getInstance to see them.
	 */
	private static final WishManager INSTANCE = new WishManager();

	public static WishManager getInstance() {
		return INSTANCE;
	}

	// 20 tps * 60 seconds * 10 minutes = 12000 ticks
	private static final int RITUAL_DURATION = 20 * 60 * 10;
	/**
	 * Radius in blocks around the start position; tick compares squared distances against 50 * 50
	 * = 2500.
	 */
	private static final int MAX_DISTANCE = 50;
	private static final int WRATH_STRENGTH_AMPLIFIER = 2;
	private static final double WRATH_HEALTH_REDUCTION = -10.0;
	private static final class_2960 WRATH_HEALTH_MOD_ID = class_2960.method_60655("er", "wrath_health");

	/**
	 * Keyed by the wisher's UUID. tick removes entries through failRitual and grantWish while it
	 * iterates, which the ConcurrentHashMap iterator allows without throwing.
	 */
	private final Map<UUID, RitualData> activeRituals = new ConcurrentHashMap<>();

	public boolean isRitualActive() {
		return !activeRituals.isEmpty();
	}

	public void startWish(class_3222 player, int choice) {
		// Only one ritual at a time, as the Night Strike's wish screen requires
		if (isRitualActive())
			return;
		if (WishData.isWishGranted())
			return;

		// Check night strike in inventory
		class_1799 nightStrike = new class_1799(ErModItems.NIGHT_STRIKE);
		// The check runs before anything is taken, so a player without the item only gets the
		// message.
		if (!player.method_31548().method_7379(nightStrike)) {
			player.method_7353(class_2561.method_43470("§cYou need a Night Strike to make a wish."), true);
			return;
		}

		// Consume the night strike
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_7909() == ErModItems.NIGHT_STRIKE) {
				player.method_31548().method_5447(i, class_1799.field_8037);
				break;
			}
		}

		// Create ritual data
		var pos = player.method_24515();
		// The start tick comes from the server's tick counter, which tick later subtracts from the
		// current count to get elapsed time.
		RitualData data = new RitualData(player.method_5667(), player.method_7334().name(), pos, choice,
				player.method_51469().method_8503().method_3780());
		activeRituals.put(player.method_5667(), data);

		// Grant root advancement
		ErAdvancements.grantWishRoot(player);

		// Create boss bar
		data.bossBar = new class_3213(
				class_2561.method_43470("§5Altar of Wishes — " + formatTime(RITUAL_DURATION)),
				class_1259.class_1260.field_5783, class_1259.class_1261.field_5795);
		data.bossBar.method_14091(true);
		data.bossBar.method_5408(1f);
		// The bar is shown to the ritual player only, while the broadcast below reaches every
		// player.
		data.bossBar.method_14088(player);

		// Broadcast
		player.method_51469().method_8503().method_3760()
				.method_43514(class_2561.method_43470("§5" + player.method_7334().name()
						+ " is setting up a wish at §e" + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()
						+ "§5! You have 10 minutes to stop them!"), false);
	}

	public void tick(MinecraftServer server) {
		if (activeRituals.isEmpty())
			return;

		for (var entry : activeRituals.entrySet()) {
			RitualData data = entry.getValue();
			// The player is looked up again by UUID on each tick rather than kept as a reference.
			class_3222 player = server.method_3760().method_14602(data.playerId);

			if (player == null) {
				// Player disconnected — cancel, return nothing
				failRitual(data, null, null);
				continue;
			}

			if (!player.method_5805()) {
				handleDeath(data, player);
				continue;
			}

			// Check distance
			if (player.method_24515().method_10262(data.startPos) > MAX_DISTANCE * MAX_DISTANCE) {
				// Squared distances avoid a square root: an offset of 30 and 40 blocks gives 900 +
				// 1600 = 2500, which is not greater and keeps the ritual, while 51 blocks gives
				// 2601 and cancels it.
				player.method_7353(
						class_2561.method_43470("§cYou have strayed too far from the altar! Your wish has been cancelled."),
						true);
				failRitual(data, player, null);
				continue;
			}

			// Tick the ritual
			int elapsed = server.method_3780() - data.startTick;
			// Example: started at tick 1000 and now at tick 10000 gives elapsed 9000 and remaining
			// 3000; from tick 13000 on, remaining is 0 or less and the wish is granted.
			int remaining = RITUAL_DURATION - elapsed;

			if (remaining <= 0) {
				// Success
				grantWish(data, player);
				continue;
			}

			// Update boss bar
			data.bossBar.method_5408((float) remaining / RITUAL_DURATION);
			// With remaining 3000 the progress set above is 3000 / 12000 = 0.25, and the title
			// shows 02:30.
			data.bossBar.method_5413(class_2561.method_43470("§5Altar of Wishes — " + formatTime(remaining)));
		}
	}

	/**
	 * A killer is passed on only when the attacker of the damage source from method_6081 is a
	 * player; any other attacker, or no source, gives null.
	 */
	private void handleDeath(RitualData data, class_3222 player) {
		class_1282 causeDamageSource = player.method_6081();
		class_3222 killer = null;
		if (causeDamageSource != null && causeDamageSource.method_5529() instanceof class_3222 killerPlayer) {
			killer = killerPlayer;
		}
		failRitual(data, player, killer);
	}

	/**
	 * Ends a ritual without a wish. The boss bar is cleaned up and the entry removed first, so
	 * every failure path, including a player who went offline, frees the single ritual slot.
	 */
	private void failRitual(RitualData data, class_3222 player, class_3222 killer) {
		// Remove boss bar
		if (data.bossBar != null) {
			data.bossBar.method_14094();
		}
		activeRituals.remove(data.playerId);

		if (player == null)
			return; // disconnected, item is lost

		class_1799 nightStrike = new class_1799(ErModItems.NIGHT_STRIKE);
		// When method_29504 holds (the death path), a player killer receives the item and an
		// advancement; with no player killer, it is spawned as an item entity at the player's
		// position. Otherwise, as after straying too far, it goes back into the player's
		// inventory.
		if (player.method_29504()) {
			if (killer != null) {
				ErAdvancements.grantOhNoYouDont(killer);
				killer.method_31548().method_7394(nightStrike);
				killer.method_7353(
						class_2561.method_43470("§5You have claimed " + data.playerName + "'s Night Strike!"), true);
			} else {
				class_3218 level = player.method_51469();
				class_1542 itemEntity = new class_1542(
						level, player.method_23317(), player.method_23318(), player.method_23321(), nightStrike);
				level.method_8649(itemEntity);
			}
		} else
			player.method_31548().method_7394(nightStrike);
	}

	/**
	 * Same teardown as failRitual. WishData is set before the rewards, so isWishGranted blocks new
	 * rituals from then on. Choices 0 to 3 each pick one reward and advancement; any other value
	 * gets only the general advancement.
	 */
	private void grantWish(RitualData data, class_3222 player) {
		if (data.bossBar != null)
			data.bossBar.method_14094();
		activeRituals.remove(data.playerId);

		// Set wish state
		WishData.setWishGranted(true);
		WishData.setWisherUuid(data.playerId);
		WishData.setWishChoice(data.choice);

		// Broadcast
		player.method_51469().method_8503().method_3760().method_43514(
				class_2561.method_43470("§4§l" + data.playerName + "'s wish has been granted, the night strike is no longer available."),
				false);

		// Grant awfullyDetermined
		ErAdvancements.grantAwfullyDetermined(player);

		// Give reward + sub-advancement
		switch (data.choice) {
			case 0 -> {
				grantPride(player);
				ErAdvancements.grantForeverProtected(player);
			}
			case 1 -> {
				grantGreed(player);
				ErAdvancements.grantForeverWornByGreed(player);
			}
			case 2 -> {
				grantGluttony(player);
				ErAdvancements.grantJackOfAllTrades(player);
			}
			case 3 -> {
				grantWrath(player);
				ErAdvancements.grantComesAtCost(player);
			}
		}
	}

	private void grantPride(class_3222 player) {
		player.method_31548().method_7394(new class_1799(class_1802.field_22022));
		player.method_31548().method_7394(new class_1799(class_1802.field_63390));
	}

	private void grantGreed(class_3222 player) {
		player.method_31548().method_7394(new class_1799(class_1802.field_22027));
		player.method_31548().method_7394(new class_1799(class_1802.field_22028));
		player.method_31548().method_7394(new class_1799(class_1802.field_22029));
		player.method_31548().method_7394(new class_1799(class_1802.field_22030));
		player.method_31548().method_7394(new class_1799(class_1802.field_8733, 64));
	}

	private void grantGluttony(class_3222 player) {
		player.method_31548().method_7394(new class_1799(ErModItems.MEMORY_GEM, 20));
		player.method_31548().method_7394(new class_1799(ErModItems.IMAGINARY_RENMANT, 2));
		player.method_31548().method_7394(new class_1799(ErModItems.COPYCAPPLE, 1));
	}

	private void grantWrath(class_3222 player) {
		player.method_6092(new class_1293(class_1294.field_5910, 999999, WRATH_STRENGTH_AMPLIFIER, false, false, true));
		class_1322 healthMod = new class_1322(
				WRATH_HEALTH_MOD_ID,
				WRATH_HEALTH_REDUCTION,
				class_1322.class_1323.field_6328);
		// Skipped when the attribute instance is null. Removing by WRATH_HEALTH_MOD_ID before
		// adding leaves one modifier under that id, and the value read by method_6032 is then
		// clamped to method_6063.
		if (player.method_5996(class_5134.field_23716) != null) {
			player.method_5996(class_5134.field_23716).method_6200(WRATH_HEALTH_MOD_ID);
			player.method_5996(class_5134.field_23716).method_26837(healthMod);
			if (player.method_6032() > player.method_6063())
				player.method_6033(player.method_6063());
		}
		player.method_31548().method_7394(new class_1799(ErModItems.CURSED_RENMANT, 4));
	}

	// Reapplies wrath to the wisher while the wrath wish is active
	public void applyWrathIfNeeded(class_3222 player) {
		// Returns early unless the wish was wrath and this player is the recorded wisher; a null
		// wisher UUID never equals a real one.
		if (!WishData.isWrathActive())
			return;
		if (!player.method_5667().equals(WishData.getWisherUuid()))
			return;

		// Re-apply effect in case it was removed or expired
		player.method_6092(new class_1293(class_1294.field_5910, 999999, WRATH_STRENGTH_AMPLIFIER, false, false, true));
		// Mirrors grantWrath without the item reward, so repeated calls renew the effect and keep
		// a single modifier.
		if (player.method_5996(class_5134.field_23716) != null) {
			player.method_5996(class_5134.field_23716).method_6200(WRATH_HEALTH_MOD_ID);
			class_1322 healthMod = new class_1322(
					WRATH_HEALTH_MOD_ID,
					WRATH_HEALTH_REDUCTION,
					class_1322.class_1323.field_6328);
			player.method_5996(class_5134.field_23716).method_26837(healthMod);
			if (player.method_6032() > player.method_6063())
				player.method_6033(player.method_6063());
		}
	}

	/**
	 * Counts whole seconds, rounded down: 12000 ticks is 600 s, shown as 10:00, and 1199 ticks is
	 * 59 s, shown as 00:59.
	 */
	private static String formatTime(int ticks) {
		int seconds = ticks / 20;
		int minutes = seconds / 60;
		seconds = seconds % 60;
		return String.format("%02d:%02d", minutes, seconds);
	}

	/**
	 * Per-ritual state. All fields but bossBar are fixed at construction; bossBar is assigned just
	 * after the entry is stored, which is why teardown checks it for null.
	 */
	private static class RitualData {
		final UUID playerId;
		final String playerName;
		final class_2338 startPos;
		final int choice;
		final int startTick;
		class_3213 bossBar;

		RitualData(UUID playerId, String playerName, class_2338 startPos, int choice, int startTick) {
			this.playerId = playerId;
			this.playerName = playerName;
			this.startPos = startPos;
			this.choice = choice;
			this.startTick = startTick;
		}
	}
}
