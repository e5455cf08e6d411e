package net.mcreator.er.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_7157;

public class DisbandTeamCommand {
	public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandBuildContext, class_2170.class_5364 commandSelection) {
		// Any player may run this, but only on their own "<name>team" team (see AddTeamProcedure).
		// While they still carry the procedure gem, AddTeamProcedure makes the team again, with
		// them alone on it.
		dispatcher.register(class_2170.method_9247("disbandteam").requires(source -> true).executes(arguments -> {
			// A null or non-player source fails this check, so the later cast to the player type
			// holds.
			class_1297 holder = arguments.getSource().method_9228();
			if (!(holder instanceof class_1657)) {
				arguments.getSource().method_9213(class_2561.method_43470("This command can only be used by a player."));
				return 0;
			}
			class_269 scoreboard = holder.method_73183().method_8428();
			// The name is the runner's display name plus "team", so only the runner's own team can
			// be found.
			class_268 team = scoreboard.method_1153(holder.method_5476().getString() + "team");
			if (team == null) {
				arguments.getSource().method_9213(class_2561.method_43470("You have no team to disband."));
				return 0;
			}
			// Entries are copied to an array before removal so the live member set is not changed
			// while it is iterated.
			for (String playerName : team.method_1204().toArray(new String[0])) {
				scoreboard.method_1157(playerName, team);
			}
			// Removed only after every member has been taken off.
			scoreboard.method_1191(team);
			((class_1657) holder).method_7353(class_2561.method_43470("Your team has been disbanded."), false);
			// 1 only when a team was found and removed; 0 on every refusal.
			return 1;
		}));
	}
}
