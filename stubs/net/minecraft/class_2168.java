// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): only the members this mod calls.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/** Who runs a command: the server console (no entity) or a player, with a permission level. */
public class class_2168 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int level;

    public class_2168(MinecraftServer server, class_1297 entity, int level) { this.server = server; this.entity = entity; this.level = level; }
    public MinecraftServer method_9211() { return server; }
    public class_1297 method_9228() { return entity; }
    public Permissions method_75037() { return p -> level >= p.level(); }
    /**
     * broadcastToOps is ignored here; the game may also tell other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { send("chat: " + feedback.get().getString()); }
    public void method_9213(class_2561 message) { send("error: " + message.getString()); }
    private void send(String line) {
        if (entity instanceof class_3222 p) p.received.add(line); else server.consoleOutput.add(line);
    }

    /** What a source may do, asked by permission level. */
    public interface Permissions {
        boolean hasPermission(class_12099 level);
    }
}
