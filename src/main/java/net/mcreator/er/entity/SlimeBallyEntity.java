/*
 * Defines a projectile built on an arrow-style base class that flies as a fixed item and applies
 * its own horizontal knockback. Its tick, block-hit and entity-hit handlers each pass position
 * data to a separate procedure class. The static shoot helpers create it along a shooter's facing
 * or aimed at a target, set its damage, knockback and flags, spawn it and play a slime step sound.
 * The constructors instead take knockback from an enchantment level on the firing weapon. An
 * entity hit by a projectile whose owner is a server player also grants that player an
 * advancement.
 */
package net.mcreator.er.entity;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.procedures.SlimeBallyProjectileHitsBlockProcedure;
import net.mcreator.er.procedures.SlimeBallyProjectileHitsLivingEntityProcedure;
import net.mcreator.er.procedures.SlimeBallyWhileProjectileFlyingTickProcedure;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class SlimeBallyEntity extends class_1665 implements class_3856 {
	/**
	 * One shared stack, returned by method_7495 on every call.
	 */
	public static final class_1799 PROJECTILE_ITEM = new class_1799(class_1802.field_8777);
	/**
	 * Zero makes method_59957 defer to the base knockback; it is set by the weapon-aware
	 * constructors or by setKnockback in the shoot helpers.
	 */
	private int knockback = 0;

	public SlimeBallyEntity(class_1299<? extends SlimeBallyEntity> entityType, class_1937 world) {
		super(entityType, world);
	}

	public SlimeBallyEntity(class_1299<? extends SlimeBallyEntity> entityType, double x, double y, double z, class_1937 world,
			@Nullable class_1799 firedFromWeapon) {
		super(entityType, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
		// The level comes from the world's registry lookup of the enchantment on the weapon; with
		// no weapon, knockback stays 0.
		if (firedFromWeapon != null)
			setKnockback(class_1890.method_8225(
					world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9121), firedFromWeapon));
	}

	public SlimeBallyEntity(class_1299<? extends SlimeBallyEntity> entityType, class_1309 entity, class_1937 world,
			@Nullable class_1799 firedFromWeapon) {
		super(entityType, entity, world, PROJECTILE_ITEM, firedFromWeapon);
		if (firedFromWeapon != null)
			setKnockback(class_1890.method_8225(
					world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9121), firedFromWeapon));
	}

	@Override
	public class_1799 method_7495() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected class_1799 method_57314() {
		// Unlike method_7495, builds a fresh stack on each call.
		return new class_1799(class_1802.field_8777);
	}

	@Override
	protected void method_7450(class_1309 entity) {
		super.method_7450(entity);
		// Runs after the base hit handling and lowers by one the count the entity reports through
		// method_6022.
		entity.method_6097(entity.method_6022() - 1);
	}

	public void setKnockback(int knockback) {
		this.knockback = knockback;
	}

	@Override
	protected void method_59957(class_1309 livingEntity, class_1282 damageSource) {
		if (knockback > 0) {
			// Scales the push by one minus an attribute of the target, floored at 0; an attribute
			// value of 1 or more gives no push.
			double knockbackFactor = Math.max(0.0, 1.0 - livingEntity.method_45325(class_5134.field_23718));
			// Pushes along the flight direction with height removed. Knockback 5 and a factor of 1
			// give a horizontal push of length 5 × 0.6 = 3.0.
			class_243 knockbackVec = this.method_18798().method_18805(1.0, 0.0, 1.0).method_1029().method_1021(knockback * 0.6 * knockbackFactor);
			// A zero vector, from a factor of 0 or from flight straight up or down, skips the push
			// entirely.
			if (knockbackVec.method_1027() > 0.0)
				livingEntity.method_5762(knockbackVec.field_1352, 0.1, knockbackVec.field_1350);
		} else {
			super.method_59957(livingEntity, damageSource);
		}
	}

	@Override
	public void method_7454(class_3966 entityHitResult) {
		super.method_7454(entityHitResult);
		class_1297 entity = entityHitResult.method_17782();
		// The procedure receives the projectile's position, not the target's.
		SlimeBallyProjectileHitsLivingEntityProcedure.execute(this.method_73183(), this.method_23317(), this.method_23318(), this.method_23321(), entity);
		if (this.method_24921() instanceof class_3222 sp) ErAdvancements.grantSlimeBallHit(sp);
	}

	@Override
	public void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);
		// The procedure receives the integer coordinates of the block that was hit.
		SlimeBallyProjectileHitsBlockProcedure.execute(this.method_73183(), blockHitResult.method_17777().method_10263(), blockHitResult.method_17777().method_10264(),
				blockHitResult.method_17777().method_10260());
	}

	@Override
	public void method_5773() {
		super.method_5773();
		SlimeBallyWhileProjectileFlyingTickProcedure.execute(this.method_73183(), this.method_23317(), this.method_23318(), this.method_23321());
		// Once method_65059 reports true, the entity is discarded so it does not linger.
		if (this.method_65059())
			this.method_31472();
	}

	public static SlimeBallyEntity shoot(class_1937 world, class_1309 entity, class_5819 source) {
		// Default shot: power 1, damage 5 and knockback 5.
		return shoot(world, entity, source, 1f, 5, 5);
	}

	public static SlimeBallyEntity shoot(class_1937 world, class_1309 entity, class_5819 source, float pullingPower) {
		return shoot(world, entity, source, pullingPower * 1f, 5, 5);
	}

	public static SlimeBallyEntity shoot(class_1937 world, class_1309 entity, class_5819 source, float power, double damage, int knockback) {
		SlimeBallyEntity entityarrow = new SlimeBallyEntity(ErModEntities.SLIME_BALLY, entity, world, null);
		// Uses the shooter's facing vector for direction, power × 2 for speed and no spread.
		entityarrow.method_7485(entity.method_5828(1).field_1352, entity.method_5828(1).field_1351, entity.method_5828(1).field_1350, power * 2, 0);
		entityarrow.method_5803(true);
		entityarrow.method_7439(true);
		entityarrow.method_7438(damage);
		entityarrow.setKnockback(knockback);
		world.method_8649(entityarrow);
		// Pitch is 1 / (r × 0.5 + 1) + power / 2 for r in [0, 1). At power 1 this lies in (1.17,
		// 1.5].
		world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
				class_7923.field_41172.method_63535(class_2960.method_60654("block.slime_block.step")), class_3419.field_15248, 1,
				1f / (source.method_43057() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	public static SlimeBallyEntity shoot(class_1309 entity, class_1309 target) {
		SlimeBallyEntity entityarrow = new SlimeBallyEntity(ErModEntities.SLIME_BALLY, entity, entity.method_73183(), null);
		double dx = target.method_23317() - entity.method_23317();
		// Aims 1.1 below the target's height plus method_5751.
		double dy = target.method_23318() + target.method_5751() - 1.1;
		double dz = target.method_23321() - entity.method_23321();
		// Adds 0.2 per block of horizontal distance to the vertical aim to arc the shot; a target
		// 3 and 4 blocks away (5 horizontally) gets +1.0. Speed is 2 with a spread of 12.
		entityarrow.method_7485(dx, dy - entityarrow.method_23318() + Math.hypot(dx, dz) * 0.2F, dz, 2.0F, 12.0F);
		entityarrow.method_5803(true);
		entityarrow.method_7438(5);
		entityarrow.setKnockback(5);
		entityarrow.method_7439(true);
		entity.method_73183().method_8649(entityarrow);
		entity.method_73183().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
				class_7923.field_41172.method_63535(class_2960.method_60654("block.slime_block.step")), class_3419.field_15248, 1,
				1f / (class_5819.method_43047().method_43057() * 0.5f + 1));
		return entityarrow;
	}
}
