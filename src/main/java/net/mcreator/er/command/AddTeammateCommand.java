/*
 * Registers /addteammate <player>, which hands the running player and a named online player to
 * JoinTeamProcedure and then reads the scoreboard to tell whether the join happened. Every refusal
 * sends an error to the source and returns 0; success messages the runner and returns 1.
 */
package net.mcreator.er.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.er.procedures.JoinTeamProcedure;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class AddTeammateCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandBuildContext, class_2170.class_5364 commandSelection) {
		// Any player may run this; JoinTeamProcedure decides whether the runner can recruit (they
		// must carry a procedure gem and have the "<name>team" team).
		dispatcher.register(class_2170.method_9247("addteammate").requires(source -> true).then(class_2170.method_9244("player", StringArgumentType.word()).executes(arguments -> {
			class_1297 holder = arguments.getSource().method_9228();
			// A source with no entity, or with a non-player one, stops here before any lookup.
			if (!(holder instanceof class_1657)) {
				arguments.getSource().method_9213(class_2561.method_43470("This command can only be used by a player."));
				return 0;
			}
			String name = StringArgumentType.getString(arguments, "player");
			// The name is looked up among the server's online players, and a miss gives null.
			class_3222 joiner = arguments.getSource().method_9211().method_3760().method_14566(name);
			if (joiner == null) {
				arguments.getSource().method_9213(class_2561.method_43470("Player " + name + " is not online."));
				return 0;
			}

			JoinTeamProcedure.execute(holder.method_73183(), holder, joiner);

			// The procedure's outcome is read back from the scoreboard. Success means the joiner
			// is now on the team named after the runner's display name plus "team", so a joiner
			// who was already on it also counts as success.
			class_268 team = holder.method_73183().method_8428().method_1153(holder.method_5476().getString() + "team");
			if (team == null || holder.method_73183().method_8428().method_1164(joiner.method_5820()) != team) {
				arguments.getSource().method_9213(class_2561.method_43470("You need the Procedure Gem and its team to add teammates."));
				return 0;
			}
			((class_1657) holder).method_7353(class_2561.method_43470(joiner.method_5820() + " joined your team."), false);
			return 1;
		})));
	}
}
