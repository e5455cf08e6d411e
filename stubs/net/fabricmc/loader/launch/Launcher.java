// Stand-in for the Fabric launcher in a single-player world: loads the mod's entrypoints, starts the server and plays one player from standard input.
package net.fabricmc.loader.launch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.minecraft.class_1259;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_3248;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static boolean loaded;
    public final MinecraftServer server;
    public final class_3222 player;
    /** Why the player was turned away at login, or null. */
    public final String disconnected;

    private Launcher(MinecraftServer server, class_3222 player, String disconnected) { this.server = server; this.player = player; this.disconnected = disconnected; }

    /** Creates the entrypoint classes that fabric.mod.json names and initializes them, once per process. */
    public static synchronized void loadMods() throws Exception {
        if (loaded) return;
        loaded = true;
        JsonObject mod;
        try (var in = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Only plain class names work here; Fabric Loader also takes "Class::member" references
        // and objects with an adapter and a value.
        for (var e : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        if (entrypoints.has("client"))
            for (var e : entrypoints.getAsJsonArray("client"))
                ((ClientModInitializer) Class.forName(e.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    /** Loads the mods, starts a server saving to the given folder and logs one player in. */
    public static Launcher start(Path saveDir) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer(saveDir);
        server.start();
        class_3248 login = new class_3248();
        ServerLoginNetworking.login(server, login);
        if (login.disconnectReason != null) return new Launcher(server, null, login.disconnectReason.getString());
        class_3222 player = server.addPlayer("Player", 0.5, 0, 0.5);
        ClientPlayNetworking.connectedPlayer = player;
        class_310.method_1551().field_1687 = new class_638(class_1937.field_25179); // the joined client's world
        class_746 clientPlayer = new class_746(class_310.method_1551().field_1687, player.method_7334()); // its player, under the same entity id
        clientPlayer.method_5838(player.method_5628());
        class_310.method_1551().field_1687.method_8649(clientPlayer);
        class_310.method_1551().field_1724 = clientPlayer;
        return new Launcher(server, player, null);
    }

    /** Runs a chat command as the player, an operator, then lets a second pass (20 ticks). */
    public void run(String command) {
        server.method_3734().method_44252(new class_2168(server, player, 4), command);
        for (int i = 0; i < 20; i++) server.tick();
    }

    public static void main(String[] args) throws Exception {
        Launcher game = start(Files.createTempDirectory("er-world"));
        if (game.disconnected != null) { System.out.println("Disconnected: " + game.disconnected); return; }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int shown = 0;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            game.run(line.trim());
            var received = game.player.received;
            for (; shown < received.size(); shown++) System.out.println(received.get(shown));
            for (class_1259 bar : game.server.bossBarsOf(game.player)) System.out.println("bossbar: " + bar.method_5414().getString());
        }
        game.server.stop();
    }
}
