/*
 * A mob with 200 of field_23716, 0 of field_23719 and 1.0 of field_23718 that is bound to a player
 * by UUID: each server tick it copies that player's rotation, then either stands two blocks in
 * front of them or, when possessed, moves by the player's movement input while pinning the player
 * to its own position. Two tracked values, SUMMON_TICKS and POSSESSED, are read by
 * MahoragaRenderer; startSummon sets the counter to 1 and each tick advances it until it resets to
 * 0. The owner UUID is saved under "Owner" and read back, with an unparsable string clearing it.
 */
package net.mcreator.er.entity;

import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;

public class MahoragaEntity extends class_1308 {
    /**
     * Null means unowned, and then the tick skips rotation and movement; set by setOwner or loaded
     * from saved data.
     */
    private UUID ownerUUID;
    // Tracked data, so the client's copy (renderer, camera lock) sees what the server sets.
    private static final class_2940<Integer> SUMMON_TICKS = class_2945.method_12791(MahoragaEntity.class, class_2943.field_13327);
    /**
     * Switches the tick between follow mode and input-driven movement.
     */
    private static final class_2940<Boolean> POSSESSED = class_2945.method_12791(MahoragaEntity.class, class_2943.field_13323);

    public MahoragaEntity(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.method_5977(true);
        this.method_5684(true);
    }

    public static class_5132.class_5133 createAttributes() {
        // The field_23718 value of 1.0 also makes the d factor in HollowPurpleProjectileEntity's
        // knockback 0, so its push does nothing here.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 200)
                .method_26868(class_5134.field_23719, 0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Defaults are counter 0, meaning not summoning, and not possessed; both keys must be
        // registered here before startSummon or setPossessed can write them.
        builder.method_56912(SUMMON_TICKS, 0).method_56912(POSSESSED, false);
    }

    @Override
    protected void method_5959() {
        // No goals needed - movement and possession are handled in tick()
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
    public boolean method_5679(class_3218 level, class_1282 source) {
        // Returns false only for sources carrying the field_42242 tag.
        return !source.method_48789(class_8103.field_42242);
    }

    public void kill() {
        // Calls method_5650 with field_26998; no damage source is involved.
        this.method_5650(class_1297.class_5529.field_26998);
    }

    @Override
    public void method_5652(class_11372 output) {
        super.method_5652(output);
        // An unowned entity writes no Owner key.
        if (ownerUUID != null) {
            output.method_71469("Owner", ownerUUID.toString());
        }
    }

    @Override
    public void method_5749(class_11368 input) {
        super.method_5749(input);
        // The null default means a missing key leaves ownerUUID unchanged, while a malformed
        // string sets it to null.
        String uuidStr = input.method_71428("Owner", null);
        if (uuidStr != null) {
            try {
                this.ownerUUID = UUID.fromString(uuidStr);
            } catch (IllegalArgumentException e) {
                this.ownerUUID = null;
            }
        }
    }

    public void setOwner(UUID uuid) {
        this.ownerUUID = uuid;
    }

    public UUID getOwnerUUID() {
        return this.ownerUUID;
    }

    public void startSummon() {
        // Counts up from 1 on every tick until the summon animation has played out.
        this.field_6011.method_12778(SUMMON_TICKS, 1);
    }

    /**
     * True for any positive counter, that is from startSummon until the tick wraps it back to 0.
     */
    public boolean isSummoning() {
        return this.field_6011.method_12789(SUMMON_TICKS) > 0;
    }

    public void setPossessed(boolean possessed) {
        this.field_6011.method_12778(POSSESSED, possessed);
    }

    public boolean isPossessed() {
        return this.field_6011.method_12789(POSSESSED);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.isSummoning()) {
            // Starting at 1, the counter reaches 239 after 238 ticks; the next tick computes 240
            // and writes 0.
            int summonTicks = this.field_6011.method_12789(SUMMON_TICKS) + 1;
            // The summon animation lasts 11.9167 s, under 239 ticks; past that the count goes back
            // to 0, which ends the summon state.
            this.field_6011.method_12778(SUMMON_TICKS, summonTicks > 239 ? 0 : summonTicks);
        }

        // Sync position to owner
        if (this.ownerUUID != null && this.method_73183() instanceof class_3218 serverLevel) {
            // The owner is looked up by UUID in the server level each tick; an absent or dead
            // owner leaves the entity untouched.
            class_1657 owner = serverLevel.method_18470(this.ownerUUID);
            if (owner != null && owner.method_5805()) {
                // Always sync rotation to owner
                this.method_36456(owner.method_36454());
                this.method_36457(owner.method_36455());
                // The previous-tick and head fields get the same values, so old and new angles
                // never differ.
                this.field_5982 = owner.method_36454();
                this.field_6004 = owner.method_36455();
                this.field_6283 = owner.method_36454();
                this.field_6241 = owner.method_5791();
                this.field_6220 = owner.method_36454();
                this.field_6259 = owner.method_5791();

                if (this.isPossessed()) {
                    // Read player movement input
                    float forwardMove = owner.field_6250;
                    float strafeMove = owner.field_6212;
                    float moveSpeed = 0.3f;

                    // Convert input to velocity
                    double moveX = this.method_18798().field_1352;
                    double moveZ = this.method_18798().field_1350;

                    // With no input, horizontal speed halves each tick, e.g. 0.3 then 0.15 then
                    // 0.075.
                    if (forwardMove == 0 && strafeMove == 0) {
                        // No input - decelerate
                        moveX *= 0.5;
                        moveZ *= 0.5;
                    } else {
                        float yRotRad = owner.method_36454() * ((float) Math.PI / 180F);
                        float sin = class_3532.method_15374(yRotRad);
                        float cos = class_3532.method_15362(yRotRad);
                        // Input is rotated by the owner's yaw and scaled by 0.3; at yaw 0 with
                        // forward 1 and no strafe, moveX is 0 and moveZ 0.3.
                        moveX = (strafeMove * cos - forwardMove * sin) * moveSpeed;
                        moveZ = (forwardMove * cos + strafeMove * sin) * moveSpeed;
                    }

                    // Gravity
                    double moveY = this.method_18798().field_1351;
                    // Subtracts 0.08 only when airborne, then multiplies by 0.98 either way; from
                    // rest in the air that gives -0.0784.
                    if (!this.method_24828()) {
                        moveY -= 0.08;
                    }
                    moveY *= 0.98;

                    // Jump if player is jumping
                    if (owner.method_70673() && this.method_24828()) {
                        moveY = 0.42;
                    }

                    this.method_18800(moveX, moveY, moveZ);
                    // method_5784 moves the entity by the velocity just set, before the owner is
                    // placed.
                    this.method_5784(class_1313.field_6308, this.method_18798());

                    // Keep player at mahoraga position too
                    owner.field_5960 = true;
                    owner.method_5859(this.method_23317(), this.method_23318(), this.method_23321());
                    owner.field_6017 = 0;
                    owner.method_18800(0, 0, 0);
                } else {
                    // Follow mode - stay in front of the owner
                    float yRotRad = owner.method_36454() * ((float) Math.PI / 180F);
                    // At yaw 0 the offset is (0, 2) and at yaw 90 about (-2, 0), at the owner's
                    // height, applied with method_5814 every tick.
                    double offsetX = -Math.sin(yRotRad) * 2.0;
                    double offsetZ = Math.cos(yRotRad) * 2.0;
                    this.method_5814(owner.method_23317() + offsetX, owner.method_23318(), owner.method_23321() + offsetZ);
                }
            }
        }
    }
}
