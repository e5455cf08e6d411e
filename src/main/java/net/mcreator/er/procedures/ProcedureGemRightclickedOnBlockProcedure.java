/*
 * Handles a right-click with the procedure gem, for players on a server level only. If the
 * 400-tick cooldown is clear, it sets the cooldown, plays a sound and draws a particle ring. It
 * then gives three effects to every other living entity in a 50-block cube that is on the same
 * scoreboard team as the player. Each buff by a server player is recorded in USELESS_TRACKER.
 */
package net.mcreator.er.procedures;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ProcedureGemRightclickedOnBlockProcedure {
	/**
	 * Maps a player's UUID to the UUIDs of the entities that player buffed, each paired with the
	 * level's method_75260 value at that moment. This file only adds entries and never removes
	 * them.
	 */
	public static final Map<UUID, Map<UUID, Long>> USELESS_TRACKER = new ConcurrentHashMap<>();

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		if (entity instanceof class_1657 _player) {
			if (world instanceof class_3218 serverLevel) {
				class_1799 gem = new class_1799(ErModItems.PROCEDURE_GEM);
				// 20 * 20 = 400 ticks.
				int cooldown = 20 * 20;
				if (_player.method_7357().method_7904(gem))
					return;
				// The cooldown is set before any effect, so a failure later in the method still
				// leaves the gem on cooldown.
				_player.method_7357().method_62835(gem, cooldown);

				serverLevel.method_8396(null, entity.method_24515(), class_3417.field_15119,
						class_3419.field_15248, 1, 1.2f);

				class_243 center = entity.method_73189().method_1031(0, 1.5, 0);
				int particles = 64;
				double radius = 5.0;
				for (int i = 0; i < particles; i++) {
					double angle = 2 * Math.PI * i / particles;
					// 64 points 5.625° apart on a radius-5 circle, 1.5 blocks above the player,
					// each spawning 4 particles at speed 0.5.
					serverLevel.method_65096(class_2398.field_11207,
							center.field_1352 + Math.cos(angle) * radius,
							center.field_1351,
							center.field_1350 + Math.sin(angle) * radius,
							4, 0, 0, 0, 0.5);
				}

				// A cube spanning 25 blocks on each axis from the center, not a sphere, so
				// entities in its corners up to about 43 blocks away are included.
				class_238 area = new class_238(center.method_1023(25, 25, 25), center.method_1031(25, 25, 25));
				// The player is passed as the excluded entity and only living entities are kept,
				// which makes the cast below valid.
				List<class_1297> entitiesInRadius = serverLevel.method_8333(
						entity,
						area,
						candidate -> candidate instanceof class_1309);

				// buff living entities that share the player's team
				for (class_1297 nearby : entitiesInRadius) {
					if (nearby == entity) {
						continue;
					}
					class_1309 living = (class_1309) nearby;
					// Teams are compared by reference and an entity with no team is skipped, so a
					// player with no team buffs nobody.
					if (serverLevel.method_14170().method_1164(living.method_5820()) != null
							&& serverLevel.method_14170().method_1164(living.method_5820()) == serverLevel.method_14170()
									.method_1164(_player.method_5820())
							&& !living.method_73183().method_8608()) {
						// The three effects last 300, 200 and 300 ticks at amplifiers 0, 0 and 1,
						// with particles shown.
						living.method_6092(new class_1293(class_1294.field_5924, 300, 0, false, true));
						living.method_6092(new class_1293(class_1294.field_5904, 200, 0, false, true));
						living.method_6092(new class_1293(class_1294.field_5898, 300, 1, false, true));

						if (_player instanceof class_3222) {
							USELESS_TRACKER.computeIfAbsent(_player.method_5667(), k -> new ConcurrentHashMap<>())
								.put(living.method_5667(), serverLevel.method_75260());
						}
					}
				}
			}
		}
	}
}
