// Stand-in for Minecraft's ProjectileEntity (intermediary class_1676): only the members this mod calls.
package net.minecraft;

import java.util.UUID;

/** A projectile: flies by its velocity and reports the first entity or solid block on its path. */
public abstract class class_1676 extends class_1297 {
    private UUID owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }
    public void method_7432(class_1297 owner) { this.owner = owner == null ? null : owner.method_5667(); }
    public class_1297 method_24921() { return owner == null ? null : method_73183().method_66347(owner); }
    /**
     * divergence is ignored here; Minecraft adds random spread scaled by it.
     */
    public void method_7485(double x, double y, double z, float power, float divergence) { method_18799(new class_243(x, y, z).method_1029().method_1021(power)); }
    protected void method_7454(class_3966 hit) { }
    protected void method_24920(class_3965 hit) { }
    @Override public void method_5773() {
        class_243 from = method_73189(), v = method_18798();
        class_1297 own = method_24921();
        for (class_1309 e : method_73183().method_8390(class_1309.class, method_5829().method_18804(v).method_1014(0.3), e -> e != own && e.method_5805())) {
            method_7454(new class_3966(e));
            if (method_31481()) return;
            break;
        }
        class_2338 next = class_2338.method_49638(from.method_1019(v));
        if (!method_73183().method_22347(next)) { method_24920(new class_3965(from.method_1019(v), class_2350.field_11036, next)); if (method_31481()) return; }
        super.method_5773();
    }
}
