/*
 * Hooks several class_1309 methods and routes them through LivingEntityEvents and mod effects,
 * mostly at HEAD so a false answer from listeners can cancel the target: healing, blocking,
 * experience drop and fall damage can be vetoed, while item use and pickup only notify. Swinging
 * with a WindGemItem forwards to the gem, STUNNED or LOCKED blocks jumping, and the
 * clear-all-effects method is rewritten on the server so six mod effects survive it.
 */
package com.bradetro.ermod.mixin;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.er.event.LivingEntityEvents;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.item.WindGemItem;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
	/**
	 * The shadowed field and method_6071 let dropExperience test the same condition as the target
	 * method.
	 */
	@Shadow
	protected int field_6238;

	@Shadow
	protected abstract boolean method_6071();

	@Inject(method = "method_23667(Lnet/minecraft/class_1268;Z)V", at = @At("HEAD"))

	public void swing(class_1268 hand, boolean updateSelf, CallbackInfo ci) {
		class_1799 stack = ((class_1309) (Object) this).method_5998(hand);
		if (!stack.method_7960() && stack.method_7909() instanceof WindGemItem gem) {
			gem.onEntitySwing(stack, (class_1309) (Object) this, hand);
		}
	}

	@Inject(method = "method_6019(Lnet/minecraft/class_1268;)V", at = @At("HEAD"))

	public void startUsingItem(class_1268 hand, CallbackInfo ci) {
		class_1309 entity = (class_1309) (Object) this;
		class_1799 stack = entity.method_5998(hand);
		// The event is skipped for empty hands and whenever method_6115 already returns true.
		if (!stack.method_7960() && !entity.method_6115())
			LivingEntityEvents.START_USE_ITEM.invoker().onStartUseItem(entity, stack);
	}

	@Inject(method = "method_6025(F)V", at = @At("HEAD"), cancellable = true)

	public void heal(float heal_amount, CallbackInfo ci) {
		if (!LivingEntityEvents.ENTITY_HEAL.invoker().onEntityHeal(((class_1309) (Object) this), heal_amount))
			ci.cancel();
	}

	@Inject(method = "method_67346(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)F", at = @At("HEAD"), cancellable = true)

	public void applyItemBlocking(class_3218 serverLevel, class_1282 damageSource, float blockedDamage,
			CallbackInfoReturnable<Float> cir) {
		// Only a false answer from the listeners cancels the target method.
		if (!LivingEntityEvents.ENTITY_BLOCK.invoker().onEntityBlock(((class_1309) (Object) this), damageSource,
				blockedDamage))
			cir.cancel();
	}

	@Inject(method = "method_23883(Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;)V", at = @At("HEAD"), cancellable = true)

	public void dropExperience(class_3218 serverLevel, class_1297 killer, CallbackInfo ci) {
		class_1309 self = (class_1309) (Object) this;
		// && binds tighter than ||, so the test is: not method_41330, and either method_6071 is
		// true or all of field_6238 > 0, method_6054 and the field_19391 rule hold. Outside that
		// case no event fires and the target runs.
		if (!self.method_41330() && (this.method_6071() || this.field_6238 > 0 && self.method_6054()
				&& serverLevel.method_64395().method_76185(class_1928.field_19391))) {
			if (!LivingEntityEvents.ENTITY_DROP_XP.invoker().onEntityDropXp(self, self.method_66280(),
					self.method_59923(serverLevel, killer)))
				ci.cancel();
		}
	}

	@Inject(method = "method_5747(DFLnet/minecraft/class_1282;)Z", at = @At("HEAD"), cancellable = true)

	public void causeFallDamage(double fallDistance, float damageMultiplier, class_1282 damageSource,
			CallbackInfoReturnable<Boolean> cir) {
		// A false answer returns false without running the target body.
		if (!LivingEntityEvents.ENTITY_FALL.invoker().onEntityFall(((class_1309) (Object) this), fallDistance,
				damageMultiplier))
			cir.setReturnValue(false);
	}

	@Inject(method = "method_29499(Lnet/minecraft/class_1542;)V", at = @At("HEAD"))

	public void onItemPickup(class_1542 entityItem, CallbackInfo ci) {
		// Notification only; pickup cannot be cancelled from here.
		LivingEntityEvents.ENTITY_PICKUP_ITEM.invoker().onEntityPickupItem(entityItem.method_24921(),
				entityItem.method_6983());
	}

	@Inject(method = "method_6043()V", at = @At("HEAD"), cancellable = true)

	public void jumpFromGround(CallbackInfo ci) {
		class_1309 self = (class_1309) (Object) this;
		// STUNNED or LOCKED cancels the jump before any listener hears of it.
		if (self.method_6059(ErModMobEffects.STUNNED) || self.method_6059(ErModMobEffects.LOCKED)) {
			ci.cancel();
			return;
		}
		LivingEntityEvents.ENTITY_JUMP.invoker().onEntityJump(self);
	}

	@Inject(method = "method_6012", at = @At("HEAD"), cancellable = true)
	private void onRemoveAllEffects(CallbackInfoReturnable<Boolean> cir) {
		class_1309 self = (class_1309) (Object) this;
		if (self.method_73183().method_8608())
			return; // client

		// With none of the six protected effects present, the target method clears everything as
		// usual.
		if (!(self.method_6059(ErModMobEffects.DOMAIN_COOLDOWN) || self.method_6059(ErModMobEffects.IN_DOMAIN)
				|| self.method_6059(ErModMobEffects.OUT_OF_MANA) || self.method_6059(ErModMobEffects.LOCKED)
				|| self.method_6059(ErModMobEffects.ACTIVU) || self.method_6059(ErModMobEffects.STUNNED)))
			return;

		boolean changed = false;
		// A copy is iterated so removals inside the loop do not act on the list being walked.
		List<class_1293> effects = new ArrayList<>(self.method_6026());

		for (class_1293 effect : effects) {
			if (effect.method_5579() != ErModMobEffects.DOMAIN_COOLDOWN
					&& effect.method_5579() != ErModMobEffects.IN_DOMAIN
					&& effect.method_5579() != ErModMobEffects.OUT_OF_MANA
					&& effect.method_5579() != ErModMobEffects.LOCKED && effect.method_5579() != ErModMobEffects.ACTIVU
					&& effect.method_5579() != ErModMobEffects.STUNNED) {
				self.method_6016(effect.method_5579());
				changed = true;
			}
		}

		// The return value cancels the target, so it reports whether anything was removed: an
		// entity with STUNNED and two other effects loses both others and gets true, while one
		// with only STUNNED gets false.
		cir.setReturnValue(changed);
	}
}
