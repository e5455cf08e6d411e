// Stand-in for Minecraft's WorldAccess (intermediary class_1936): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

/** A level: its entities, the blocks set in it over a flat floor of bedrock below y = 0, and what was played and shown in it. */
public abstract class class_1936 {
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    /** Sounds (with their volumes) and particles the mod's code asked for, in order, for checks. */
    public final List<Object> sounds = new ArrayList<>(), particles = new ArrayList<>();
    public final List<Float> volumes = new ArrayList<>();

    public abstract MinecraftServer method_8503();
    public abstract boolean method_8608();
    /**
     * Every position counts as loaded here, whatever chunks Minecraft would have in memory.
     */
    public boolean method_22340(class_2338 pos) { return true; }
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos);
        return s != null ? s : (pos.method_10264() < 0 ? class_2246.field_9987 : class_2246.field_10124).method_9564();
    }
    boolean isSolid(class_2338 pos) { return !method_8320(pos).method_26215(); }
    public boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
    /**
     * Flags are ignored and the call always succeeds, so there are none of Minecraft's neighbour
     * updates, client syncs or no-change returns.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { blocks.put(pos, state); return true; }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    /**
     * The drop flag is ignored, so no items ever drop, unlike Minecraft.
     */
    public boolean method_22352(class_2338 pos, boolean drop) { return !method_22347(pos) && method_8652(pos, class_2246.field_10124.method_9564(), 3); }
    /**
     * Every position reports plains, whatever the terrain.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) { return class_1972.PLAINS; }
    public class_5455 method_30349() { return class_5455.INSTANCE; }
    public class_3965 method_17742(class_3959 context) { return context.raycast(this); }
    public void method_20290(int event, class_2338 pos, int data) { }
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); volumes.add(volume); }
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(particle); }
    public class_5217 method_8401() { return ((class_1937) this).properties; }

    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) return false;
        entity.setWorld((class_1937) this);
        return entities.add(entity);
    }
    void removeEntity(class_1297 entity) { entities.remove(entity); }
    public class_1297 method_66347(UUID uuid) { for (class_1297 e : entities) if (e.method_5667().equals(uuid)) return e; return null; }
    public class_1657 method_18470(UUID uuid) { return method_66347(uuid) instanceof class_1657 p ? p : null; }
    public List<? extends class_1657> method_18456() { return method_8390(class_1657.class, null, e -> true); }
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities))
            if (type.isInstance(e) && (box == null || e.method_5829().method_994(box)) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, class_1297::method_5805); }
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> filter) { return method_8390(class_1297.class, box, e -> e != except && filter.test(e)); }
    public List<class_1297> method_8335(class_1297 except, class_238 box) { return method_8333(except, box, e -> true); }
}
