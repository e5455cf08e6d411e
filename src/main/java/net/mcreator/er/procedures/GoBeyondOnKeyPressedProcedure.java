/*
 * Starts the go-beyond move for a player who carries BUBBLE_BEYOND_GEM while it is off cooldown.
 * Below experience level 65 it only shows a message. At 65 or above it sets a 3600-tick gem
 * cooldown and puts 600-tick cooldowns on class_1802.field_8634 stacks. It also sends a message,
 * plays two sounds, sends an animation packet and applies three effects. After 100 ticks it shows
 * "GO BEYOND!", plays a pop and calls ShootBeyondProcedure.execute.
 */
package net.mcreator.er.procedures;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.network.PlayerAnimMessage;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class GoBeyondOnKeyPressedProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		// Both tests use a fresh gem stack. The cooldown test lets non-players through, but
		// hasEntityInInventory already returns false for them, so only players proceed.
		if (hasEntityInInventory(entity, new class_1799(ErModItems.BUBBLE_BEYOND_GEM))
				&& !(entity instanceof class_1657 player && player.method_7357().method_7904(new class_1799(ErModItems.BUBBLE_BEYOND_GEM)))) {
			// Non-players count as level 0 here, so exactly level 65 is the lowest level that
			// passes.
			if ((entity instanceof class_1657 _plr ? _plr.field_7520 : 0) >= 65) {
				// The long cooldown is set first, so a second press during the 100-tick wait fails
				// the cooldown test and cannot queue another stage.
				if (entity instanceof class_1657 _player)
					_player.method_7357().method_62835(new class_1799(ErModItems.BUBBLE_BEYOND_GEM), 3600);
				cooldownEnderpearls(entity);
				if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
					_player.method_7353(class_2561.method_43470("Its time to..."), true);
				// Each sound plays through the world with a null player when method_8608 is false,
				// or locally otherwise; all three sounds follow this pattern.
				if (world instanceof class_1937 _level) {
					if (!_level.method_8608()) {
						_level.method_8396(null, class_2338.method_49637(x, y, z),
								class_7923.field_41172.method_63535(class_2960.method_60654("entity.player.attack.sweep")), class_3419.field_15254, 1, 1);
					} else {
						_level.method_8486(x, y, z, class_7923.field_41172.method_63535(class_2960.method_60654("entity.player.attack.sweep")), class_3419.field_15254, 1, 1, false);
					}
				}
				if (world instanceof class_1937 _level) {
					if (!_level.method_8608()) {
						_level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172.method_63535(class_2960.method_60654("er:gobeyondcharge")), class_3419.field_15254, 1,
								1);
					} else {
						_level.method_8486(x, y, z, class_7923.field_41172.method_63535(class_2960.method_60654("er:gobeyondcharge")), class_3419.field_15254, 1, 1, false);
					}
				}
				
				// The message carries the player's entity id and the animation name and is sent to
				// that one server player.
				if (entity instanceof class_3222 _player)
					ServerPlayNetworking.send(_player, new PlayerAnimMessage(_player.method_5628(), "er:animation.model.gobeyond", false));
				if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608()) {
					// These effects last 100 ticks, the same as the queued delay: field_5901 at
					// amplifier 9, field_5912 at 1 and field_5909 at 4.
					_entity.method_6092(new class_1293(class_1294.field_5901, 100, 9, false, false));
					_entity.method_6092(new class_1293(class_1294.field_5912, 100, 1, false, false));
					_entity.method_6092(new class_1293(class_1294.field_5909, 100, 4, false, false));
				}
				// The lambda captures the original x, y and z, so the pop plays where the key was
				// pressed, not where the player stands 100 ticks later.
				ErMod.queueServerWork(100, () -> {
					if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
						_player.method_7353(class_2561.method_43470("GO BEYOND!"), true);
					if (world instanceof class_1937 _level) {
						if (!_level.method_8608()) {
							_level.method_8396(null, class_2338.method_49637(x, y, z), class_7923.field_41172.method_63535(class_2960.method_60654("er:pop")), class_3419.field_15254, 1, 1);
						} else {
							_level.method_8486(x, y, z, class_7923.field_41172.method_63535(class_2960.method_60654("er:pop")), class_3419.field_15254, 1, 1, false);
						}
					}
					ShootBeyondProcedure.execute(entity);
				});
			
			} else {
				if (entity instanceof class_1657 _player && !_player.method_73183().method_8608())
					_player.method_7353(class_2561.method_43470("You need Level 65 for GO BEYOND."), true);
			}
		}
	}

	private static void cooldownEnderpearls(class_1297 entity) {
		if (entity instanceof class_1657 player) {
			for (int j = 0; j < player.method_31548().method_5439(); j++) {
				class_1799 itemstackiterator = player.method_31548().method_5438(j);
				// Each slot is checked, so every matching stack gets the 600-tick cooldown, not
				// just the first one found.
				if (itemstackiterator.method_31574(class_1802.field_8634)) {
					player.method_7357().method_62835(itemstackiterator, 600);
				}
			}
		}
	}

	private static boolean hasEntityInInventory(class_1297 entity, class_1799 itemstack) {
		// Empty slots are skipped before method_7984 compares each stack with the given one;
		// non-players return false.
		if (entity instanceof class_1657 _player)
			return _player.method_31548().method_55753(s -> !s.method_7960() && class_1799.method_7984(s, itemstack));
		return false;
	}
}
