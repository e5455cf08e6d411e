/*
 * Registers an erstart command that any source may run. It gives the calling player a one-time kit
 * of two MEMORY_GEM and one SPECIAL_ABILITY, then records the grant with the erstart_used tag.
 * That tag is the only guard against repeats, and ErRefreshCommand clears it. Each stack is
 * offered to method_7394 on the inventory, and when that returns false it goes to method_7328
 * instead.
 */
package net.mcreator.er.command;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_8779;

public class ErStartCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandBuildContext, class_2170.class_5364 commandSelection) {
		dispatcher.register(class_2170.method_9247("erstart").requires(source -> true)

		.executes(arguments -> {
			// A source whose entity is not a class_1657, a null entity included, fails here with 0
			// before any of the casts below.
			class_1297 player = arguments.getSource().method_9228();
			if (!(player instanceof class_1657)) {
				arguments.getSource().method_9213(class_2561.method_43470("This command can only be used by a player."));
				return 0;
			}

			// An already tagged player gets only the reply 1/1; no items are given and the tag
			// stays as it is.
			if (((class_1657) player).method_5752().contains("erstart_used")) {
				((class_1657) player).method_7353(class_2561.method_43470("1/1"), false);
				return 0;
			}

			class_1799 gems = new class_1799(ErModItems.MEMORY_GEM, 2);
			class_1799 specialAbility = new class_1799(ErModItems.SPECIAL_ABILITY);

			if (!((class_1657) player).method_31548().method_7394(gems))
				((class_1657) player).method_7328(gems, false);
			if (!((class_1657) player).method_31548().method_7394(specialAbility))
				((class_1657) player).method_7328(specialAbility, false);

			((class_1657) player).method_5780("erstart_used");

			// By this point the items and tag are already given, so a null lookup of
			// er:er/welcome_to_er skips only the welcome_to_er_0 award.
			class_3222 serverPlayer = (class_3222) player;
			class_8779 advancement = arguments.getSource().method_9211().method_3851().method_12896(class_2960.method_60655("er", "er/welcome_to_er"));
			if (advancement != null)
				serverPlayer.method_14236().method_12878(advancement, "welcome_to_er_0");

			((class_1657) player).method_7353(class_2561.method_43470("+2 Memory Gems, +1 Special Ability"), false);
			// Returns 1 on success, and 0 on each refusal path above.
			return 1;
		}));
	}
}
