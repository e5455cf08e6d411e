// Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665): only the members this mod calls.
package net.minecraft;

/**
 * The critical flag never adds damage in this stub, unlike Minecraft, which adds a random bonus to
 * critical hits.
 */
public abstract class class_1665 extends class_1676 {
    private double damage = 2;
    private boolean inGround, critical;
    private final class_1799 stack;
    public class_1666 field_7572 = class_1666.field_7592; // pickupType

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); stack = method_57314(); }
    /**
     * Stack and weapon are ignored here; Minecraft stores the stack.
     */
    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, world); method_5814(x, y, z);
    }
    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world, stack, weapon); method_7432(owner);
    }
    protected class_1799 method_57314() { return class_1799.field_8037; }
    public void method_7438(double damage) { this.damage = damage; }
    public void method_7439(boolean critical) { this.critical = critical; }
    public boolean method_65059() { return inGround; }
    protected void method_7450(class_1309 target) { }
    protected void method_59957(class_1309 target, class_1282 source) { }
    /** Deals damage scaled by speed, knocks back, then the projectile is gone. */
    @Override protected void method_7454(class_3966 hit) {
        if (!(hit.method_17782() instanceof class_1309 target) || !(method_73183() instanceof class_3218 sw)) return;
        class_1282 source = new class_1282(class_8111.field_42360, this, method_24921());
        if (target.method_64397(sw, source, (float) Math.ceil(method_18798().method_1033() * damage))) {
            method_59957(target, source);
            method_7450(target);
        }
        method_31472();
    }
    @Override protected void method_24920(class_3965 hit) { inGround = true; method_18799(class_243.field_1353); }
    @Override public void method_5773() { if (!inGround) super.method_5773(); else field_6012++; }

    public enum class_1666 {
        field_7592, field_7593; // DISALLOWED, ALLOWED
    }
}
