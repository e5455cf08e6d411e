/*
 * Runs the earth gem for an entity, with two effects chosen by whether it is sneaking. Sneaking
 * applies bone meal to every block in a disc of radius 5 around the position, shows a ring of
 * particles, plays a chime and sets a 400-tick cooldown. Otherwise it plays a chime, heals the
 * entity or stacks an effect on it, applies bone meal to the single block there and sets a
 * 200-tick cooldown. Only players are checked for a cooldown; other entities can trigger this at
 * any time.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1752;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class PlantProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// One stack serves both the cooldown check and the cooldown set, since cooldowns are kept
		// per item.
		class_1799 gemStack = new class_1799(ErModItems.EARTH_GEM);
		if (entity instanceof class_1657 _plr1 && _plr1.method_7357().method_7904(gemStack))
			return;
		if (entity.method_5715() && world instanceof class_1937 _level) {
			int radius = 5;
			class_2338 center = class_2338.method_49637(x, y, z);
			// bone meal every block within a circle around the center
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dz = -radius; dz <= radius; dz++) {
					// Only offsets with dx²+dz² ≤ 25 are used: (3,4) gives 25 and is kept, (4,4)
					// gives 32 and is skipped. That leaves 81 blocks, all at the center's height.
					if (dx * dx + dz * dz <= radius * radius) {
						class_2338 pos = center.method_10069(dx, 0, dz);
						// The ground variant is tried only if fertilizing the block fails. Each
						// try uses a fresh bone meal stack, so no item of the entity's is used up,
						// and the visual event is sent from the server only.
						if (class_1752.method_7720(new class_1799(class_1802.field_8324), _level, pos) || class_1752.method_7719(new class_1799(class_1802.field_8324), _level, pos, null)) {
							if (!_level.method_8608())
								_level.method_20290(2005, pos, 0);
						}
					}
				}
			}
			if (_level instanceof class_3218 _serverLevel) {
				int particleCount = 40;
				double centerY = y + 1;
				// The method_75260 value taken modulo 360 becomes an angle, so 90 gives π/2. The
				// 40 particles sit 9° apart on a radius-5 circle one block above y, and the ring's
				// start turns with that value.
				double rotationOffset = (_level.method_75260() % 360L) / 360.0 * 2 * Math.PI;
				for (int i = 0; i < particleCount; i++) {
					double angle = 2 * Math.PI * i / particleCount + rotationOffset;
					double xOffset = radius * Math.cos(angle);
					double zOffset = radius * Math.sin(angle);
					_serverLevel.method_65096(class_2398.field_11211, x + xOffset, centerY, z + zOffset, 1, 0, 0, 0, 0);
				}
			}
			_level.method_8396(null, center,
					class_7923.field_41172.method_63535(class_2960.method_60654("block.amethyst_block.chime")), class_3419.field_15245, 1, 1);
			if (entity instanceof class_1657 _player)
				_player.method_7357().method_62835(gemStack, 400);
		} else {
			if (world instanceof class_1937 _level) {
				// On the server the chime is sent to nearby players; on a client it is played
				// locally only.
				if (!_level.method_8608()) {
					_level.method_8396(null, class_2338.method_49637(x, y, z),
							class_7923.field_41172.method_63535(class_2960.method_60654("block.amethyst_block.chime")), class_3419.field_15245, 1, 1);
				} else {
					_level.method_8486(x, y, z,
							class_7923.field_41172.method_63535(class_2960.method_60654("block.amethyst_block.chime")), class_3419.field_15245, 1, 1, false);
				}
			}
			if (entity instanceof class_1309 _livEnt) {
				boolean canGapple = true;
				// A player below experience level 10 is healed instead of getting the effect,
				// while living entities that are not players always qualify.
				if (_livEnt instanceof class_1657 _plr && _plr.field_7520 < 10)
					canGapple = false;
				if (_livEnt.method_6032() >= _livEnt.method_6063() && canGapple) {
					// currentLevel is the amplifier plus one, or 0 without the effect. With no
					// effect the new amplifier is 0; with amplifier 1 it becomes 2; with amplifier
					// 4 it stays 4, because newLevel is capped at 5. Each use resets the duration
					// to 600 ticks.
					int currentLevel = _livEnt.method_6059(class_1294.field_5898) ? _livEnt.method_6112(class_1294.field_5898).method_5578() + 1 : 0;
					int newLevel = Math.min(currentLevel + 1, 5);
					_livEnt.method_6092(new class_1293(class_1294.field_5898, 600, newLevel - 1, false, true));
				} else {
					// Heals by 2 but never above max health: 12 of 20 becomes 14, and 19 becomes
					// 20.
					float _newHealth = Math.min((entity instanceof class_1309 _entGetMax ? _entGetMax.method_6063() : -1),
							(entity instanceof class_1309 _entGetHealth ? _entGetHealth.method_6032() : -1) + 2);
					if (entity instanceof class_1309 _entSetHealth)
						_entSetHealth.method_6033(_newHealth);
				}
			}
			if (world instanceof class_1937 _level) {
				class_2338 _bp = class_2338.method_49637(x, y, z);
				// The block at the position gets bone meal whether the entity was healed or
				// buffed.
				if (class_1752.method_7720(new class_1799(class_1802.field_8324), _level, _bp)
						|| class_1752.method_7719(new class_1799(class_1802.field_8324), _level, _bp, null)) {
					if (!_level.method_8608())
						_level.method_20290(2005, _bp, 0);
				}
			}
			if (entity instanceof class_1657 _player)
				_player.method_7357().method_62835(gemStack, 200);
		}
	}
}
