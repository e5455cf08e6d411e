// Stand-in for Minecraft's ServerAdvancementLoader (intermediary class_2989): only the members this mod calls.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/** The advancements read from data/<namespace>/advancement/**.json on the classpath, with their criteria. */
public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public class_2989() {
        try {
            var roots = class_2989.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                var url = roots.nextElement();
                // Only folders on disk are read and data inside jar files is skipped, while
                // Minecraft loads advancements from every data pack.
                if (!"file".equals(url.getProtocol())) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        Path rel = data.relativize(f);
                        if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("advancement") || !f.toString().endsWith(".json")) continue;
                        String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
                        class_2960 id = class_2960.method_60655(rel.getName(0).toString(), path.substring(0, path.length() - 5));
                        // One malformed file fails the whole load, whereas Minecraft logs and
                        // skips it.
                        JsonObject json = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                        advancements.put(id, new class_8779(id, json.getAsJsonObject("criteria").keySet()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read advancements", e);
        }
    }
    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }
}
