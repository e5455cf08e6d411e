// Stand-in for Minecraft's Entity (intermediary class_1297): only the members this mod calls.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** An entity: id, UUID, position, velocity, rotation, tags; it moves by its velocity each tick. */
public abstract class class_1297 implements class_9015 {
    private static int nextId = 1;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private final Set<String> commandTags = new HashSet<>();
    private class_5529 removalReason;
    private boolean invulnerable, onGround, noGravity, silent, sneaking, sprinting;
    private int fireTicks;
    private class_238 box;
    public boolean field_5960; // noClip
    public float field_5982; // prevYaw
    public float field_6004; // prevPitch
    public int field_6012; // age
    public double field_6017; // fallDistance
    public boolean field_6037; // velocityModified
    protected final class_2945 field_6011; // dataTracker

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type; this.world = world;
        class_2945.class_9222 tracked = new class_2945.class_9222(this);
        method_5693(tracked);
        field_6011 = tracked.method_56911();
    }
    protected void method_5693(class_2945.class_9222 builder) { } // initDataTracker
    public class_2945 method_5841() { return field_6011; } // getDataTracker

    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; } // setId
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public String method_5845() { return uuid.toString(); }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_73183() { return world; }
    public void setWorld(class_1937 world) { this.world = world; }
    public class_8109 method_48923() { return world.method_48963(); }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public float method_17682() { return type == null ? 1.8f : type.height; }
    public float method_17681() { return type == null ? 0.6f : type.width; }
    public float method_5751() { return method_17682() * 0.85f; }
    public double method_23320() { return y + method_5751(); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; box = null; }
    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }
    public void method_29495(class_243 p) { method_5814(p.field_1352, p.field_1351, p.field_1350); }
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        if (world != this.world) { this.world.removeEntity(this); this.world = world; world.method_8649(this); }
        method_5814(x, y, z); method_36456(yaw); method_36457(pitch);
        return true;
    }
    public class_238 method_5829() {
        if (box == null) { float w = method_17681() / 2; box = new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w); }
        return box;
    }
    public void method_5857(class_238 box) { this.box = box; }
    public double method_5858(class_1297 o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    public float method_5739(class_1297 o) { return (float) Math.sqrt(method_5858(o)); }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_5791() { return yaw; }
    /**
     * tickDelta is ignored here and the current rotation is used; Minecraft interpolates between
     * the previous and current pitch and yaw when tickDelta is below 1.
     */
    public class_243 method_5828(float tickDelta) { return method_5720(); }
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    /**
     * includeFluids and tickDelta are ignored here, so the fluid mode is fixed and the current eye
     * position is used; Minecraft picks the fluid mode from includeFluids and interpolates.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 from = method_33571();
        return world.method_17742(new class_3959(from, from.method_1019(method_5720().method_1021(maxDistance)), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
    }

    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5740() { return noGravity; }
    public void method_5803(boolean silent) { this.silent = silent; }
    public boolean method_5655() { return invulnerable; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public void method_20803(int ticks) { fireTicks = ticks; }
    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); }
    public void method_5646() { fireTicks = 0; }
    public boolean method_5809() { return fireTicks > 0; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; } // setSprinting: the player's input
    /** isSwimming: sprinting with the eyes in water. */
    public boolean method_5681() { return sprinting && world.method_8320(class_2338.method_49637(x, method_23320(), z)).method_27852(class_2246.field_10382); }
    /** isTouchingWater: a water block overlaps the bounding box. */
    public boolean method_5799() {
        // Only a block that is water itself counts, so a waterlogged block gives false; Minecraft
        // tests the fluid state of each overlapped block.
        class_238 b = method_5829();
        for (int bx = (int) Math.floor(b.field_1323); bx <= Math.floor(b.field_1320 - 1e-3); bx++)
            for (int by = (int) Math.floor(b.field_1322); by <= Math.floor(b.field_1325 - 1e-3); by++)
                for (int bz = (int) Math.floor(b.field_1321); bz <= Math.floor(b.field_1324 - 1e-3); bz++)
                    if (world.method_8320(new class_2338(bx, by, bz)).method_27852(class_2246.field_10382)) return true;
        return false;
    }
    public boolean method_5675() { return true; }
    public boolean method_5810() { return false; }
    public boolean method_30948(class_1297 other) { return false; }
    public boolean method_5727(double x, double y, double z) { return true; }
    /**
     * The multiplier scales the velocity at once here; Minecraft stores it for the next move and
     * also resets fall distance.
     */
    public void method_5844(class_2680 state, class_243 multiplier) { velocity = velocity.method_18805(multiplier.field_1352, multiplier.field_1351, multiplier.field_1350); }

    public Set<String> method_5752() { return commandTags; }
    /**
     * There is no cap here; Minecraft refuses a new tag once 1024 are held.
     */
    public boolean method_5780(String tag) { return commandTags.add(tag); }
    public boolean method_5738(String tag) { return commandTags.remove(tag); }
    @Override public String method_5820() { return uuid.toString(); }
    public class_2561 method_5477() { return class_2561.method_43471(type == null ? "entity" : "entity." + class_7923.field_41177.method_10221(type).toString().replace(':', '.')); }
    @Override public class_2561 method_5476() { return method_5477(); }

    public boolean method_5805() { return !method_31481(); }
    public boolean method_31481() { return removalReason != null; }
    public void method_5650(class_5529 reason) { if (removalReason == null) { removalReason = reason; world.removeEntity(this); } }
    public void method_31472() { method_5650(class_5529.field_26999); }

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    public void method_64419(class_1282 source, float amount) { if (world instanceof class_3218 sw) method_64397(sw, source, amount); }
    public boolean method_5747(double fallDistance, float multiplier, class_1282 source) { return false; }
    public void method_5783(class_3414 sound, float volume, float pitch) { if (!silent) world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch); }

    /** One tick: remember the rotation, fall under gravity, move by the velocity. */
    public void method_5773() {
        field_6012++;
        field_5982 = yaw; field_6004 = pitch;
        if (fireTicks > 0) fireTicks--;
        // No drag or ground friction follows, so horizontal speed never decays here, unlike
        // Minecraft.
        if (!noGravity && !onGround) velocity = velocity.method_1031(0, -0.08, 0);
        method_5784(class_1313.field_6308, velocity);
    }
    public void method_5784(class_1313 type, class_243 movement) {
        if (movement.method_1027() == 0) return;
        double ny = y + movement.field_1351;
        // Only downward moves are checked, and only against the block at the new feet position,
        // snapping onto its top; Minecraft collides the whole box on every axis.
        if (!field_5960 && movement.field_1351 < 0 && world.isSolid(class_2338.method_49637(x, ny, z))) {
            field_6017 = 0; onGround = true; velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
            ny = Math.floor(ny) + 1;
        } else if (movement.field_1351 != 0) {
            onGround = false;
            if (movement.field_1351 < 0) field_6017 -= movement.field_1351;
        }
        method_5814(x + movement.field_1352, ny, z + movement.field_1350);
    }

    /**
     * Saving and loading do nothing here; Minecraft writes and reads position, motion, rotation,
     * UUID, tags and more.
     */
    public void method_5652(class_11372 view) { }
    public void method_5749(class_11368 view) { }

    public enum class_5529 {
        field_26998, field_26999, field_27001; // KILLED, DISCARDED, CHANGED_DIMENSION
    }
}
