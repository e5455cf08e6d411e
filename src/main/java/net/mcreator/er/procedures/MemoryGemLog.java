package net.mcreator.er.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Tiny logger that stores roll histories in a JSON file inside the world folder.
 * Each call to {@link #log} appends a new entry to the array.
 * 
 * <pre>
 * [ { ... }, ... ]
 * </pre>
 */
public final class MemoryGemLog {
	private MemoryGemLog() {
	}

	private static final String FILE_NAME = "memory_gem_log.json";
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Appends a new entry to the memory gem log.
	 *
	 * @param server the Minecraft server instance
	 * @param playerName the player name
	 * @param oldGem the old gem's registry name (may be null)
	 * @param newGem the new gem's registry name
	 */
	public static void log(MinecraftServer server, String playerName, String oldGem, String newGem) {
		if (server == null) {
			return;
		}
		// The log sits in the world root folder, so each world keeps its own history.
		Path file = server.method_27050(class_5218.field_24188).resolve(FILE_NAME);

		try {
			JsonArray arr;
			if (Files.exists(file)) {
				String content = Files.readString(file);
				// The whole file is read and rewritten on every call, so its cost grows with the
				// number of entries; a non-array file throws and the entry is dropped.
				arr = JsonParser.parseString(content).getAsJsonArray();
			} else {
				arr = new JsonArray();
			}

			JsonObject e = new JsonObject();
			e.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
			e.addProperty("player", playerName);
			e.addProperty("old_gem", oldGem != null ? oldGem : "none");
			e.addProperty("new_gem", newGem);

			arr.add(e);
			// Any I/O or parse failure is ignored so that logging never interrupts gameplay.
			Files.writeString(file, GSON.toJson(arr));
		} catch (Exception e) {
			/* swallow exceptions */ }
	}
}
