// Stand-in for Minecraft's MinecraftServer: a single-player server with its levels, players, scoreboard, commands and ticks.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final Path saveDir;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2995 scoreboard = new class_2995();
    private final class_2170 commandManager = new class_2170();
    private final class_2989 advancements = new class_2989();
    private int ticks;
    /** What the console was sent. */
    public final List<String> consoleOutput = new ArrayList<>();

    /** A server saving to the given folder, with the overworld, the nether, the end and a level for each dimension in the mods' data. */
    public MinecraftServer(Path saveDir) {
        this.saveDir = saveDir;
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) worlds.put(key, new class_3218(this, key));
        try {
            var roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                var url = roots.nextElement();
                // Only folder resources are read, so dimension files inside jars add no levels
                // here.
                if (!"file".equals(url.getProtocol())) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.list(data)) {
                    for (Path ns : (Iterable<Path>) files::iterator) {
                        Path dims = ns.resolve("dimension");
                        if (!Files.isDirectory(dims)) continue;
                        try (Stream<Path> d = Files.list(dims)) {
                            for (Path f : (Iterable<Path>) d::iterator) {
                                String name = f.getFileName().toString().replace(".json", "");
                                class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(ns.getFileName().toString(), name));
                                worlds.put(key, new class_3218(this, key));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read dimensions", e);
        }
    }

    /** Registers the commands and fires the server-started event. */
    public void start() {
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), new class_7157(), class_2170.class_5364.field_25420);
        // SERVER_STARTING is never fired here; Fabric fires it before SERVER_STARTED.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }
    /**
     * Only SERVER_STOPPING fires: nothing is saved and SERVER_STOPPED never follows, unlike a real
     * shutdown.
     */
    public void stop() { ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this); }

    /** Puts a new player in the overworld at the given spot. */
    public class_3222 addPlayer(String name, double x, double y, double z) {
        class_3218 world = method_30002();
        class_3222 player = new class_3222(this, world, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name));
        player.method_5814(x, y, z);
        world.method_8649(player);
        playerManager.method_14571().add(player);
        return player;
    }
    /** Respawn: a new player for the same profile takes the old one's place, copies from it and COPY_FROM fires. */
    public class_3222 respawn(class_3222 old, boolean alive) {
        // The new player always lands in the overworld, and Fabric's AFTER_RESPAWN never fires,
        // unlike a real respawn.
        class_3222 player = new class_3222(this, method_30002(), old.method_7334());
        player.method_14203(old, alive);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, alive);
        old.method_5650(class_1297.class_5529.field_26999);
        method_30002().method_8649(player);
        playerManager.method_14571().set(playerManager.method_14571().indexOf(old), player);
        if (ClientPlayNetworking.connectedPlayer == old) ClientPlayNetworking.connectedPlayer = player;
        return player;
    }
    /** One server tick: every level ticks, then the end-of-tick listeners run. */
    public void tick() {
        ticks++;
        for (class_3218 w : new ArrayList<>(worlds.values())) w.tick();
        // No start-of-tick event fires; Fabric's START_SERVER_TICK runs before a real server's
        // tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
    /**
     * Runs the task at once on the caller's thread; Minecraft's queues it for the server thread
     * when called from elsewhere.
     */
    public void execute(Runnable task) { task.run(); }
    /** The visible boss bars the player sees. */
    public List<class_3213> bossBarsOf(class_3222 player) { return class_3213.ALL.stream().filter(b -> b.method_14093() && b.method_14092().contains(player)).toList(); }

    public int method_3780() { return ticks; }
    public class_3324 method_3760() { return playerManager; }
    public class_2995 method_3845() { return scoreboard; }
    public class_2170 method_3734() { return commandManager; }
    public class_2168 method_3739() { return new class_2168(this, null, 4); }
    public class_2989 method_3851() { return advancements; }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public Path method_27050(class_5218 path) { return saveDir.resolve(path.relativePath()).normalize(); }
}
