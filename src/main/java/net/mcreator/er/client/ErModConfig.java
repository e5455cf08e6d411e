package net.mcreator.er.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's settings, kept as one flat JSON object in config/er.json. Both sides use it (the
 * dedicated server reads the jackpot and black flash volumes), so it touches no client class.
 */
public class ErModConfig {
    private static final Logger LOGGER = LogManager.getLogger(ErModConfig.class);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Replaced wholesale by load(). Every read and write goes through a synchronized method, and
     * save() is reached only from the synchronized setters.
     */
    private static JsonObject values = new JsonObject();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("er.json");
    }

    /**
     * Reads the file again, replacing what was held. A missing or unreadable file leaves every key
     * at the caller's default. Safe to call more than once (common and client init both do).
     */
    public static synchronized void load() {
        // Cleared first so a failed or partial read answers defaults rather than the previous
        // contents.
        values = new JsonObject();
        try {
            Path file = file();
            if (Files.exists(file)) {
                JsonElement root = JsonParser.parseString(Files.readString(file));
                // A root that is an array or a primitive is ignored, leaving every key at its
                // default.
                if (root.isJsonObject()) values = root.getAsJsonObject();
            }
        } catch (Exception e) {
            LOGGER.warn("Could not read the er config", e);
        }
    }

    /** A missing key, or one that holds no boolean, answers the default. */
    public static synchronized boolean getBool(String key, boolean def) {
        JsonElement v = values.get(key);
        // A quoted "true" is a string, not a boolean primitive, so it answers the default.
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : def;
    }

    /** A missing key, or one that holds no number, answers the default. */
    public static synchronized double getDouble(String key, double def) {
        JsonElement v = values.get(key);
        // A quoted "1.5" is a string, so it answers the default.
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsDouble() : def;
    }

    // The settings screen has no save step, so every set writes the file at once.

    public static synchronized void set(String key, boolean value) {
        values.addProperty(key, value);
        save();
    }

    public static synchronized void set(String key, double value) {
        values.addProperty(key, value);
        save();
    }

    /**
     * A failed write is only logged; the new value still holds in memory until the next load().
     */
    private static void save() {
        try {
            Path file = file();
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(values));
        } catch (Exception e) {
            LOGGER.warn("Could not write the er config", e);
        }
    }
}
