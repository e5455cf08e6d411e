/*
 * Earth gem item with two abilities built on the server work queue in ErMod. A plain use
 * (method_7836) starts a 900 cooldown and applies effects to the caster. It sets method_5684(true)
 * and adds the caster to ErMod.INVULNERABLE_WINDOWS, and it sends an animation to nearby players.
 * Two queued tasks follow: one at 4 ticks ends a short effect, and one at 20 ticks drops the
 * caster to the ground and damages living entities around it. Using it on a block while
 * method_5715() is true (method_7884) raises a particle wall that pushes entities every 5 ticks
 * for 200 ticks.
 */
package net.mcreator.er.item;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.network.ImpactFrameMessage;
import net.mcreator.er.network.PlayerAnimMessage;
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
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class EarthGemItem extends class_1792 {
	private static final class_2960 HEALTH_MOD_ID = class_2960.method_60654("er:earth_gem_health");

	public EarthGemItem(class_1792.class_1793 properties) {
		super(properties.method_7889(1));
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// A stack still cooling down returns field_5814 before any effect, so repeated clicks
		// cannot queue a second slam during the 900 cooldown.
		if (player.method_7357().method_7904(stack))
			return class_1269.field_5814;
		// All effects happen on the server only; the client falls through to the same field_5812
		// result.
		if (!world.method_8608() && player instanceof class_3222 sp) {
			ErAdvancements.grantEarthGemRoot(sp);
			// Start Cooldown
			player.method_7357().method_62835(stack, 900);
			cooldownEnderpearls(player);

			// Apply Shockwave Effects
			player.method_6092(new class_1293(class_1294.field_5902, 20, 0));
			player.method_6092(new class_1293(class_1294.field_5912, 20, 1));
			// Both method_5684(true) and the INVULNERABLE_WINDOWS entry are undone only inside the
			// 20-tick task below, so that task must keep running for them to be cleared.
			player.method_5684(true);
			ErMod.INVULNERABLE_WINDOWS.add(player);

			// Play animation
			if (world instanceof class_3218 serverLevel) {
				int entityId = player.method_5628();
				// Receivers are server players whose boxes meet the caster's box grown by 20
				// blocks each way, which includes the caster itself.
				for (class_3222 otherPlayer : serverLevel.method_18467(class_3222.class, player.method_5829().method_1014(20.0))) {
					ServerPlayNetworking.send(otherPlayer, new PlayerAnimMessage(entityId, "er:animation.model.earthslam", false));
				}
			}
			// Remove the second effect after 4 ticks
			ErMod.queueServerWork(4, () -> player.method_6016(class_1294.field_5912));
			// Trigger Slam after 1 second
			ErMod.queueServerWork(20, () -> {
				// Snap-to-ground logic: Scan straight down to find the floor
				class_2338 pos = player.method_24515();
				class_2338 groundPos = null;
				// Checks 64 positions, from the player's own block down to 63 below; at player y
				// 70 with the first position failing method_26215 at 65, groundPos is 66 and the
				// player lands at the column centre, x + 0.5 and z + 0.5.
				for (int y = pos.method_10264(); y > pos.method_10264() - 64; y--) {
					class_2338 checkPos = new class_2338(pos.method_10263(), y, pos.method_10260());
					if (!world.method_8320(checkPos).method_26215()) {
						groundPos = checkPos.method_10084();
						break;
					}
				}
				// If none of those 64 positions is hit, the player is not moved.
				if (groundPos != null)
					player.method_5859(groundPos.method_10263() + 0.5, groundPos.method_10264(), groundPos.method_10260() + 0.5);
				player.method_5684(false);
				ErMod.INVULNERABLE_WINDOWS.remove(player);
				player.method_6016(class_1294.field_5902);

				// Apply Shockwave Damage
				class_243 center = player.method_73189();
				boolean killedAny = false;
				// The box spans 5 blocks in x and z and 2 in height around the landing point; the
				// caster lies inside it and is skipped by the check below.
				for (class_1297 target : world.method_18467(class_1309.class,
						new class_238(center.field_1352 - 2.5, center.field_1351 - 1.0, center.field_1350 - 2.5, center.field_1352 + 2.5, center.field_1351 + 1.0, center.field_1350 + 2.5))) {
					if (target != player) {
						if (target instanceof class_1309 living) {
							float health = living.method_6032();
							// Split at 4 health: a target at 10 takes 6 from a source built from
							// the player, while one at 3 takes 8 from method_51847 and sets
							// killedAny.
							if (health > 4.0f) {
								// Fatal Shove: 3 hearts to all non-low HP enemies
								living.method_64419(world.method_48963().method_48802(player), 6.0f);
							} else {
								// Regular Slam: 4 hearts to low HP enemies
								living.method_64419(world.method_48963().method_51847(), 8.0f);
								killedAny = true;
							}
						}
					}
				}
				// sp is the caster captured when the gem was used, so the advancement still goes
				// to the caster 20 ticks later.
				if (killedAny)
					ErAdvancements.grantEarthSlam(sp);

				// Visual effects at player center
				if (world instanceof class_3218 serverWorld) {
					serverWorld.method_65096(class_2398.field_11236, player.method_23317(), player.method_23318(), player.method_23321(), 10, 1.0, 0.0, 1.0, 0.1);

					ImpactFrameMessage impactMsg = new ImpactFrameMessage(player.method_5628(), "karu_impact", "impact");
					// The impact frame goes only to players within 5 blocks, far fewer than the
					// 20-block radius used for the animation.
					for (class_3222 nearby : serverWorld.method_18467(class_3222.class, player.method_5829().method_1014(5.0))) {
						ServerPlayNetworking.send(nearby, impactMsg);
					}
				}
			});
		}
		return class_1269.field_5812;
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1657 player = context.method_8036();
		// Without a player there is no cooldown to read, so the use fails.
		if (player == null)
			return class_1269.field_5814;

		// Without method_5715() the method returns field_5811 and nothing happens.
		if (player.method_5715()) {
			class_1799 stack = player.method_5998(context.method_20287());
			if (player.method_7357().method_7904(stack))
				return class_1269.field_5814;
			if (!context.method_8045().method_8608() && context.method_8045() instanceof class_3218 serverWorld) {
				// The wall is anchored at the clicked position's method_46558 point; center,
				// lookDir and rightDir are fixed here for every task queued below.
				class_243 center = context.method_8037().method_46558();
				// Direction locked at cast
				class_243 rawLook = new class_243(player.method_5720().field_1352, 0, player.method_5720().field_1350).method_1029();
				// When the flattened look normalises to a near-zero vector, the fixed direction
				// (0,0,-1) is used instead.
				if (rawLook.method_1027() < 0.001)
					rawLook = new class_243(0, 0, -1);
				class_243 lookDir = rawLook;
				// rightDir turns lookDir a quarter turn in the horizontal plane: lookDir (0,0,-1)
				// gives rightDir (1,0,0).
				class_243 rightDir = new class_243(-lookDir.field_1350, 0, lookDir.field_1352).method_1029();

				// Initial Visual
				for (int h = 0; h < 4; h++) {
					for (int w = -3; w <= 3; w++) {
						class_243 pos = center.method_1019(rightDir.method_1021(w * 1.0)).method_1031(0, h * 1.0 + 0.5, 0);
						serverWorld.method_65096(class_2398.field_11211, pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.2, 0.2, 0.2, 0.01);
					}
				}

				// A one-element array lets every queued lambda share and change one flag, so the
				// wall advancement is granted at most once per cast.
				final boolean[] hasPushed = {false};
				// Pre-schedule visuals for the entire 200 tick duration
				for (int tick = 20; tick <= 200; tick += 20) {
					ErMod.queueServerWork(tick, () -> {
						for (int h = 0; h < 4; h++) {
							for (int w = -3; w <= 3; w++) {
								class_243 pos = center.method_1019(rightDir.method_1021(w * 1.0)).method_1031(0, h * 1.0 + 0.5, 0);
								serverWorld.method_65096(class_2398.field_11211, pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.2, 0.2, 0.2, 0.01);
							}
						}
					});
				}

				// 41 push tasks, one every 5 ticks from 0 through 200.
				for (int tick = 0; tick <= 200; tick += 5) {
					ErMod.queueServerWork(tick, () -> {
						// Push entities standing in the wall
						for (class_1297 target : serverWorld.method_18467(class_1297.class,
								new class_238(center.field_1352 - 4.0, center.field_1351 - 1.0, center.field_1350 - 4.0, center.field_1352 + 4.0, center.field_1351 + 5.0, center.field_1350 + 4.0))) {
							if (target == player)
								continue;

							class_243 relative = target.method_73189().method_1020(center);
							double rightDist = relative.method_1026(rightDir);
							double upDist = relative.field_1351;
							double forwardDist = relative.method_1026(lookDir);

							// Keeps a slab 7 wide, 4 tall and 1 thick; with lookDir (0,0,-1), a
							// target offset of (2, 1, 0.3) gives right 2, up 1 and forward -0.3,
							// so it is pushed.
							if (Math.abs(rightDist) <= 3.5 && upDist >= 0 && upDist <= 4 && Math.abs(forwardDist) <= 0.5) {
								// JEWEL CHECK: Ignore players with Earth Gem in inventory
								boolean hasEarthGem = false;
								if (target instanceof class_1657 tp) {
									// Any EarthGemItem anywhere in a player's inventory exempts
									// that player.
									hasEarthGem = tp.method_31548().method_55753(s -> !s.method_7960() && s.method_7909() instanceof EarthGemItem);
								}
								if (!hasEarthGem) {
									// Targeted Launch
									target.method_5762(lookDir.field_1352 * 2.0, 0.5, lookDir.field_1350 * 2.0);
									target.field_6037 = true; // Force motion update
									if (!hasPushed[0]) {
										hasPushed[0] = true;
										if (player instanceof class_3222 sp)
											ErAdvancements.grantEarthWall(sp);
									}
								}
							}
						}
					});
				}
				// Start Cooldown
				player.method_7357().method_62835(stack, 600);
			}
			return class_1269.field_5812;
		}
		return class_1269.field_5811;
	}

	@Override
	public void method_7888(class_1799 itemstack, class_3218 world, class_1297 entity, @Nullable class_1304 equipmentSlot) {
		super.method_7888(itemstack, world, entity, equipmentSlot);
		if (entity instanceof class_1309 living) {
			// On the server, a field_5904 effect whose method_5578() is 1 or more is removed; this
			// includes the one EnhancedProcedureGemItem grants with the value 1.
			if (!world.method_8608() && living.method_6059(class_1294.field_5904) && living.method_6112(class_1294.field_5904).method_5578() >= 1) {
				living.method_6016(class_1294.field_5904);
			}
		}
	}

	private void cooldownEnderpearls(class_1657 player) {
		// Every slot holding field_8634 gets a 600 cooldown, set together with the gem's own 900
		// at cast time.
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 invStack = player.method_31548().method_5438(slot);
			if (invStack.method_31574(class_1802.field_8634)) {
				player.method_7357().method_62835(invStack, 600);
			}
		}
	}
}
