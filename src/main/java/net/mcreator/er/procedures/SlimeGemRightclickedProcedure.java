/*
 * Fires a SlimeBally projectile along the user's look direction while the gem is not cooling down,
 * and starts a 150-tick cooldown first. initArrowProjectile sets the projectile's owner, damage 2
 * and flags. Its weapon stack from createArrowWeaponItemStack carries field_9121 at level 1 and no
 * field_9132, because the piercing argument is 0. The projectile starts 0.1 below the user's
 * method_23320 height and is launched at speed 1.0 with no spread.
 */
package net.mcreator.er.procedures;

import net.mcreator.er.entity.SlimeBallyEntity;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_7924;

public class SlimeGemRightclickedProcedure {
    public static boolean eventResult = true;

    public static void execute(class_1297 entity) {
        if (entity == null) return;

        // 1. CHECK COOLDOWN
        if (entity instanceof class_1657 player && player.method_7357().method_7904(new class_1799(ErModItems.SLIME_GEM))) {
            return;
        }

        // 2. ADD COOLDOWN (7.5 seconds = 150 ticks)
        if (entity instanceof class_1657 player) {
            // The cooldown is set on whichever side runs this, before the server-only spawn, so a
            // client-side call sets it too but spawns nothing.
            player.method_7357().method_62835(new class_1799(ErModItems.SLIME_GEM), 150);
        }

        // 3. SPAWN PROJECTILE
        class_1297 shootFrom = entity;
        class_1937 projectileLevel = shootFrom.method_73183();

        // The projectile exists only when this runs on the server.
        if (!projectileLevel.method_8608()) {
            // Create the arrow entity
            class_1676 entityToSpawn = initArrowProjectile(
                    new SlimeBallyEntity(ErModEntities.SLIME_BALLY, 0.0, 0.0, 0.0, projectileLevel,
                            createArrowWeaponItemStack(projectileLevel, 1, (byte) 0)),
                    entity, 2, true, false, true, class_1665.class_1666.field_7592
            );

            // Initialize position just below eye height
            entityToSpawn.method_5814(shootFrom.method_23317(), shootFrom.method_23320() - 0.1, shootFrom.method_23321());

            // Shoot logic
            entityToSpawn.method_7485(
                    shootFrom.method_5720().field_1352,
                    shootFrom.method_5720().field_1351,
                    shootFrom.method_5720().field_1350,
                    1.0f, // Speed
                    0.0f  // Inaccuracy (0 = perfect aim)
            );

            // Spawn into world
            projectileLevel.method_8649(entityToSpawn);
        }
    }

    /**
     * Applies the owner and the base damage, then each optional flag in turn, and writes the
     * pickup mode straight into field_7572. It returns the same instance so the caller can use it
     * inline.
     */
    private static class_1665 initArrowProjectile(class_1665 entityToSpawn, class_1297 shooter, float damage, boolean silent,
                                                    boolean fire, boolean particles, class_1665.class_1666 pickup) {
        entityToSpawn.method_7432(shooter);
        entityToSpawn.method_7438(damage);
        if (silent) {
            entityToSpawn.method_5803(true);
        }
        if (fire) {
            entityToSpawn.method_5639(100.0f);
        }
        if (particles) {
            entityToSpawn.method_7439(true);
        }
        entityToSpawn.field_7572 = pickup;

        return entityToSpawn;
    }

    private static class_1799 createArrowWeaponItemStack(class_1937 world, int knockback, byte piercing) {
        // Dummy stack to hold enchantments
        class_1799 weaponItemStack = new class_1799(class_1802.field_8107);
        // Each entry is looked up by key in the world's field_41265 registry; a level of 0 or less
        // leaves that entry out.
        if (knockback > 0)
            weaponItemStack.method_7978(
                    world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9121), knockback);
        if (piercing > 0)
            weaponItemStack.method_7978(
                    world.method_30349().method_30530(class_7924.field_41265).method_46747(class_1893.field_9132), piercing);

        return weaponItemStack;
    }
}
