package net.mcreator.er.procedures;

import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class NightStrikeRightclickedProcedure {
	public static boolean eventResult = true;

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null) {
			return;
		}
		// Checks the cooldown on a fresh Night Strike stack rather than the held one, so the
		// cooldown is shared by the item type.
		if (entity instanceof class_1657 player && player.method_7357().method_7904(new class_1799(ErModItems.NIGHT_STRIKE)))
			return;
		if (entity.method_5715()) {
			if (entity instanceof class_1657 player)
				player.method_7357().method_62835(new class_1799(ErModItems.NIGHT_STRIKE), 12000);
			if (world instanceof class_1937 _level) {
				// Steps the time forward 27 ticks at a time until the time of day passes 13000;
				// this only ends when the server level changes the time, since a client level
				// never advances here.
				long day = _level.method_8532() - _level.method_8532() % 24000L;
				while (_level.method_8532() - day < 13000) {
					if (_level instanceof class_3218 _serverLevel)
						_serverLevel.method_29199((int) (_level.method_8532() + 27));
					_level.method_8401().method_157(_level.method_8532() - day > 13000);
				}
			}
		} else {
			if (entity instanceof class_1657 player)
				player.method_7357().method_62835(new class_1799(ErModItems.NIGHT_STRIKE), 600);
			// Ability flag is enabled for 140 ticks
			if (entity instanceof class_1657 _player)
				_player.method_31549().field_7478 = true;
			if (entity instanceof class_1657 player)
				player.method_7355();
			// The flag set above is cleared 140 ticks (7 seconds) later; both changes are pushed
			// to the client by the update call.
			ErMod.queueServerWork(140, () -> {
				if (entity instanceof class_1657 _player)
					_player.method_31549().field_7478 = false;
				if (entity instanceof class_1657 _player)
					_player.method_7355();
			});
		}
	}
}
