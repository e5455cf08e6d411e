/*
 * Runs a server's SMP start sequence: a five-minute countdown, then a one-hour grace period, after
 * which PVP is switched on. startSmpCountdown arms the countdown. tick, called each server tick,
 * advances whichever timer runs, keeps its boss bar shown to every online player and renames the
 * bar each second. finishCountdown and finishGracePeriod run commands, swap bars and broadcast
 * messages. Only the started flag is kept across restarts, in a JSON file in the world folder, and
 * load and save do nothing until setServer has been called.
 */
package net.mcreator.er.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class PvpManager {
    private static final String FILE_NAME = "smpstart.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static MinecraftServer serverRef;
    /**
     * pvpEnabled and gracePeriod are never written to the file, so after a restart both are false
     * until set again.
     */
    private static boolean pvpEnabled = false;
    private static boolean smpStarted = false;
    private static boolean gracePeriod = false;

    private static class_3213 countdownBossBar;
    private static class_3213 graceBossBar;
    /**
     * -1 or 0 means the timer is idle; a positive value is the number of ticks left.
     */
    private static int countdownTicks = -1;
    private static int graceTicks = -1;
    /**
     * World border center, taken from the player position passed to startSmpCountdown.
     */
    private static int centerX = 0;
    private static int centerZ = 0;
    /**
     * UUIDs already added to each bar, so a player who joins mid-timer is added once, on the next
     * tick.
     */
    private static final Set<UUID> countdownBarPlayers = new HashSet<>();
    private static final Set<UUID> graceBarPlayers = new HashSet<>();

    public static void setServer(MinecraftServer server) {
        serverRef = server;
    }

    private static Path getFile() {
        if (serverRef == null) return null;
        // The file sits at the root of the world's save folder.
        return serverRef.method_27050(class_5218.field_24188).resolve(FILE_NAME);
    }

    public static void load() {
        Path file = getFile();
        if (file == null) return;
        try {
            // A missing file, a file without "started", or any read or parse error leaves
            // smpStarted as it was.
            if (Files.exists(file)) {
                String content = Files.readString(file);
                JsonObject obj = JsonParser.parseString(content).getAsJsonObject();
                if (obj.has("started")) {
                    smpStarted = obj.get("started").getAsBoolean();
                }
            }
        } catch (Exception e) {
        }
    }

    public static void save() {
        Path file = getFile();
        if (file == null) return;
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("started", smpStarted);
            // Writes, for example, {"started": true}, pretty-printed, replacing the whole file.
            Files.writeString(file, GSON.toJson(obj));
        } catch (Exception e) {
        }
    }

    public static boolean isPvpEnabled() {
        return pvpEnabled;
    }

    public static boolean isSmpStarted() {
        return smpStarted;
    }

    public static boolean isGracePeriod() {
        return gracePeriod;
    }

    public static void setPvpEnabled(boolean value) {
        pvpEnabled = value;
    }

    public static void reset() {
        pvpEnabled = false;
        smpStarted = false;
        gracePeriod = false;
        // Saves started as false at once, then stops both timers and removes every player from
        // their bars.
        save();
        countdownTicks = -1;
        graceTicks = -1;
        if (countdownBossBar != null) {
            countdownBossBar.method_14094();
            countdownBossBar = null;
        }
        if (graceBossBar != null) {
            graceBossBar.method_14094();
            graceBossBar = null;
        }
        countdownBarPlayers.clear();
        graceBarPlayers.clear();
    }

    public static void startSmpCountdown(MinecraftServer server, int playerX, int playerZ) {
        // No new countdown once the SMP has started, which also covers the grace period, or while
        // a countdown is still running.
        if (smpStarted) return;
        if (countdownTicks > 0) return;
        centerX = playerX;
        centerZ = playerZ;
        // 5 minutes = 300 seconds = 6000 ticks
        countdownTicks = 20 * 60 * 5;
        countdownBossBar = new class_3213(
                class_2561.method_43470("§6§lSMP STARTS IN 05:00"),
                class_1259.class_1260.field_5782,
                class_1259.class_1261.field_5795
        );
        countdownBossBar.method_14091(true);
        countdownBossBar.method_5408(1.0f);
        class_3324 playerList = server.method_3760();
        for (class_3222 player : playerList.method_14571()) {
            countdownBossBar.method_14088(player);
            countdownBarPlayers.add(player.method_5667());
        }
    }

    public static void tick(MinecraftServer server) {
        if (countdownTicks > 0) {
            countdownTicks--;
            for (class_3222 player : server.method_3760().method_14571()) {
                if (!countdownBarPlayers.contains(player.method_5667())) {
                    countdownBossBar.method_14088(player);
                    countdownBarPlayers.add(player.method_5667());
                }
            }
            // Title and fill update every 20 ticks: after the first second 5980 ticks remain,
            // giving 299 seconds, shown as 04:59, with fill 5980/6000 ≈ 0.997.
            if (countdownTicks % 20 == 0) {
                int seconds = countdownTicks / 20;
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String timeStr = String.format("§6§lSMP STARTS IN %02d:%02d", minutes, seconds);
                countdownBossBar.method_5413(class_2561.method_43470(timeStr));
                countdownBossBar.method_5408((float) countdownTicks / (20 * 60 * 5));
            }
            // At zero the countdown finishes in this same tick, and the grace block below then
            // runs as well, using up its first tick at once.
            if (countdownTicks <= 0) {
                finishCountdown(server);
            }
        }
        if (graceTicks > 0) {
            graceTicks--;
            for (class_3222 player : server.method_3760().method_14571()) {
                if (!graceBarPlayers.contains(player.method_5667())) {
                    graceBossBar.method_14088(player);
                    graceBarPlayers.add(player.method_5667());
                }
            }
            // Same step for the grace period, with fill out of 72000 ticks; minutes are not split
            // into hours, so the first update reads 59:59.
            if (graceTicks % 20 == 0) {
                int seconds = graceTicks / 20;
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String timeStr = String.format("§e§lGRACE PERIOD %02d:%02d", minutes, seconds);
                graceBossBar.method_5413(class_2561.method_43470(timeStr));
                graceBossBar.method_5408((float) graceTicks / (20 * 60 * 60));
            }
            if (graceTicks <= 0) {
                finishGracePeriod(server);
            }
        }
    }

    private static void finishCountdown(MinecraftServer server) {
        smpStarted = true;
        // Started is saved at once, so a restart during grace keeps the SMP marked as started but
        // does not resume the grace timer.
        save();
        gracePeriod = true;
        graceTicks = 20 * 60 * 60; // grace period lasts 1 hour
        if (countdownBossBar != null) {
            countdownBossBar.method_14094();
            countdownBossBar = null;
        }
        countdownBarPlayers.clear();
        graceBossBar = new class_3213(
                class_2561.method_43470("§e§lGRACE PERIOD 01:00:00"),
                class_1259.class_1260.field_5782,
                class_1259.class_1261.field_5795
        );
        graceBossBar.method_14091(true);
        graceBossBar.method_5408(1.0f);
        for (class_3222 player : server.method_3760().method_14571()) {
            graceBossBar.method_14088(player);
            graceBarPlayers.add(player.method_5667());
        }
        // Console commands center the world border on the stored point, set it 7000 blocks wide,
        // put every player in survival and turn reduced debug info off.
        server.method_3734().method_44252(server.method_3739(), "worldborder center " + centerX + " " + centerZ);
        server.method_3734().method_44252(server.method_3739(), "worldborder set 7000");
        server.method_3734().method_44252(server.method_3739(), "gamemode survival @a");
        server.method_3734().method_44252(server.method_3739(), "gamerule reducedDebugInfo false");
        // false sends the message to chat rather than the action bar.
        server.method_3760().method_43514(
            class_2561.method_43470("§a§lSMP has started! Grace period is now active for 1 hour."),
            false
        );
    }
    
    private static void finishGracePeriod(MinecraftServer server) {
        gracePeriod = false;
        pvpEnabled = true;
        if (graceBossBar != null) {
            graceBossBar.method_14094();
            graceBossBar = null;
        }
        graceBarPlayers.clear();

        // Reduced debug info is turned back on when the grace period ends.
        server.method_3734().method_44252(server.method_3739(), "gamerule reducedDebugInfo true");

        server.method_3760().method_43514(
            class_2561.method_43470("§c§lGrace period ended! PVP is now enabled. Locator bar disabled."),
            false
        );
    }
}
