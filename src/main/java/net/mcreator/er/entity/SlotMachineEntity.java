/*
 * Defines the slot machine mob and its cooldown logic. Each tick, it turns to face the nearest
 * sneaking player within 10 blocks who is holding the domain block. When that player stops
 * qualifying, it applies the last facing once more. A gem interaction runs through the domain
 * check, the item cooldown and the machine's own persisted cooldown before processGamble rolls a
 * card. processGamble then starts the cooldowns, applies effects and sends the animation and card
 * display to players within 50 blocks. resetAllCooldowns clears the stored use time of every
 * machine loaded on the server.
 */
package net.mcreator.er.entity;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.init.ErModBlocks;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.network.ItemActivationMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.mcreator.er.potion.InDomainMobEffect;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

/**
 * Slot machine that draws a slot card for a player inside a domain who uses a death gamble gem on it.
 *
 * The chance of card 1 depends on the amplifier of a status effect on the player
 * (40% at amplifier 0 down to 10% at amplifier 6, 45% otherwise); of the rest,
 * 9/11 goes to card 2 and the remainder to card 3.
 *
 * Each machine has a cooldown of 1500 ticks (75s) after a draw.
 * Drawing card 3 clears the drawer's domain.
 */
public class SlotMachineEntity extends class_1308 {
	/**
	 * Measured in world ticks; the remaining time is shown in seconds by dividing by 20.
	 */
	private static final long COOLDOWN_TICKS = 1500L;
	/**
	 * The facing captured while a player qualifies, reapplied once when no player does.
	 */
	private float storedYaw;
	private float storedPitch;
	private boolean hasStoredRotation = false;

	/**
	 * Long.MIN_VALUE means never used and is stored in save data. Callers test it before
	 * subtracting, because now - Long.MIN_VALUE overflows to a negative number that would look
	 * like an active cooldown.
	 */
	private long lastUseTime = Long.MIN_VALUE;

	/** Resets the cooldown of every slot machine in all levels of the server */
	public static void resetAllCooldowns(class_1657 player) {
		// Only acts on the server; the player is used just to reach the server and its worlds.
		if (player.method_73183() instanceof class_3218 serverLevel) {
			var server = serverLevel.method_8503();
			if (server == null) return;
			for (var level : server.method_3738()) {
				for (var e : level.method_27909()) {
					if (e instanceof SlotMachineEntity slotMachine) {
						slotMachine.lastUseTime = Long.MIN_VALUE;
					}
				}
			}
		}
	}

	public SlotMachineEntity(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		method_5684(true);
		method_5977(true);
	}

	public static class_5132.class_5133 createAttributes() {
		return class_1308.method_26828().method_26868(class_5134.field_23716, 1).method_26868(class_5134.field_23719, 0)
				.method_26868(class_5134.field_23718, 1);
	}

	@Override
	protected void method_5959() {}

	@Override
	public boolean method_6049(class_1293 effectInstance) {
		// Refuses the IN_DOMAIN effect; every other effect, including null, goes to the base
		// check.
		if (effectInstance != null && effectInstance.method_55654(ErModMobEffects.IN_DOMAIN)) return false;
		return super.method_6049(effectInstance);
	}

	@Override
	public boolean method_5810() {
		return false;
	}

	@Override
	public boolean method_5675() {
		return false;
	}

	@Override
	public boolean method_30948(class_1297 entity) {
		return true;
	}

	@Override
	public boolean method_5679(class_3218 level, class_1282 source) {
		// Invulnerable to every source except those of the single damage type tested here.
		return !source.method_49708(class_8111.field_44869);
	}

	@Override
	public void method_5652(class_11372 output) {
		super.method_5652(output);
		output.method_71466("lastUseTime", lastUseTime);
	}

	@Override
	public void method_5749(class_11368 input) {
		super.method_5749(input);
		// A save without the key loads as never used, so there is no cooldown.
		lastUseTime = input.method_71425("lastUseTime", Long.MIN_VALUE);
	}

	@Override
	public void method_5773() {
		super.method_5773();

		// Face the nearest sneaking player holding the domain block
		class_1657 targetPlayer = null;
		double closestDist = Double.MAX_VALUE;
		for (class_1657 p : method_73183().method_18456()) {
			// Only the main-hand item counts.
			if (p.method_5715() && p.method_6047().method_31574(ErModBlocks.DOMAIN_BLOCK.method_8389())) {
				double dist = method_5858(p);
				if (dist < closestDist) {
					closestDist = dist;
					targetPlayer = p;
				}
			}
		}

		// The distance is squared, so 100.0 means within 10 blocks.
		boolean looking = targetPlayer != null && closestDist <= 100.0;

		if (looking) {
			class_243 lookVec = new class_243(targetPlayer.method_23317() - method_23317(), 0, targetPlayer.method_23321() - method_23321());
			double dist = lookVec.method_37267();

			// Skips the turn when the player stands almost exactly above, since the direction
			// would be undefined.
			if (dist > 0.01) {
				// For a player 5 blocks along +x, atan2(-5, 0) gives a yaw of -90°.
				float yaw = (float) java.lang.Math.toDegrees(java.lang.Math.atan2(-lookVec.field_1352, lookVec.field_1350));
				float pitch = 0f;
				method_36456(yaw);
				method_36457(pitch);
				// The current, previous, head and body angles all get the same yaw so the model
				// does not ease back toward an older angle.
				field_5982 = yaw;
				field_6004 = pitch;
				field_6241 = yaw;
				field_6259 = yaw;
				field_6283 = yaw;
				field_6220 = yaw;

				storedYaw = yaw;
				storedPitch = pitch;
				hasStoredRotation = true;
			}
		} else if (hasStoredRotation) {
			method_36456(storedYaw);
			method_36457(storedPitch);
			field_5982 = storedYaw;
			field_6004 = storedPitch;
			field_6241 = storedYaw;
			field_6259 = storedYaw;
			field_6283 = storedYaw;
			field_6220 = storedYaw;

			// Cleared so the stored facing is reapplied only once, not on every idle tick.
			hasStoredRotation = false;
		}
	}

	@Override
	public class_1269 method_5992(class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (stack.method_31574(ErModItems.DEATH_GAMBLE_GEM)) {
			if (!player.method_6059(ErModMobEffects.IN_DOMAIN)) {
				// The denial message is sent only on the server, while both sides return the same
				// result.
				if (!method_73183().method_8608()) player.method_7353(class_2561.method_43470("You must be within a domain!"), true);
				return class_1269.field_5814;
			}
			if (player.method_7357().method_7904(stack)) return class_1269.field_5814;
			if (!method_73183().method_8608()) {
				class_3218 serverWorld = (class_3218) method_73183();
				long now = serverWorld.method_75260();
				// Last use at 1000 and now 1300 leaves (1500 - 300) / 20 = 60 seconds; integer
				// division rounds down.
				if (lastUseTime != Long.MIN_VALUE && (now - lastUseTime) < COOLDOWN_TICKS) {
					long remaining = (COOLDOWN_TICKS - (now - lastUseTime)) / 20;
					player.method_7353(class_2561.method_43470("§6[SlotMachine] §cCooldown: " + remaining + "s"), true);
					return class_1269.field_5814;
				}
				try {
					// The cast assumes the player on the server side is a server player.
					processGamble(serverWorld, (class_3222) player, stack);
				} catch (Exception e) {
					// Failures are logged, and the interaction is still reported as handled.
					ErMod.LOGGER.error("SlotMachine gamble failed", e);
				}
			}
			return class_1269.field_5812;
		}
		return super.method_5992(player, hand);
	}

	private class_1792 getCardItem(int result) {
		return switch (result) {
			case 1 -> ErModItems.SLOT_CARD_1;
			case 2 -> ErModItems.SLOT_CARD_2;
			// Any result other than 1 or 2 maps to card 3.
			default -> ErModItems.SLOT_CARD_3;
		};
	}

	private void processGamble(class_3218 world, class_3222 player, class_1799 gemStack) {
		long now = world.method_75260();

		// -1 when the effect is absent, which falls through to the 45% case.
		int amp = player.method_6059(class_1294.field_5926)
				? player.method_6112(class_1294.field_5926).method_5578() : -1;

		int[] slot1Chances = { 40, 35, 30, 25, 20, 15, 10 };
		int slot1Chance = (amp >= 0 && amp < slot1Chances.length) ? slot1Chances[amp] : 45;

		int remaining = 100 - slot1Chance;
		int threshold1 = slot1Chance;
		// Multiplying before dividing keeps precision. At amplifier 2: 30 + 70 × 9 / 11 = 87, so
		// rolls 0–29, 30–86 and 87–99 give a 30/57/13 split. With no effect, 45 + 45 gives
		// 45/45/10.
		int threshold2 = threshold1 + remaining * 9 / 11;

		int roll = world.field_9229.method_43048(100);
		int result;
		if (roll < threshold1) {
			result = 1;
		} else if (roll < threshold2) {
			result = 2;
		} else {
			result = 3;
		}

		// The cooldown starts before any effect or message, so it holds even if a later step
		// throws.
		lastUseTime = now;
		// A separate 100-tick cooldown on the gem stack for this player.
		player.method_7357().method_62835(gemStack, 100);

		// Three effects lasting 100, 100 and 200 ticks, with particles hidden and icons shown.
		player.method_6092(new class_1293(class_1294.field_5904, 100, 0, false, false, true));
		player.method_6092(new class_1293(class_1294.field_5924, 100, 2, false, false, true));
		player.method_6092(new class_1293(class_1294.field_5898, 200, 1, false, false, true));

		// A squared-distance limit of 50 blocks that includes the drawer.
		List<class_3222> nearby = world.method_18766(p -> p.method_5858(player) <= 2500);

		// The animation id ends in the result number, 1 to 3.
		String animId = "er:totem_slot_" + result;
		for (class_3222 target : nearby) {
			ServerPlayNetworking.send(target, new PlayerAnimMessage(player.method_5628(), animId, false));
		}

		class_1799 cardItem = new class_1799(getCardItem(result));
		for (class_3222 target : nearby) {
			ServerPlayNetworking.send(target, new ItemActivationMessage(cardItem));
		}

		if (result == 3)
			InDomainMobEffect.clearDomainByPlayer(world, player);

		world.method_65096(class_2398.field_11220,
				player.method_23317(), player.method_23318() + 1, player.method_23321(),
				30, 0.5, 0.8, 0.5, 0.5);
		world.method_8396(null, player.method_24515(), class_3417.field_14931,
				class_3419.field_15248, 1.0F, 1.0F);

		// Index 0 is padding, since result is always 1 to 3.
		String[] cardNames = { "", "§bSlot Card 1", "§eSlot Card 2", "§dSlot Card 3" };
		player.method_7353(class_2561.method_43470("§6[SlotMachine] §aYou drew " + cardNames[result] + "§a!"), true);
		for (class_3222 target : nearby) {
			if (target != player) {
				target.method_7353(
						class_2561.method_43470("§6[SlotMachine] §e" + player.method_5477().getString()
								+ " §7drew " + cardNames[result] + "§7!"), true);
			}
		}
	}
}
