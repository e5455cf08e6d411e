// Stand-in for Fabric Loader's FabricLoader: mod metadata from fabric.mod.json and the config directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	// The system property "er.configDir" moves it, e.g. to a test's temporary directory.
	public Path getConfigDir() {
		Path dir = Path.of(System.getProperty("er.configDir", "config"));
		try {
			return Files.createDirectories(dir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Looks through every fabric.mod.json on the classpath for the one with this id.
	public Optional<ModContainer> getModContainer(String id) {
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
					if (json.has("id") && id.equals(json.get("id").getAsString()))
						return Optional.of(new ModContainer(new ModMetadata(new Version(json.get("version").getAsString()))));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return Optional.empty();
	}
}
