/*
 * Two tail injections into the same class_1309 method react to hits on players: one reports
 * player-on-player hits to DomainingMobEffect while its clash flag is set, the other aborts any
 * channeled ability the hurt player is holding.
 */
package com.bradetro.ermod.mixin;

import net.mcreator.er.item.CursedGemItem;
import net.mcreator.er.item.ImaginaryGemItem;
import net.mcreator.er.potion.DomainingMobEffect;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class ClashHitMixin {

    @Inject(method = "method_64397", at = @At("TAIL"))
    private void onHurtInClash(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The static flag gates the whole handler, so nothing is reported outside a clash.
        if (!DomainingMobEffect.clashActive) return;

        class_1309 victim = (class_1309) (Object) this;
        if (!(victim instanceof class_3222 victimPlayer)) return;
        class_1297 attackerEntity = source.method_5529();
        if (!(attackerEntity instanceof class_3222 attacker)) return;
        // Self-hits are ignored; handleHit gets the attacker's method_5667 value first, then the
        // victim's.
        if (attacker == victimPlayer) return;

        DomainingMobEffect.handleHit(attacker.method_5667(), victimPlayer.method_5667());
    }

	@Inject(method = "method_64397", at = @At("TAIL"))
	private void onHurtChanneling(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		class_1309 self = (class_1309) (Object) this;
		// Runs for every player reaching the end of the method, whatever the clash flag, return
		// value or source.
		if (!(self instanceof class_3222 sp)) return;

		if (ImaginaryGemItem.CHANNELING_HP.contains(sp.method_5667())) {
			ImaginaryGemItem.abortHollowPurple(sp);
		}
		// Both sets are checked independently, so a player found in both has both abilities
		// aborted.
		if (CursedGemItem.CHANNELING_WCS.contains(sp.method_5667())) {
			CursedGemItem.abortWorldCuttingSlash(sp);
		}
	}
}
