/*
 * Gem item that, on the server, spends an HtManager cost and applies three timed effects. With
 * method_5715() true it costs 65 and affects only the user; otherwise it costs 55 and affects
 * teammates within 25 blocks. Both paths set a 400 cooldown. Team heals record each healed
 * teammate and the heal tick in USELESS_TRACKER, and the healer's method_7888 later prunes those
 * records and grants an advancement for a death soon after. method_7888 also runs AddTeamProcedure
 * for any holder.
 */
package net.mcreator.er.item;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class EnhancedProcedureGemItem extends class_1792 {
	/**
	 * Maps a healer UUID to a map of healed teammate UUID to heal tick; it is written by healTeam
	 * and pruned only in that healer's own method_7888.
	 */
	private static final Map<UUID, Map<UUID, Long>> USELESS_TRACKER = new ConcurrentHashMap<>();

	public EnhancedProcedureGemItem(class_1792.class_1793 properties) {
		super(properties.method_7889(1));
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		// Returns true for every stack.
		return true;
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		// The client returns success at once; costs and effects are decided on the server.
		if (world.method_8608())
			return class_1269.field_5812;

		class_1799 stack = player.method_5998(hand);
		if (player.method_5715()) {
			// The cooldown is checked before HtManager.tryUse so a cooling-down gem spends
			// nothing; a false from tryUse ends the use with field_5814 and starts no cooldown.
			if (player.method_7357().method_7904(stack))
				return class_1269.field_5814;
			if (!HtManager.tryUse(player, 65, "deplete"))
				return class_1269.field_5814;
			// Self Heal / Regen + Speed
			healSelf(player, stack);
		} else {
			if (player.method_7357().method_7904(stack))
				return class_1269.field_5814;
			if (!HtManager.tryUse(player, 55, "deplete"))
				return class_1269.field_5814;
			// Team Heal / Regen + Speed
			healTeam(world, player, stack);
		}

		return class_1269.field_5812;
	}

	private void healSelf(class_1657 player, class_1799 stack) {
		player.method_7357().method_62835(stack, 400);

		player.method_73183().method_8396(null, player.method_24515(), class_3417.field_15119, class_3419.field_15248, 1.0f, 1.2f);

		// Buffs for the user
		player.method_6092(new class_1293(class_1294.field_5924, 800, 1, false, true));
		player.method_6092(new class_1293(class_1294.field_5904, 700, 1, false, true));
		player.method_6092(new class_1293(class_1294.field_5898, 800, 2, false, true));
	}

	private void healTeam(class_1937 world, class_1657 player, class_1799 stack) {
		// Returns before the cooldown or any effect when the world is not a class_3218.
		if (!(world instanceof class_3218 level))
			return;

		player.method_7357().method_62835(stack, 400);

		level.method_8396(null, player.method_24515(), class_3417.field_15119, class_3419.field_15248, 1.0f, 1.2f);

		// Centre point slightly above the user
		class_243 selfPos = player.method_73189().method_1031(0, 1.5, 0);
		// Particle circle around the user
		int circleSteps = 64;
		double circleRadius = 5.0;
		for (int i = 0; i < circleSteps; i++) {
			// 64 points spaced 2π/64 apart on a circle of radius 5; i = 16 gives angle π/2, the
			// point 5 blocks along +z.
			double angle = (2.0 * Math.PI * i) / circleSteps;
			level.method_65096(class_2398.field_11207, selfPos.field_1352 + Math.cos(angle) * circleRadius, selfPos.field_1351, selfPos.field_1350 + Math.sin(angle) * circleRadius, 4, 0.0, 0.0, 0.0, 0.5);
		}

		// Team effects (Same buffs for the team)
		class_238 box = new class_238(selfPos.method_1023(25, 25, 25), selfPos.method_1031(25, 25, 25));
		List<class_1297> entities = level.method_8333(player, box, e -> e instanceof class_1309);

		int teammatesHealed = 0;
		for (class_1297 e : entities) {
			if (e == player)
				continue;

			class_1309 teammate = (class_1309) e;
			// A target with no team is skipped; one whose team is the same object as the user's
			// gets the same three effects as healSelf.
			if (level.method_14170().method_1164(teammate.method_5820()) != null)
				if (level.method_14170().method_1164(teammate.method_5820()) == level.method_14170().method_1164(player.method_5820())) {
					if (!teammate.method_73183().method_8608()) {
						teammate.method_6092(new class_1293(class_1294.field_5924, 800, 1, false, true));
						teammate.method_6092(new class_1293(class_1294.field_5904, 700, 1, false, true));
						teammate.method_6092(new class_1293(class_1294.field_5898, 800, 2, false, true));
						teammatesHealed++;
						// Healing the same teammate again overwrites the stored tick, which
						// restarts its 200-tick window.
						USELESS_TRACKER.computeIfAbsent(player.method_5667(), k -> new ConcurrentHashMap<>()).put(teammate.method_5667(), level.method_75260());
					}
				}
		}
		// Counts only teammates that received effects, so two or more in one use grant the
		// advancement.
		if (player instanceof class_3222 sp && teammatesHealed >= 2)
			ErAdvancements.grantImDoingMyPart(sp);
	}

	@Override
	public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
		super.method_7888(itemstack, world, entity, equipmentSlot);
		// Runs for any holding entity, player or not, every time this method runs.
		net.mcreator.er.procedures.AddTeamProcedure.execute(world, entity);
		if (entity instanceof class_3222 player) {
			ErAdvancements.grantCarryTeam(player);
			// No map means this player has never recorded a team heal.
			Map<UUID, Long> healedByMe = USELESS_TRACKER.get(player.method_5667());
			if (healedByMe != null) {
				long now = world.method_75260();
				healedByMe.entrySet().removeIf(entry -> {
					class_1297 tracked = world.method_66347(entry.getKey());
					boolean dead = tracked instanceof class_1309 l && (!l.method_5805() || l.method_6032() <= 0);
					// A tracked entity counts as dead if it is found in this world and is no
					// longer alive; one not found here is dropped once its 200 ticks pass. Death
					// within 200 ticks of the heal grants the advancement.
					// Healed at 1000 and dead at 1150 grants; at 1201 the entry is simply dropped.
					if (dead && (now - entry.getValue() <= 200))
						ErAdvancements.grantUseless(player);
					return dead || (now - entry.getValue() > 200);
				});
			}
		}
	}
}
