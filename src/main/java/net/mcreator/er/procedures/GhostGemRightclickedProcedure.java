/*
 * Handles a ghost gem right-click on a class_3218 world when GHOST_GEM is off cooldown. Sneaking
 * makes the user invisible, grants two advancements to server players and sets a 400-tick
 * cooldown. Otherwise each other class_1309 near the user loses five effects and gains four, and
 * target players get their gem-like items put on cooldown. A particle ring follows, and the user
 * gets a 500-tick cooldown.
 */
package net.mcreator.er.procedures;

import java.util.List;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_11978;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class GhostGemRightclickedProcedure {
	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		if (world instanceof class_3218 level) {
			// Precondition: the entity must be a class_1657; the unchecked cast throws
			// ClassCastException for any other entity.
			class_1657 player = (class_1657) entity;
			class_1799 ghostGemStack = new class_1799(ErModItems.GHOST_GEM);

			// Only run when the Ghost Gem is not on cooldown
			if (!player.method_7357().method_7904(ghostGemStack)) {
				boolean isSneaking = player.method_5715();
				// 300 ticks above experience level 14, else 200
				int invisDurationTicks;
				if (player.field_7520 > 14) {
					invisDurationTicks = 300; // ~15s
				} else {
					invisDurationTicks = 200; // ~10s
				}
				// Invisibility is applied at amplifier 4 with both ambient and particle flags
				// false.
				if (isSneaking) {
					// 1) Invisibility
					player.method_6092(new class_1293(class_1294.field_5905, invisDurationTicks, 4, false, false));
					player.method_7357().method_62835(ghostGemStack, 400);
					if (player instanceof class_3222 _serverPlayer) {
						ErAdvancements.grantGhostGemRoot(_serverPlayer);
						ErAdvancements.grantBecomeInvisible(_serverPlayer);
					}
				} else {
					// 2) Area debuff
					double detectRange = 4.0;
					// The box is the user's bounding box grown by 4 per axis, so its reach follows
					// the user's size, while the ring below is a fixed 4-block circle around (x,
					// z).
					List<class_1297> entitiesInRange = world.method_18467(class_1297.class, player.method_5829().method_1014(detectRange));
					
					for (class_1297 e : entitiesInRange) {
						if (e == player) continue;
						if (e instanceof class_1309 living) {
							// 3) Debuffs
							living.method_6092(new class_1293(class_1294.field_5911, 200, 0, false, true));
							living.method_6016(class_1294.field_5910);
							living.method_6016(class_1294.field_5904);
							living.method_6016(class_1294.field_5924);
							living.method_6016(class_1294.field_5912);
							living.method_6016(class_1294.field_5898);
							living.method_6092(new class_1293(class_1294.field_5909, 60, 1, false, true));
							living.method_6092(new class_1293(class_1294.field_5919, 140, 0, false, true));
							living.method_6092(new class_1293(class_1294.field_5901, 100, 0, false, true));

							// 4) If player: put their gems that are not on cooldown on cooldown
							if (living instanceof class_1657 targetPlayer) {
								for (int slot = 0; slot < targetPlayer.method_31548().method_5439(); slot++) {
									class_1799 stack = targetPlayer.method_31548().method_5438(slot);
									if (stack.method_7960()) continue;
									// Matching uses the text of the item's toString, lowercased,
									// so any item whose text contains "_gem" counts, with no
									// exclusions.
									String id = stack.method_7909().toString().toLowerCase();
									if (id.contains("_gem")) {
										// Only items off cooldown get the 500-tick cooldown; an
										// existing cooldown of any length is left unchanged.
										if (!targetPlayer.method_7357().method_7904(stack)) {
											targetPlayer.method_7357().method_62835(stack, 500);
										}
									}
								}
							}
						}
					}

					// 5) Particle ring
					int particleCount = 40;
					for (int i = 0; i < particleCount; i++) {
						// 40 points sit 9° apart; i = 10 gives angle π/2 and particles at (x, y +
						// 1, z + 4).
						double angle = 2 * Math.PI * i / particleCount;
						double px = x + Math.cos(angle) * detectRange;
						double pz = z + Math.sin(angle) * detectRange;
						level.method_65096(class_2398.field_11207, px, y + 1, pz, 1, 0, 0, 0, 0);
						level.method_65096(class_11978.method_74410(class_2398.field_11216, 0.0F), px, y + 1, pz, 1, 0, 0, 0, 0);
					}
					// 6) Self cooldown 500 ticks
					player.method_7357().method_62835(ghostGemStack, 500);
				}
			}
		}
	}
}
