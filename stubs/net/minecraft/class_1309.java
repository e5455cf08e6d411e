// Stand-in for Minecraft's LivingEntity (intermediary class_1309): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

/** A living entity: health from its max-health attribute, status effects that tick, equipment, damage and death. */
public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes = new class_5131();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    protected class_10630 equipment = new class_10630();
    private float health;
    private class_1282 recentDamageSource;
    private boolean usingItem, dead, jumping;
    private int stuckArrows, hurtCooldown;
    private float lastDamage;
    public float field_6212; // sidewaysSpeed
    public float field_6220; // prevBodyYaw
    public int field_6238; // playerHitTimer
    public float field_6241; // headYaw
    public float field_6250; // forwardSpeed
    public float field_6259; // prevHeadYaw
    public float field_6283; // bodyYaw

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = FabricDefaultAttributeRegistry.DEFAULTS.get(type);
        if (defaults != null) defaults.values.forEach((a, v) -> method_5996(a).method_6192(v));
        health = method_6063();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.instances.computeIfAbsent(attribute, a -> new class_1324(a.comp_349().defaultValue));
    }
    public double method_45325(class_6880<class_1320> attribute) { return method_5996(attribute).method_6194(); }
    public class_5131 method_6127() { return attributes; }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(method_6063(), health)); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public boolean method_29504() { return health <= 0; }
    @Override public boolean method_5805() { return super.method_5805() && !method_29504(); }

    public Collection<class_1293> method_6026() { return effects.values(); }
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }
    public boolean method_6049(class_1293 effect) { return true; }
    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }
    /** Adds the effect, or upgrades the one there to a higher amplifier or a longer duration. */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        if (!method_6049(effect)) return false;
        class_1293 old = effects.get(effect.method_5579());
        // A weaker effect is refused here even if it lasts longer; Minecraft keeps it as a hidden
        // effect that resumes when the stronger one ends.
        if (old != null && (old.method_5578() > effect.method_5578() || old.method_5578() == effect.method_5578() && old.method_5584() >= effect.method_5584())) return false;
        if (old != null) removeModifiers(old);
        effects.put(effect.method_5579(), effect);
        effect.method_5579().comp_349().modifiers.forEach((a, m) -> method_5996(a).method_55696(new class_1322(m.comp_2447(), m.comp_2449() * (effect.method_5578() + 1), m.comp_2450())));
        if (old == null) { effect.method_5579().comp_349().method_52520(this, effect.method_5578()); effect.method_5579().comp_349().method_58620(this, effect.method_5578()); }
        return true;
    }
    private void removeModifiers(class_1293 effect) { effect.method_5579().comp_349().modifiers.forEach((a, m) -> method_5996(a).method_6200(m.comp_2447())); }
    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 old = effects.remove(effect);
        if (old != null) removeModifiers(old);
        return old != null;
    }
    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        for (class_6880<class_1291> e : new ArrayList<>(effects.keySet())) method_6016(e);
        return any;
    }

    public boolean method_5679(class_3218 world, class_1282 source) { return method_5655(); }
    /**
     * Damage as the server deals it: refused while invulnerable or dead or when an ALLOW_DAMAGE listener says no; kills at zero health.
     * A hit within the first half of the 20-tick hurt cooldown takes only what exceeds the last hit, and none if it is no bigger.
     */
    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_5679(world, source) || method_29504() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        // The full amount is taken here: armour, enchantments, the resistance effect and
        // absorption reduce nothing, as they do in Minecraft.
        float taken = amount;
        if (hurtCooldown > 10) {
            if (amount <= lastDamage) return false;
            taken = amount - lastDamage;
        } else hurtCooldown = 20;
        lastDamage = amount;
        for (class_1293 e : new ArrayList<>(effects.values())) e.method_5579().comp_349().method_58614(world, this, e.method_5578(), source, taken);
        recentDamageSource = source;
        if (source.method_5529() instanceof class_1657) field_6238 = 100;
        method_6033(health - taken);
        if (method_29504() && !dead) method_6078(source);
        else ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, taken, false);
        return true;
    }
    public class_1282 method_6081() { return recentDamageSource; }
    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        // Non-players are removed at once here; Minecraft keeps a dead mob for a 20-tick death
        // animation and drops its loot and experience before removing it.
        if (!(this instanceof class_1657)) method_5650(class_5529.field_26998);
    }

    @Override public void method_5773() {
        super.method_5773();
        for (class_1293 e : new ArrayList<>(effects.values())) if (effects.get(e.method_5579()) == e && !e.tick(this)) method_6016(e.method_5579());
        if (field_6238 > 0) field_6238--;
        if (hurtCooldown > 0) hurtCooldown--;
    }

    public class_1799 method_6118(class_1304 slot) { return equipment.method_66659(slot); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.method_66660(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); }
    public void method_23667(class_1268 hand, boolean fromServerPlayer) { }
    public void method_6019(class_1268 hand) { usingItem = true; }
    public boolean method_6115() { return usingItem; }
    /**
     * Jump strength is added to the current upward speed here; Minecraft sets it to the larger of
     * the two and adds jump boost and a sprint push.
     */
    public void method_6043() { method_18799(method_18798().method_1031(0, method_45325(class_5134.field_47760), 0)); }
    public boolean method_70673() { return jumping; }
    public void method_6100(boolean jumping) { this.jumping = jumping; }
    public int method_6022() { return stuckArrows; }
    public void method_6097(int count) { stuckArrows = count; }
    public boolean method_6057(class_1297 other) { return true; }

    public boolean method_41330() { return false; }
    public boolean method_6054() { return true; }
    public boolean method_6071() { return false; }
    public int method_59923(class_3218 world, class_1297 attacker) { return 0; }
    public void method_23883(class_3218 world, class_1297 attacker) { }
    public void method_29499(class_1542 item) { }
    public class_1657 method_66280() { return field_6238 > 0 && recentDamageSource != null && recentDamageSource.method_5529() instanceof class_1657 p ? p : null; }
}
