// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): only the members this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** A player: profile, inventory, ender chest, screen handler, cooldowns, experience. */
public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory;
    private final class_1730 enderChest = new class_1730();
    private final class_1796 cooldowns = new class_1796();
    private final class_1656 abilities = new class_1656();
    private final class_1702 hunger = new class_1702();
    public final class_1703 field_7498; // playerScreenHandler
    public class_1703 field_7512; // currentScreenHandler
    public int field_7520; // experienceLevel
    public int field_7495; // totalExperience

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        method_5826(profile.id());
        inventory = new class_1661(this);
        equipment = inventory.field_56552;
        field_7498 = field_7512 = new class_1723(inventory);
    }
    public GameProfile method_7334() { return profile; }
    @Override public String method_5820() { return profile.name(); }
    @Override public class_2561 method_5477() { return class_2561.method_43470(profile.name()); }
    public class_1661 method_31548() { return inventory; }
    public class_1730 method_7274() { return enderChest; }
    public class_1796 method_7357() { return cooldowns; }
    public class_1656 method_31549() { return abilities; }
    public class_1702 method_7344() { return hunger; }
    public void method_7355() { }
    public boolean method_68878() { return false; }
    @Override public class_1799 method_6047() { return inventory.method_7391(); }
    @Override public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack); else super.method_6122(hand, stack);
    }
    @Override public class_1799 method_6118(class_1304 slot) { return slot == class_1304.field_6173 ? method_6047() : super.method_6118(slot); }
    /**
     * Unlike Minecraft, this only raises the total; level and progress never change.
     */
    public void method_7255(int amount) { field_7495 += amount; }
    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }
    public abstract void method_7353(class_2561 message, boolean overlay);
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) { return method_7329(stack, false, retainOwnership); }
    /** Throws the stack into the world as an item entity at the player's eyes. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // throwRandomly is ignored and no velocity is given, unlike Minecraft, which throws the
        // item.
        class_1542 item = new class_1542(method_73183(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        if (retainOwnership) item.method_48349(method_5667());
        method_73183().method_8649(item);
        return item;
    }
    /** One tick: only a spectator passes through blocks, cooldowns count down and, on the server, every carried stack gets its inventory tick. */
    @Override public void method_5773() {
        field_5960 = method_68878();
        super.method_5773();
        cooldowns.tick();
        if (!(method_73183() instanceof class_3218 world)) return;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 s = inventory.method_5438(i);
            if (!s.method_7960()) s.method_7909().method_7888(s, world, this, i == inventory.field_7545 ? class_1304.field_6173 : i >= 36 ? class_1661.EQUIPMENT[i - 36] : null);
        }
    }
    /** A melee hit with the held stack: attack damage from the attributes, then the item's postHit. */
    public void method_7324(class_1297 target) {
        if (!(method_73183() instanceof class_3218 world)) return;
        class_1799 held = method_6047();
        // Only base attack damage: no cooldown scaling, criticals, sweep or knockback, unlike
        // Minecraft.
        if (target.method_64397(world, method_48923().method_48802(this), (float) method_45325(class_5134.field_23721)) && target instanceof class_1309 living)
            held.method_7909().method_7873(held, living, this);
    }
}
