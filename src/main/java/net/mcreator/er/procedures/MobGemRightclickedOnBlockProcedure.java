/*
 * Gives a player who right-clicks with a mob gem a leap, then fires an arrow along their gaze a
 * few seconds later. execute checks the player's food level, looks for a gem stack and checks its
 * cooldown and whether the player is on the ground. It then pushes the player upward, plays a
 * sound and applies three effects. An anonymous tick handler then re-queues itself through
 * ErMod.queueServerWork each tick and counts ticks. At tick 40 it fires the arrow, starts a second
 * self-queuing handler for the arrow's particle trail and sets the gem cooldown. At tick 100 it
 * discards any arrows still alive.
 */
package net.mcreator.er.procedures;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class MobGemRightclickedOnBlockProcedure {
	/**
	 * Only players get the ability; any other entity makes the call a no-op.
	 */
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity instanceof class_1657 player) {
			// A food level of 4 or less stops the ability before any side effect, including the
			// cooldown check.
			if (player.method_7344().method_7586() < 5)
				return;

			// Starts from the empty-stack constant, so if the loop finds no gem stack the
			// emptiness test below ends the call.
			class_1799 mobGemStack = class_1799.field_8037;
			for (int i = 0; i < player.method_31548().method_5439(); i++) {
				class_1799 stack = player.method_31548().method_5438(i);
				if (!stack.method_7960() && stack.method_7909() == ErModItems.MOB_GEM) {
					mobGemStack = stack;
					break;
				}
			}
			if (mobGemStack.method_7960())
				return;

			// Check if Mob Gem has cooldown
			if (player.method_7357().method_7904(mobGemStack)) {
				return; // Ability on cooldown, do nothing!
			}

			// Leap!
			if (!player.method_24828())
				return;

			// Adds 1.6 upward to the current velocity, so the height of the jump also depends on
			// any upward motion the player already has.
			player.method_5762(0.0, 1.6, 0.0);
			// Marks the velocity as changed so the new motion is pushed to the player's client
			// rather than being kept only on the server.
			player.field_6037 = true;
			if (world instanceof class_1937 level) {
				if (!level.method_8608()) {
					// A null player in the server call plays the sound to everyone nearby, while
					// the client branch plays it only locally.
					level.method_8396(null, class_2338.method_49637(x, y, z),
							class_7923.field_41172.method_63535(class_2960.method_60654("entity.ender_dragon.growl")), class_3419.field_15248, 1,
							1);
				} else {
					level.method_8486(x, y, z,
							class_7923.field_41172.method_63535(class_2960.method_60654("entity.ender_dragon.growl")), class_3419.field_15248, 1,
							1, false);
				}
			}
			{
				// The three effects last 100, 100 and 60 ticks at amplifier 3, with particles and
				// ambient display turned off.
				if (entity instanceof class_1309 _entity)
					_entity.method_6092(new class_1293(class_1294.field_5907, 100, 3, false, false));
			}
			{
				if (entity instanceof class_1309 _entity)
					_entity.method_6092(new class_1293(class_1294.field_5904, 100, 3, false, false));
			}
			{
				if (entity instanceof class_1309 _entity)
					_entity.method_6092(new class_1293(class_1294.field_5906, 60, 3, false, false));
			}

			// Store references for end tick handler
			final class_1657 leapingPlayer = player;
			final class_1936 leapWorld = world;
			// Shared with the handler below, which adds the arrow here and later scans this list
			// to discard arrows.
			final List<class_1667> arrowsShot = new ArrayList<>();
			final class_1799 gemStack = mobGemStack;

			// Use end tick handler for all effects
			final ServerTickEvents.EndTick[] handler = new ServerTickEvents.EndTick[1];
			// This handler is never registered with ServerTickEvents; it only runs because each
			// call queues the next one on the server work queue.
			handler[0] = new ServerTickEvents.EndTick() {
				int leapTicks = 0;
				boolean arrowFired = false;
				int totalTicks = 0;
				boolean done = false;

				@Override
				public void onEndTick(MinecraftServer server) {
					if (done)
						return;
					// Queues the next call before any check, so after done is set one more call
					// runs and returns at the done test.
					ErMod.queueServerWork(1, () -> onEndTick(server));

					// Both counters start at 0 and rise together, so they always hold the same
					// value; call n happens about n ticks after the leap.
					leapTicks++;
					totalTicks++;

					// Check if player is valid
					if (leapingPlayer.method_29504() || !leapingPlayer.method_5805()) {
						done = true;
						return;
					}

					// Fire arrow 40 ticks after the leap
					if (!arrowFired && leapTicks == 40) {
						arrowFired = true;

						// Play Warden sonic boom sound at arrow launch
						if (leapWorld instanceof class_1937 level) {
							if (!level.method_8608()) {
								level.method_8396(null, class_2338.method_49637(leapingPlayer.method_23317(), leapingPlayer.method_23318(), leapingPlayer.method_23321()),
										class_7923.field_41172.method_63535(class_2960.method_60654("entity.warden.sonic_boom")),
										class_3419.field_15248, 1, 1);
							}
						}

						// The arrow is only made on a server world; on any other world only the
						// effect removal and cooldown below take place.
						if (leapWorld instanceof class_3218 serverLevel) {
							// Create arrow just below the player's eye height
							class_1667 arrow = new class_1667(class_1299.field_6122, serverLevel);

							// Spawns 0.1 below eye height at the player's x and z, so the shot
							// starts from the player's current position 40 ticks after the leap,
							// not from where they jumped.
							arrow.method_5814(leapingPlayer.method_23317(), leapingPlayer.method_23320() - 0.1, leapingPlayer.method_23321());
							arrow.method_7432(leapingPlayer);
							// Sets the base damage to 8.0 and marks the arrow critical.
							arrow.method_7438(8.0);
							arrow.method_7439(true);

							// Calculate aim direction from player's look direction
							class_243 look = leapingPlayer.method_5720();

							// Set arrow velocity
							// Shoot perfectly straight (spread = 0)
							arrow.method_7485(look.field_1352, look.field_1351, look.field_1350, 4.5f, 0f);

							// Recorded so the 100-tick cleanup can discard the arrow if it is
							// still alive.
							serverLevel.method_8649(arrow);
							arrowsShot.add(arrow);

							// Particle trail following the arrow, server-side
							final ServerTickEvents.EndTick[] arrowHandler = new ServerTickEvents.EndTick[1];
							// Also re-queues itself each tick, emitting 2 particles per call while
							// the arrow lives; with ticks running 0 to 40 that is at most 41 calls
							// with particles before it stops.
							arrowHandler[0] = new ServerTickEvents.EndTick() {
								int ticks = 0;
								boolean arrowTrailDone = false;

								@Override
								public void onEndTick(MinecraftServer s) {
									if (arrowTrailDone)
										return;
									ErMod.queueServerWork(1, () -> onEndTick(s));

									if (arrow.method_5805() && ticks <= 40) {
										serverLevel.method_65096(class_2398.field_38908, arrow.method_23317(), arrow.method_23318(), arrow.method_23321(), 2, 0.1, 0.1, 0.1, 0.01);
										ticks++;
									} else {
										arrowTrailDone = true;
									}
								}
							};
							// Uses the server passed to the outer handler, and the first trail
							// call runs one tick after the shot.
							ErMod.queueServerWork(1, () -> arrowHandler[0].onEndTick(server));
						}

						// Remove leap effects
						leapingPlayer.method_6016(class_1294.field_5907);
						leapingPlayer.method_6016(class_1294.field_5904);
						// Apply cooldown
						leapingPlayer.method_7357().method_62835(gemStack, 900);
						return;
					}

					// Fallback: end after 80 ticks if the arrow never fired
					if (leapTicks >= 80 && !arrowFired) {
						leapingPlayer.method_6016(class_1294.field_5907);
						// Apply cooldown even if arrow didn't fire
						leapingPlayer.method_7357().method_62835(gemStack, 900);
						done = true;
						return;
					}

					// Safety: kill arrows after 5 seconds
					if (totalTicks == 100) {
						if (leapWorld instanceof class_1937) {
							for (class_1667 arr : arrowsShot) {
								if (arr.method_5805()) {
									arr.method_31472();
								}
							}
						}
						done = true;
					}
				}
			};
			// The first call is queued one tick out, with the server taken from the world given to
			// execute.
			ErMod.queueServerWork(1, () -> handler[0].onEndTick(leapWorld.method_8503()));
		}
	}
}
