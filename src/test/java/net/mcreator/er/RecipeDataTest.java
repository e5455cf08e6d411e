/*
 * Loads the mods and lists every file in the /data/er/recipe resource folder, expecting eight.
 * Each must be a shapeless crafting recipe whose ingredient and result ids all resolve in the item
 * registry, and whose result is an item UniqueItemTracker tracks.
 */
package net.mcreator.er;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradetro.ermod.enforce.UniqueItemTracker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class RecipeDataTest {
    /**
     * Looks the id up in the item registry and fails the test, naming the id, when the lookup
     * gives null.
     */
    static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(id));
        assertNotNull(item, id);
        return item;
    }

    @Test
    void eachRecipeNamesRegisteredItemsAndCraftsATrackedGem() throws Exception {
        Launcher.loadMods();
        List<Path> recipes;
        // The folder is reached as a file-system path through its URI, and try-with-resources
        // closes the listing stream before the files are read.
        try (var files = Files.list(Path.of(RecipeDataTest.class.getResource("/data/er/recipe").toURI()))) {
            recipes = files.toList();
        }
        assertEquals(8, recipes.size());
        for (Path recipe : recipes) {
            JsonObject json = JsonParser.parseString(Files.readString(recipe)).getAsJsonObject();
            assertEquals("minecraft:crafting_shapeless", json.get("type").getAsString(), recipe.toString());
            // Ingredients are read as plain id strings, one per array element; item() is called
            // here only for its not-null assertion.
            for (JsonElement ingredient : json.getAsJsonArray("ingredients")) item(ingredient.getAsString());
            assertTrue(UniqueItemTracker.isTracked(item(json.getAsJsonObject("result").get("id").getAsString())), recipe.toString());
        }
    }
}
