// Stand-in for Minecraft's ServerWorld (intermediary class_3218): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_1928 gameRules = new class_1928();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) { super(key, false); this.server = server; }
    @Override public MinecraftServer method_8503() { return server; }
    public class_2995 method_14170() { return server.method_3845(); }
    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities); }
    public List<class_3222> method_18766(Predicate<? super class_3222> filter) { return method_8390(class_3222.class, null, filter); }
    @Override public List<class_3222> method_18456() { return method_18766(p -> true); }
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }
    public class_1928 method_64395() { return gameRules; }
    /**
     * Returns the requested count and only records the particle, while Minecraft returns how many
     * players it reached.
     */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return count;
    }
}
