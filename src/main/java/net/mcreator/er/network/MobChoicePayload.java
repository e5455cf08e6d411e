/*
 * Client-to-server payload under er:mob_choice holding one int choice. On receipt, work is moved
 * to the server thread, the sending player's coordinates are sampled, and, if the player's block
 * position is loaded, one of eight procedures chosen by the int is run. Cases 0 to 6 receive the
 * player's server world, coordinates and the player. Case 7 receives only the player.
 */
package net.mcreator.er.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.procedures.BruteProcedure;
import net.mcreator.er.procedures.CreeperProcedure;
import net.mcreator.er.procedures.EndermanProcedure;
import net.mcreator.er.procedures.PiglinProcedure;
import net.mcreator.er.procedures.RemoveInvisProcedure;
import net.mcreator.er.procedures.SkeletonProcedure;
import net.mcreator.er.procedures.VillagerLibraryProcedure;
import net.mcreator.er.procedures.ZombieProcedure;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MobChoicePayload(int choice) implements class_8710 {

	public static final class_8710.class_9154<MobChoicePayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("er", "mob_choice"));

	public static final class_9139<class_9129, MobChoicePayload> STREAM_CODEC = class_9139.method_56437(
			(class_9129 buffer, MobChoicePayload packet) -> {
				buffer.method_10804(packet.choice);
			},
			(class_9129 buffer) -> new MobChoicePayload(buffer.method_10816())
	);

	@Override
	public class_8710.class_9154<MobChoicePayload> method_56479() {
		return TYPE;
	}

	public static void handleData(final MobChoicePayload message, final ServerPlayNetworking.Context context) {
		// The procedures act on the world, so they run on the server thread rather than the
		// network thread.
		context.server().execute(() -> {
			class_3222 player = context.player();
			double x = player.method_23317();
			double y = player.method_23318();
			double z = player.method_23321();
			// If the player's block position is not loaded, the packet is ignored and no procedure
			// runs.
			if (!player.method_51469().method_22340(player.method_24515())) return;

			// Values outside 0 to 7, such as -1 or 8, match no case and do nothing. For example,
			// choice 3 runs VillagerLibraryProcedure and choice 7 runs RemoveInvisProcedure.
			switch (message.choice) {
			case 0 -> CreeperProcedure.execute(player.method_51469(), x, y, z, player);
			case 1 -> SkeletonProcedure.execute(player.method_51469(), x, y, z, player);
			case 2 -> ZombieProcedure.execute(player.method_51469(), x, y, z, player);
			case 3 -> VillagerLibraryProcedure.execute(player.method_51469(), x, y, z, player);
			case 4 -> BruteProcedure.execute(player.method_51469(), x, y, z, player);
			case 5 -> PiglinProcedure.execute(player.method_51469(), x, y, z, player);
			case 6 -> EndermanProcedure.execute(player.method_51469(), x, y, z, player);
			case 7 -> RemoveInvisProcedure.execute(player);
			}
		});
	}
}
