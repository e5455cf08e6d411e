/*
 * Runs a single-stack gambling item on the server. A plain use rolls for a harmful or a helpful
 * set of effects and tracks a per-player win streak; a sneaking use raises Luck one level per
 * charge. Both paths check the stack cooldown before the HtManager.tryUse gate, then set their own
 * cooldown.
 */
package net.mcreator.er.item;

import java.util.List;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.network.ItemActivationMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class DeathGambleGemItem extends class_1792 {
	/**
	 * Per-player win streak; the weak keys let an entry go once its player object is no longer
	 * referenced, and a loss removes the entry.
	 */
	private static final WeakHashMap<class_3222, Integer> CONSECUTIVE_WINS = new WeakHashMap<>();

	public DeathGambleGemItem(class_1792.class_1793 properties) {
		super(properties.method_7889(1));
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// Checked once for both modes before any cost check, so a gem that is cooling down fails
		// without calling tryUse.
		if (player.method_7357().method_7904(stack))
			return class_1269.field_5814;
		boolean sneaking = player.method_5715();

		if (sneaking) {
			if (!world.method_8608()) {
				if (!HtManager.tryUse(player, 25, "instant"))
					return class_1269.field_5814;
				performChargeLuck((class_3218) world, (class_3222) player, stack);
			}
			return class_1269.field_5812;
		} else {
			if (!world.method_8608()) {
				if (!HtManager.tryUse(player, 10, "instant"))
					return class_1269.field_5814;
				performGamble((class_3218) world, (class_3222) player, stack);
			}
			return class_1269.field_5812;
		}
	}

	// ===== RIGHT-CLICK =====
	private void performGamble(class_3218 world, class_3222 player, class_1799 stack) {
		player.method_7357().method_62835(stack, 200); // 10 s
		ErAdvancements.grantLetsGoGambling(player);

		// nextInt(4) gives 0 to 3, so 0 is the one-in-four loss and 1, 2 or 3 is the three-in-four
		// win.
		int roll = world.field_9229.method_43048(4);

		if (roll == 0) {
			// BAD SIDE
			ErAdvancements.grantLoseGamble(player);
			CONSECUTIVE_WINS.remove(player);
			// A loss costs 8 damage plus 80 ticks of effects at amplifiers 4 and 9, and shows the
			// BADSIDE item activation to this player only.
			player.method_64419(world.method_48963().method_48831(), 8.0f);
			player.method_6092(new class_1293(class_1294.field_5909, 80, 4, false, true));
			player.method_6092(new class_1293(class_1294.field_5901, 80, 9, false, true));
			ServerPlayNetworking.send(player, new ItemActivationMessage(new class_1799(ErModItems.BADSIDE)));
		} else {
			// GOOD SIDE: 1–3 win outcome
			ErAdvancements.grantWinGamble(player);

			// The first win stores 1; every win from the fifth in a row onward calls
			// grantWin5Gambles again.
			int wins = CONSECUTIVE_WINS.getOrDefault(player, 0) + 1;
			CONSECUTIVE_WINS.put(player, wins);
			if (wins >= 5) {
				ErAdvancements.grantWin5Gambles(player);
			}

			// The win effects last 600, 1200 and 14400 ticks (30 s, 60 s, 12 min) at amplifiers 1,
			// 2 and 12, all without particles.
			player.method_6092(new class_1293(class_1294.field_5910, 600, 1, false, false));
			player.method_6092(new class_1293(class_1294.field_5898, 1200, 2, false, false));
			player.method_6092(new class_1293(class_1294.field_18980, 14400, 12, false, false));

			ServerPlayNetworking.send(player, new ItemActivationMessage(new class_1799(ErModItems.GOODSIDE)));
		}
	}

	// ===== SHIFT + RIGHT-CLICK: Charge Luck =====
	private void performChargeLuck(class_3218 world, class_3222 player, class_1799 stack) {
		if (player.method_7357().method_7904(stack))
			return;
		player.method_7357().method_62835(stack, 300); // 15 seconds

		// Without Luck, currentAmp is -1, so the first charge gives amplifier 0. Amplifier 2
		// becomes 3, and amplifier 6 stays at 6.
		int currentAmp = player.method_6059(class_1294.field_5926) ? player.method_6112(class_1294.field_5926).method_5578() : -1;
		int newAmp = Math.min(currentAmp + 1, 6); // Max Luck 7 (index 6)

		// 20*60*5 is 6000 ticks, so each charge restarts Luck at five minutes.
		player.method_6092(new class_1293(class_1294.field_5926, 20 * 60 * 5, newAmp, false, false, true));
		player.method_6092(new class_1293(ErModMobEffects.STUNNED, 40, 0, false, false));
		world.method_8396(null, player.method_24515(), ErModSounds.BURST, class_3419.field_15248, 1.0f, 1.0f);

		// The particle appears one block up and half a block behind the caster, against the
		// normalized gaze.
		class_243 behind = player.method_73189().method_1031(0, 1.0, 0).method_1020(player.method_5720().method_1029().method_1021(0.5));
		world.method_65096(ErModParticles.LUCK_CHARGE, behind.field_1352, behind.field_1351, behind.field_1350, 1, 0, 0, 0, 0);

		// One animation is picked at random per cast, and that same one is sent to every player
		// within 20 blocks.
		String targetAnim = world.field_9229.method_43056() ? "er:animation.model.charge1" : "er:animation.model.charge2";
		List<class_3222> nearby = world.method_18467(class_3222.class, player.method_5829().method_1014(20));
		for (class_3222 server_player : nearby)
			ServerPlayNetworking.send(server_player, new PlayerAnimMessage(player.method_5628(), targetAnim, false)); // instant=false
	}
}
