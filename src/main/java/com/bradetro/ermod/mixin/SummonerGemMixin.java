package com.bradetro.ermod.mixin;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.mcreator.er.ErMod;
import net.mcreator.er.entity.MahoragaEntity;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class SummonerGemMixin {

	/**
	 * Players whose delayed kill or possession is waiting; further die calls for them are ignored.
	 * Static, so shared by all players.
	 */
	private static final Set<UUID> PENDING_DEATHS = new HashSet<>();
	/**
	 * Players whose delayed kill is running; their death goes through.
	 */
	private static final Set<UUID> MARKED_FOR_KILL = new HashSet<>();

	@Inject(method = "method_6078(Lnet/minecraft/class_1282;)V",
			at = @At("HEAD"), cancellable = true)
	private void onDie(class_1282 damageSource, CallbackInfo ci) {
		class_3222 player = (class_3222)(Object)this;

		// Already removed — let vanilla handle
		if (player.method_31481()) return;

		// Marked for kill — let this death through
		if (MARKED_FOR_KILL.contains(player.method_5667())) return;

		// Already processed — another die() call, suppress it
		if (PENDING_DEATHS.contains(player.method_5667())) {
			ci.cancel();
			return;
		}

		// Check if player has a Summoner Gem
		boolean hasSummonerGem = false;
		// Searches every inventory slot, including armour and offhand, and stops at the first gem
		// found.
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (!stack.method_7960() && stack.method_7909() == ErModItems.SUMMONER_GEM) {
				hasSummonerGem = true;
				break;
			}
		}
		if (!hasSummonerGem) return;

		// Any gem holder who gets past the checks above is saved here, whatever the damage source.
		ci.cancel(); // Save from death

		double ht = HtManager.getHt(player);

		// Uses 99.5 rather than 100 so a value just under full, after rounding, still counts as
		// full.
		if (ht >= 99.5) {
			// ── MAHORAGA POSSESSION ──────────────────────────────────────
			possessMahoraga(player);

		} else {
			// ── WARNING ─────────────────────────────────────────────────
			player.method_6033(1.0F);
			// Uses a null player so the sound is heard by everyone nearby, including the dying
			// player.
			player.method_51469().method_8396(null, player.method_24515(),
					class_3417.field_14627, class_3419.field_15248, 1.0F, 1.0F);

			// Mark as processed so additional die() calls from mods are suppressed
			PENDING_DEATHS.add(player.method_5667());

			// After 5 seconds, actually kill them
			ErMod.queueServerWork(100, () -> {
				if (!player.method_31481()) {
					// The huge amount beats any health; marked, so the die call from this kill is
					// neither suppressed nor saved again. A hit suppressed meanwhile left no health
					// for damage to take, so that player dies at once.
					MARKED_FOR_KILL.add(player.method_5667());
					if (player.method_5805())
						player.method_64419(player.method_51469().method_48963().method_48831(), 9999F);
					else
						player.method_6078(player.method_51469().method_48963().method_48831());
					MARKED_FOR_KILL.remove(player.method_5667());
				}
				PENDING_DEATHS.remove(player.method_5667());
			});
		}
	}

	@Inject(method = "method_14231()V", at = @At("HEAD"))
	private void onDisconnect(CallbackInfo ci) {
		class_3222 player = (class_3222)(Object)this;
		// Leaving during the summon transition ends it here, before the player is saved, so the
		// player does not come back invulnerable at near-zero health, nor with deaths suppressed.
		if (ErMod.INVULNERABLE_WINDOWS.contains(player) && PENDING_DEATHS.remove(player.method_5667())) {
			ErMod.INVULNERABLE_WINDOWS.remove(player);
			player.method_6033(20.0F);
			player.method_5684(false);
		}
	}

	private void possessMahoraga(class_3222 player) {
		// Drain 100 HT (from ~100 to 0)
		HtManager.addHt(player, -100.0);

		// If the level is not a server level, HT has already been drained but nothing is spawned
		// and the player stays at their present health.
		if (!(player.method_51469() instanceof class_3218 level)) return;

		// Set player invincible-ish so they don't die during transition
		player.method_5684(true);
		ErMod.INVULNERABLE_WINDOWS.add(player);
		// Keeps the player just alive while invulnerable for the transition.
		player.method_6033(0.01F);

		level.method_8396(null, player.method_24515(),
				class_3417.field_14904, class_3419.field_15248, 1.0F, 1.0F);

		// Spawn Mahoraga at player position
		MahoragaEntity mahoraga = new MahoragaEntity(
				ErModEntities.MAHORAGA, level);
		mahoraga.setOwner(player.method_5667());
		mahoraga.startSummon();

		// Place it slightly in front of the player
		float yawRad = player.method_36454() * (float)(Math.PI / 180.0);
		// At yaw 0 the offset is (0, +2), so the entity appears two blocks along the facing
		// direction.
		double offsetX = -Math.sin(yawRad) * 2.0;
		double offsetZ = Math.cos(yawRad) * 2.0;
		mahoraga.method_5814(
				player.method_23317() + offsetX,
				player.method_23318(),
				player.method_23321() + offsetZ
		);
		level.method_8649(mahoraga);

		// Block other mods' die() calls during the summon transition
		PENDING_DEATHS.add(player.method_5667());

		// After 8 seconds, possess
		// 160 ticks is 8 seconds. The set entry is removed on every path, so the player is never
		// left blocked.
		ErMod.queueServerWork(160, () -> {
			ErMod.INVULNERABLE_WINDOWS.remove(player);
			if (player.method_31481()) {
				PENDING_DEATHS.remove(player.method_5667());
				return;
			}

			PENDING_DEATHS.remove(player.method_5667());

			// Restore player
			player.method_6033(20.0F);
			player.method_5684(false);

			// Apply a near-permanent hidden status effect
			player.method_6092(new class_1293(
					class_1294.field_5905, 999999, 0, false, false));

			// Move player to mahoraga position
			player.method_5859(mahoraga.method_23317(), mahoraga.method_23318(), mahoraga.method_23321());

			// View through mahoraga's camera
			player.method_14224(mahoraga);
			// The client camera lock reads this flag, so it is set after the camera switch.
			mahoraga.setPossessed(true);

			// Move the player into a dedicated team
			class_269 scoreboard = level.method_14170();
			String teamName = player.method_5820() + "_mahoraga";
			// A player can be in only one team, so the current one is left first.
			class_268 oldTeam = scoreboard.method_1164(player.method_5820());
			if (oldTeam != null) {
				scoreboard.method_1157(player.method_5820(), oldTeam);
			}
			class_268 team = scoreboard.method_1153(teamName);
			if (team == null) {
				team = scoreboard.method_1171(teamName);
				// Only set when the team is first made; a team that already exists keeps its own
				// settings.
				team.method_1145(class_270.class_271.field_1435);
			}
			scoreboard.method_1172(player.method_5820(), team);
		});
	}
}
