// Stand-in for Minecraft's Particle (intermediary class_703): only the members this mod calls.
package net.minecraft;

/** A particle: position, velocity, gravity and an age that ends it at maxAge. Nothing is drawn. */
public abstract class class_703 {
    protected final class_638 world;
    public double x, y, z, prevX, prevY, prevZ;
    public double field_3852, field_3869, field_3850; // velocityX, velocityY, velocityZ
    public float field_3844; // gravityStrength: blocks per tick squared, in units of 0.04
    public int field_3866; // age
    public int field_3847 = 20; // maxAge
    public boolean field_3862 = true; // collidesWithWorld (no blocks are collided with here)
    public float spacingXZ = 0.6f, spacingY = 1.8f;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        this.x = prevX = x; this.y = prevY = y; this.z = prevZ = z;
    }
    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        field_3852 = vx; field_3869 = vy; field_3850 = vz;
    }

    /** Ages the particle (ending it when the age reaches maxAge), then applies gravity and moves it. */
    public void method_3070() { // tick
        prevX = x; prevY = y; prevZ = z;
        // Ends one tick earlier than Minecraft, which compares before incrementing.
        if (++field_3866 >= field_3847) { method_3085(); return; }
        field_3869 -= 0.04 * field_3844;
        // No drag, unlike Minecraft.
        x += field_3852; y += field_3869; z += field_3850;
    }
    public void method_3080(float spacingXZ, float spacingY) { this.spacingXZ = spacingXZ; this.spacingY = spacingY; } // setBoundingBoxSpacing
    public void method_3085() { dead = true; } // markDead
    public boolean isAlive() { return !dead; }
}
