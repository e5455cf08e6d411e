/*
 * Defines the go beyond projectile on top of class_1665. method_7454, method_24920 and method_5773
 * each run the base behavior first and then a matching procedure class with the level and
 * coordinates. The static shoot helpers create, aim, configure and spawn the projectile and play a
 * sound. One form aims along the shooter's method_5828 vector and the other aims at a target
 * entity. A private knockback value, when positive, replaces the base method_59957 handling.
 */
package net.mcreator.er.entity;

import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.procedures.GoBeyondProjectileProjectileHitsBlockProcedure;
import net.mcreator.er.procedures.GoBeyondProjectileProjectileHitsLivingEntityProcedure;
import net.mcreator.er.procedures.GoBeyondProjectileWhileProjectileFlyingTickProcedure;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class GoBeyondProjectileEntity extends class_1665 implements class_3856 {

	/**
	 * One shared stack is returned by method_7495 for every instance, while method_57314 builds a
	 * new stack on each call.
	 */
	public static final class_1799 PROJECTILE_ITEM = new class_1799(ErModItems.GOBEYONDY);
    private int knockback = 0;

	public GoBeyondProjectileEntity(class_1299<? extends GoBeyondProjectileEntity> type, class_1937 world) {
		super(type, world);
		method_5875(true);
	}

	public GoBeyondProjectileEntity(class_1299<? extends GoBeyondProjectileEntity> type, double x, double y, double z, class_1937 world, @Nullable class_1799 firedFromWeapon) {
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
		method_5875(true);
        // Knockback is the level class_1890.method_8225 reports for class_1893.field_9121 on the
        // firing stack. With no weapon it stays 0.
        if(firedFromWeapon != null)
            setKnockback(class_1890.method_8225(world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9121), firedFromWeapon));
    }

	public GoBeyondProjectileEntity(class_1299<? extends GoBeyondProjectileEntity> type, class_1309 entity, class_1937 world, @Nullable class_1799 firedFromWeapon) {
		super(type, entity, world, PROJECTILE_ITEM, firedFromWeapon);
		method_5875(true);
        if(firedFromWeapon != null)
            setKnockback(class_1890.method_8225(world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9121), firedFromWeapon));
    }

	@Override
	public class_1799 method_7495() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected class_1799 method_57314() {
		return new class_1799(ErModItems.GOBEYONDY);
	}

	@Override
	protected void method_7450(class_1309 entity) {
		super.method_7450(entity);
		// After the base handling, the struck entity's method_6022 count is lowered by one.
		entity.method_6097(entity.method_6022() - 1);
	}

    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }

	@Override
	protected void method_59957(class_1309 livingEntity, class_1282 damageSource) {
        if (knockback > 0) {
            // Example: knockback 2 and an attribute value of 0.25 give a factor of 0.75, so the
            // push is 2 * 0.6 * 0.75 = 0.9. Values of 1 or more clamp the factor to 0.
            double resistanceFactor = Math.max(0.0, 1.0 - livingEntity.method_45325(class_5134.field_23718));
            // The y component is multiplied by 0 before scaling, so only x and z carry the push.
            class_243 vec3 = method_18798().method_18805(1.0, 0.0, 1.0).method_1029().method_1021(this.knockback * 0.6 * resistanceFactor);
            // Straight vertical motion or a zero factor yields no push. The base handling is still
            // skipped in that case.
            if (vec3.method_1027() > 0.0) {
                livingEntity.method_5762(vec3.field_1352, 0.1, vec3.field_1350);
            }
        } else {
            super.method_59957(livingEntity, damageSource);
        }
    }

	@Override
	public void method_7454(class_3966 entityHitResult) {
		super.method_7454(entityHitResult);
		GoBeyondProjectileProjectileHitsLivingEntityProcedure.execute(this.method_73183(), this.method_23317(), this.method_23318(), this.method_23321(), entityHitResult.method_17782(), this);
	}

	@Override
	public void method_24920(class_3965 blockHitResult) {
		super.method_24920(blockHitResult);
		// The block procedure receives the hit block's integer coordinates, not the projectile's
		// position.
		GoBeyondProjectileProjectileHitsBlockProcedure.execute(this.method_73183(), blockHitResult.method_17777().method_10263(), blockHitResult.method_17777().method_10264(), blockHitResult.method_17777().method_10260(), this);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		GoBeyondProjectileWhileProjectileFlyingTickProcedure.execute(this.method_73183(), this.method_23317(), this.method_23318(), this.method_23321());
		if (this.method_65059())
			this.method_31472();
	}

	public static GoBeyondProjectileEntity shoot(class_1937 world, class_1309 entity, class_5819 source) {
		return shoot(world, entity, source, 0.3f, 0, 0);
	}

	public static GoBeyondProjectileEntity shoot(class_1937 world, class_1309 entity, class_5819 source, float pullingPower) {
		// pullingPower is scaled by 0.3, so 1.0 matches the three-argument default.
		return shoot(world, entity, source, pullingPower * 0.3f, 0, 0);
	}

	public static GoBeyondProjectileEntity shoot(class_1937 world, class_1309 entity, class_5819 random, float power, double damage, int knockback) {
		GoBeyondProjectileEntity entityarrow = new GoBeyondProjectileEntity(ErModEntities.GO_BEYOND_PROJECTILE, entity, world,null);
		// Speed is power * 2 with spread 0, so the default 0.3 gives 0.6.
		entityarrow.method_7485(entity.method_5828(1).field_1352, entity.method_5828(1).field_1351, entity.method_5828(1).field_1350, power * 2, 0);
		entityarrow.method_5803(true);
        entityarrow.method_7439(true);
		entityarrow.method_7438(damage);
        entityarrow.setKnockback(knockback);
		entityarrow.method_5639(100);
		world.method_8649(entityarrow);
		// Pitch is 1 / (r * 0.5 + 1) + power / 2, where r comes from random. For example, r = 0.5
		// and power 0.3 give 0.8 + 0.15 = 0.95.
		world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
				class_7923.field_41172.method_63535(class_2960.method_60654("er:hamoncharge")), class_3419.field_15248, 1, 1f / (random.method_43057() * 0.5f + 1) + power / 2);
		return entityarrow;
	}

	public static GoBeyondProjectileEntity shoot(class_1309 entity, class_1309 target) {
		// The targeted form takes its level from the shooter and fixes speed at 0.6, spread at 12,
		// and damage and knockback at 0.
		GoBeyondProjectileEntity entityarrow = new GoBeyondProjectileEntity(ErModEntities.GO_BEYOND_PROJECTILE, entity, entity.method_73183(),null);
		double dx = target.method_23317() - entity.method_23317();
		// dy is an absolute height; the projectile's own y is subtracted below. hypot(dx, dz) *
		// 0.2 then raises the aim, adding 2 for a horizontal distance of 10.
		double dy = target.method_23318() + target.method_5751() - 1.1;
		double dz = target.method_23321() - entity.method_23321();
		entityarrow.method_7485(dx, dy - entityarrow.method_23318() + Math.hypot(dx, dz) * 0.2F, dz, 0.6F, 12.0F);
		entityarrow.method_5803(true);
		entityarrow.method_7438(0);
        entityarrow.setKnockback(0);
        entityarrow.method_7439(true);
		entityarrow.method_5639(100);
		entity.method_73183().method_8649(entityarrow);
		entity.method_73183().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
				class_7923.field_41172.method_63535(class_2960.method_60654("er:hamoncharge")), class_3419.field_15248, 1, 1f / (class_5819.method_43047().method_43057() * 0.5f + 1));
		return entityarrow;
	}
}
