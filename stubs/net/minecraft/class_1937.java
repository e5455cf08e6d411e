// Stand-in for Minecraft's World (intermediary class_1937): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 extends class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld")); // OVERWORLD
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether")); // NETHER
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_end")); // END
    public final class_5819 field_9229 = class_5819.method_43047(); // random
    private final class_5321<class_1937> key;
    private final boolean client;
    final class_5217 properties = new class_5217();
    private final class_8109 damageSources = new class_8109();
    long time, timeOfDay;

    protected class_1937(class_5321<class_1937> key, boolean client) { this.key = key; this.client = client; }
    public class_5321<class_1937> method_27983() { return key; }
    @Override public boolean method_8608() { return client; }
    public class_8109 method_48963() { return damageSources; }
    public long method_75260() { return time; }
    public long method_8532() { return timeOfDay; }
    public boolean method_8477(class_2338 pos) { return true; }
    public class_1297 method_8469(int id) { for (class_1297 e : entities) if (e.method_5628() == id) return e; return null; }
    public class_269 method_8428() { return method_8503().method_3845(); }
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); volumes.add(volume); }
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { sounds.add(sound); volumes.add(volume); }
    /** An explosion: damages the living entities within twice its power, less with distance. */
    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        // Unlike Minecraft's explosions, no blocks are broken and no knockback is applied; the
        // only effect is the damage below, and only on a server world.
        if (!(this instanceof class_3218 sw)) return;
        class_243 c = new class_243(x, y, z);
        class_1282 dmg = new class_1282(class_8111.field_42331, source, source);
        for (class_1309 e : method_18467(class_1309.class, new class_238(c, c).method_1014(power * 2)))
            e.method_64397(sw, dmg, (float) Math.max(0, (1 - e.method_73189().method_1022(c) / (power * 2)) * power * 7));
    }
    /** One tick of the level: time advances and every entity in it ticks. */
    public void tick() {
        time++; timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
    }

    public enum class_7867 {
        field_40890, field_40891; // NONE, TNT
    }
}
