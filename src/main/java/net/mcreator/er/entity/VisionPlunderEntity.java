/*
 * Defines an arrow-like projectile that flies without gravity, reports its item as the stack to
 * draw, and calls two procedures: one on every tick of flight and one when it hits an entity.
 * Knockback comes either from the weapon's enchantment level in the constructors or from the value
 * passed to the static shoot helpers. A positive value replaces the inherited knockback on hit.
 * The shoot helpers build, aim and spawn the entity and play a sweep sound, and they need
 * ErModEntities.load to have run first so the entity type is set.
 */
package net.mcreator.er.entity;

import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.procedures.VisionPlunderProjectileHitsLivingEntityProcedure;
import net.mcreator.er.procedures.VisionPlunderWhileProjectileFlyingTickProcedure;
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
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class VisionPlunderEntity extends class_1665 implements class_3856 {
	public static final class_1799 PROJECTILE_ITEM = new class_1799(ErModItems.VISION_PLUNDERY);
	/**
	 * Knockback strength used by the override below; zero or less falls back to the inherited
	 * knockback.
	 */
	private int knockback = 0;

	public VisionPlunderEntity(class_1299<? extends VisionPlunderEntity> type, class_1937 world) {
		super(type, world);
		method_5875(true);
	}

	public VisionPlunderEntity(class_1299<? extends VisionPlunderEntity> type, double x, double y, double z, class_1937 world, @Nullable class_1799 firedFromWeapon) {
		super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
		method_5875(true);
		if (firedFromWeapon != null) {
			// The enchantment level is looked up through the world's registry for the firing
			// weapon. The shoot helpers pass null, so they skip this branch and set knockback
			// themselves.
			this.setKnockback(class_1890.method_8225(world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9121), firedFromWeapon));
		}
	}

	public VisionPlunderEntity(class_1299<? extends VisionPlunderEntity> type, class_1309 entity, class_1937 world, @Nullable class_1799 firedFromWeapon) {
		super(type, entity, world, PROJECTILE_ITEM, firedFromWeapon);
		method_5875(true);
		if (firedFromWeapon != null) {
			this.setKnockback(class_1890.method_8225(world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9121), firedFromWeapon));
		}
	}

	@Override
	public class_1799 method_7495() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected class_1799 method_57314() {
		// Returns a new stack on each call, unlike method_7495, which hands back the one shared
		// static stack.
		return new class_1799(ErModItems.VISION_PLUNDERY);
	}

	@Override
	protected void method_7450(class_1309 entity) {
		super.method_7450(entity);
		// Undo the stuck-arrow count added by the hit
		entity.method_6097(entity.method_6022() - 1);
	}

	public void setKnockback(int knockback) {
		this.knockback = knockback;
	}

	@Override
	protected void method_59957(class_1309 livingEntity, class_1282 damageSource) {
		// Example: knockback 2 against a target with 0.25 resistance gives a factor of 0.75. The
		// horizontal direction of flight is then scaled to 2 × 0.6 × 0.75 = 0.9, with a fixed 0.1
		// upward push. A resistance of 1 or more makes the factor 0.
		if (this.knockback > 0) {
			double knockbackFactor = Math.max(0.0, 1.0 - livingEntity.method_45325(class_5134.field_23718));
			class_243 knockbackVec = this.method_18798().method_18805(1.0, 0.0, 1.0).method_1029().method_1021(this.knockback * 0.6 * knockbackFactor);
			// A purely vertical flight normalizes to a zero vector, so no push is applied.
			if (knockbackVec.method_1027() > 0.0) {
				livingEntity.method_5762(knockbackVec.field_1352, 0.1, knockbackVec.field_1350);
			}
		} else {
			super.method_59957(livingEntity, damageSource);
		}
	}

	@Override
	public void method_7454(class_3966 entityHitResult) {
		super.method_7454(entityHitResult);
		// Runs after the inherited hit handling and passes the entity that was struck.
		VisionPlunderProjectileHitsLivingEntityProcedure.execute(entityHitResult.method_17782());
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// The procedure gets the world and the position after the inherited tick has already moved
		// the entity.
		VisionPlunderWhileProjectileFlyingTickProcedure.execute(this.method_73183(), this.method_23317(), this.method_23318(), this.method_23321());
		if (this.method_65059()) {
			this.method_31472();
		}
	}

	public static VisionPlunderEntity shoot(class_1937 world, class_1309 entity, class_5819 source) {
		// A default power of 0.04 gives a launch speed of 0.08, since the main overload doubles
		// the power.
		return shoot(world, entity, source, 0.04F, 2.0, 0);
	}

	public static VisionPlunderEntity shoot(class_1937 world, class_1309 entity, class_5819 source, float pullingPower) {
		// pullingPower is scaled by 0.04, so a full pull of 1.0 matches the default overload.
		return shoot(world, entity, source, pullingPower * 0.04F, 2.0, 0);
	}

	public static VisionPlunderEntity shoot(class_1937 world, class_1309 entity, class_5819 random, float power, double damage, int knockback) {
		VisionPlunderEntity entityarrow = new VisionPlunderEntity(ErModEntities.VISION_PLUNDER, entity, world, null);
		// Aims along the shooter's look vector with no spread.
		entityarrow.method_7485(entity.method_5828(1.0F).field_1352, entity.method_5828(1.0F).field_1351, entity.method_5828(1.0F).field_1350, power * 2.0F, 0.0F);
		entityarrow.method_5803(true);
		entityarrow.method_7439(false);
		entityarrow.method_7438(damage);
		entityarrow.setKnockback(knockback);
		world.method_8649(entityarrow);
		// The pitch is 1/(r × 0.5 + 1) with r in [0, 1), so about 0.67 to 1.0, plus half the
		// power.
		world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_7923.field_41172.method_63535(class_2960.method_60654("entity.player.attack.sweep")), class_3419.field_15248, 1.0F, 1.0F / (random.method_43057() * 0.5F + 1.0F) + power / 2.0F);
		return entityarrow;
	}

	public static VisionPlunderEntity shoot(class_1309 entity, class_1309 target) {
		VisionPlunderEntity entityarrow = new VisionPlunderEntity(ErModEntities.VISION_PLUNDER, entity, entity.method_73183(), null);
		double dx = target.method_23317() - entity.method_23317();
		// Aims 1.1 below the target's eye height. The arrow's own height is subtracted on the next
		// call.
		double dy = target.method_23318() + target.method_5751() - 1.1;
		double dz = target.method_23321() - entity.method_23321();
		// Adds 0.2 of lift per block of horizontal distance to arc the shot, for example 2 at a
		// 10-block range. The speed is 0.08 and the spread is 12.
		entityarrow.method_7485(dx, dy - entityarrow.method_23318() + Math.hypot(dx, dz) * 0.2F, dz, 0.08F, 12.0F);
		entityarrow.method_5803(true);
		entityarrow.method_7438(2.0);
		entityarrow.setKnockback(0);
		entityarrow.method_7439(false);
		entity.method_73183().method_8649(entityarrow);
		entity.method_73183().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_7923.field_41172.method_63535(class_2960.method_60654("entity.player.attack.sweep")), class_3419.field_15248, 1.0F, 1.0F / (class_5819.method_43047().method_43057() * 0.5F + 1.0F));
		return entityarrow;
	}
}
