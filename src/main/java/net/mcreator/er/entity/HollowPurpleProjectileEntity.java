/*
 * A projectile that leaves a shooter, damages living things it strikes, and on striking a block
 * breaks a small box of blocks around the hit point unless the shooter has the IN_DOMAIN effect.
 * The shoot overloads build the entity, aim it, set damage and knockback, add it to the world and
 * play the er:hamoncharge sound; the shorter ones pass defaults into the six-argument one. Each
 * server tick it adds up distance through lastTickPos and calls method_31472 past MAX_RANGE, emits
 * two particle bursts, and also calls method_31472 when the owner reports method_31481 or when
 * method_65059 is true. The knockback field replaces the inherited push in method_59957.
 */
package net.mcreator.er.entity;

import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.init.ErModBlocks;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.class_11978;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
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

public class HollowPurpleProjectileEntity extends class_1665 implements class_3856 {
    /**
     * One shared stack is returned by method_7495 and handed to the superclass constructors, while
     * method_57314 builds a new stack on each call.
     */
    public static final class_1799 PROJECTILE_ITEM = new class_1799(ErModItems.HOLLOW);
    /**
     * Read by method_59957, where 0 or less falls back to the inherited behaviour; set from the
     * weapon's enchantment level in the constructors or directly by shoot.
     */
    private int knockback = 0;
    /**
     * Sums straight-line steps between tick positions, so a curved flight counts its path length,
     * not its net displacement.
     */
    private double distanceTraveled = 0;
    /**
     * Null until the first server tick, which only seeds it, so distance starts adding up on the
     * second tick.
     */
    private class_243 lastTickPos;
    /**
     * Compared with distanceTraveled on each server tick; a flight of more than 50 blocks calls
     * method_31472.
     */
    private static final double MAX_RANGE = 50.0;

    public HollowPurpleProjectileEntity(class_1299<? extends HollowPurpleProjectileEntity> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    public HollowPurpleProjectileEntity(class_1299<? extends HollowPurpleProjectileEntity> type, double x, double y,
            double z, class_1937 world, @Nullable class_1799 firedFromWeapon) {
        super(type, x, y, z, world, PROJECTILE_ITEM, firedFromWeapon);
        method_5875(true);
        // With no weapon stack knockback stays 0; with one, it takes the level that method_8225
        // reports for the class_1893.field_9121 entry looked up in the world's registry.
        if (firedFromWeapon != null) {
            setKnockback(class_1890.method_8225(
                    world.method_30349().method_30530(class_7924.field_41265)
                            .method_46747(class_1893.field_9121),
                    firedFromWeapon));
        }
    }

    public HollowPurpleProjectileEntity(class_1299<? extends HollowPurpleProjectileEntity> type, class_1309 entity,
            class_1937 world, @Nullable class_1799 firedFromWeapon) {
        // Same weapon-based knockback setup as the position constructor; both shoot methods pass
        // null here, so their knockback comes only from setKnockback.
        super(type, entity, world, PROJECTILE_ITEM, firedFromWeapon);
        method_5875(true);
        if (firedFromWeapon != null) {
            setKnockback(class_1890.method_8225(
                    world.method_30349().method_30530(class_7924.field_41265)
                            .method_46747(class_1893.field_9121),
                    firedFromWeapon));
        }
    }

    @Override
    public class_1799 method_7495() {
        return PROJECTILE_ITEM;
    }

    @Override
    protected class_1799 method_57314() {
        return new class_1799(ErModItems.HOLLOW);
    }

    @Override
    protected void method_7450(class_1309 entity) {
        super.method_7450(entity);
        // Runs after the superclass, so the inherited handling sees the old method_6022 count
        // before it is lowered by one.
        entity.method_6097(entity.method_6022() - 1);
    }

    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }

    @Override
    protected void method_59957(class_1309 livingEntity, class_1282 damageSource) {
        // A positive knockback replaces the inherited push entirely; the superclass runs only when
        // knockback is 0 or less.
        if (this.knockback > 0) {
            // d scales the push by one minus the field_23718 attribute, clamped at 0; a value of
            // 1.0, as MahoragaEntity registers, or more cancels it.
            double d = Math.max(0, 1 - livingEntity.method_45325(class_5134.field_23718));
            // Horizontal direction of travel, normalised, times knockback × 0.6 × d; e.g.
            // knockback 2 and d 1 give a push of length 1.2.
            class_243 vec3 = this.method_18798().method_18805(1, 0, 1).method_1029().method_1021(this.knockback * 0.6 * d);
            // Skips a zero vector, which comes from d being 0 or from motion with no horizontal
            // part.
            if (vec3.method_1027() > 0) {
                // Pushes along x and z with a fixed vertical part of 0.1.
                livingEntity.method_5762(vec3.field_1352, 0.1, vec3.field_1350);
            }
        } else {
            super.method_59957(livingEntity, damageSource);
        }
    }

    /**
     * Replaces the inherited entity-hit handling without calling super: only living targets
     * passing method_5805 are affected, each getting method_64419 with 40 and a source from
     * method_48923().method_48831().
     */
    @Override
    public void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        if (entity instanceof class_1309 livingEntity) {
            if (livingEntity.method_5805()) {
                livingEntity.method_64419(this.method_48923().method_48831(), 40);
                // Checked right after the hit, so the advancement goes only to a server-player
                // owner when method_29504 is true at that moment.
                if (livingEntity.method_29504()) {
                    class_1297 owner = this.method_24921();
                    if (owner instanceof class_3222 sp) {
                        ErAdvancements.grantHollowPurpleKill(sp);
                    }
                }
            }
        }
    }

    @Override
    public void method_24920(class_3965 blockHitResult) {
        // A living owner with IN_DOMAIN makes block hits break nothing.
        class_1297 owner = this.method_24921();
        if (owner instanceof class_1309 livingOwner) {
            if (livingOwner.method_6059(ErModMobEffects.IN_DOMAIN))
                return;
        }
        class_2338 center = blockHitResult.method_17777();

        // The loops cover y -1..1 and x, z -2..1, a 4×3×4 box of 48 positions shifted toward
        // negative x and z; a hit at (10,64,10) spans x 8..11, y 63..65, z 8..11.
        for (int y = -1; y <= 1; y++) {
            for (int x = -2; x <= 1; x++) {
                for (int z = -2; z <= 1; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = this.method_73183().method_8320(pos);

                    // Each position is tested on its own, and method_22352 is called with true
                    // only for those canBreakBlock accepts.
                    if (canBreakBlock(state)) {
                        this.method_73183().method_22352(pos, true);
                    }
                }
            }
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The rest runs only on a server level; other copies stop after the inherited tick.
        if (!(method_73183() instanceof class_3218 serverLevel))
            return;

        class_1297 owner = method_24921();
        // An owner reporting method_31481 ends the projectile at once, before range checks or
        // particles.
        if (owner != null && owner.method_31481()) {
            method_31472();
            return;
        }

        if (lastTickPos == null) {
            lastTickPos = this.method_73189();
        } else {
            // Adds the step from last tick's position, then moves the marker; at 0.6 per tick the
            // total passes 50 after about 84 ticks of travel.
            distanceTraveled += this.method_73189().method_1022(lastTickPos);
            lastTickPos = this.method_73189();
        }

        // Strictly greater, so a flight of exactly 50 goes on.
        if (distanceTraveled > MAX_RANGE) {
            method_31472();
            return;
        }

        // Two bursts at the current position each server tick: 2 particles with spread 0.2 and
        // speed 0.01, then 3 of field_11207 with spread 0.3 and speed 0.02.
        serverLevel.method_65096(
                class_11978.method_74410(class_2398.field_11216, 0.0f),
                this.method_23317(), this.method_23318(), this.method_23321(),
                2, 0.20, 0.20, 0.20, 0.01);

        serverLevel.method_65096(
                class_2398.field_11207,
                this.method_23317(), this.method_23318(), this.method_23321(),
                3, 0.3, 0.3, 0.3, 0.02);

        // Tested after the particles, so the final position still gets its burst.
        if (this.method_65059()) {
            method_31472();
        }
    }

    /**
     * True only for states where method_26215 is false that match none of the listed vanilla
     * blocks or the three mod domain blocks, so those structures survive the blast.
     */
    private boolean canBreakBlock(class_2680 state) {

        return !state.method_26215() &&
                !state.method_27852(class_2246.field_10540) &&
                !state.method_27852(class_2246.field_9987) &&
                !state.method_27852(class_2246.field_10027) &&
                !state.method_27852(class_2246.field_10398) &&
                !state.method_27852(class_2246.field_10613) &&
                !state.method_27852(class_2246.field_10081) &&
                !state.method_27852(class_2246.field_10443) &&
                !state.method_27852(class_2246.field_10485) &&
                !state.method_27852(class_2246.field_10337) &&
                !state.method_27852(class_2246.field_10472) &&
                !state.method_27852(class_2246.field_10382) &&
                !state.method_27852(class_2246.field_10164) &&
                !state.method_27852(class_2246.field_10422) &&
                !state.method_27852(ErModBlocks.DOMAIN_BLOCK) &&
                !state.method_27852(ErModBlocks.INFINITYVOID_BLOCK) &&
                !state.method_27852(ErModBlocks.HAKARIDOMAIN_BLOCK);
    }

    /**
     * Default power 0.3 with no damage or knockback.
     */
    public static HollowPurpleProjectileEntity shoot(class_1937 world, class_1309 entity, class_5819 source) {
        return shoot(world, entity, source, 0.3f, 0, 0);
    }

    /**
     * pullingPower scales the base 0.3; e.g. 1.0 gives power 0.3, which becomes 0.6 after the
     * doubling in method_7485.
     */
    public static HollowPurpleProjectileEntity shoot(class_1937 world, class_1309 entity, class_5819 source, float pullingPower) {
        return shoot(world, entity, source, pullingPower * 0.3f, 0, 0);
    }

    public static HollowPurpleProjectileEntity shoot(class_1937 world, class_1309 entity, class_5819 random, float power, double damage, int knockback) {
        HollowPurpleProjectileEntity entityarrow = new HollowPurpleProjectileEntity(
                ErModEntities.HOLLOW_PURPLE_PROJECTILE, entity, world, null);

        // Aims along the shooter's method_5828(1) vector, passing power × 2 and 0 as the last two
        // arguments.
        entityarrow.method_7485(entity.method_5828(1).field_1352, entity.method_5828(1).field_1351, entity.method_5828(1).field_1350, power * 2,
                0);
        entityarrow.method_5803(true);
        entityarrow.method_7439(true);
        entityarrow.method_7438(damage);
        entityarrow.setKnockback(knockback);
        // Sets the shot on fire for 100 seconds.
        entityarrow.method_5639(100);

        world.method_8649(entityarrow);
        // Pitch is 1/(r × 0.5 + 1) plus power/2 for r from method_43057; e.g. r 0.5 and power 0.3
        // give 0.8 + 0.15 = 0.95.
        world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_7923.field_41172.method_63535(class_2960.method_60654("er:hamoncharge")), class_3419.field_15248,
                1, 1f / (random.method_43057() * 0.5f + 1) + (power / 2));
        return entityarrow;
    }

    /**
     * Targeted variant: fixed 0.6 and 12 for the last aim arguments, zero damage and knockback,
     * and the shooter's own level for spawning and sound.
     */
    public static HollowPurpleProjectileEntity shoot(class_1309 entity, class_1309 target) {
        HollowPurpleProjectileEntity entityarrow = new HollowPurpleProjectileEntity(
                ErModEntities.HOLLOW_PURPLE_PROJECTILE, entity, entity.method_73183(), null);

        double dx = target.method_23317() - entity.method_23317();
        // dy is an absolute height; the projectile's own y is subtracted in the call below, and
        // hypot(dx, dz) × 0.2 raises the aim with distance, e.g. 10 blocks away adds 2.
        double dy = target.method_23318() + target.method_5751() - 1.1;
        double dz = target.method_23321() - entity.method_23321();
        entityarrow.method_7485(dx, dy - entityarrow.method_23318() + Math.hypot(dx, dz) * 0.2f, dz, 0.6f, 12.0f);
        entityarrow.method_5803(true);
        entityarrow.method_7438(0);
        entityarrow.setKnockback(0);
        entityarrow.method_7439(true);
        entityarrow.method_5639(100);

        entity.method_73183().method_8649(entityarrow);
        // Takes a fresh class_5819 from method_43047 since none is passed, and the pitch has no
        // power term.
        entity.method_73183().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_7923.field_41172.method_63535(class_2960.method_60654("er:hamoncharge")), class_3419.field_15248,
                1, 1f / (class_5819.method_43047().method_43057() * 0.5f + 1));
        return entityarrow;
    }
}
