/*
 * Starts one world and checks the mod's data: /erstart grants the welcome criterion, holding a
 * Night Strike for ten ticks grants the obtain criterion of the ruler advancement, and four mod
 * dimensions exist on the server.
 */
package net.mcreator.er;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.util.Set;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class AdvancementDataTest {
    @Test
    void erstartAndNightStrikeGrantTheirAdvancementsAndTheDimensionsLoad() throws Exception {
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));
        // Kept as a reference and read after each action, so the asserts see criteria granted
        // later.
        var granted = game.player.method_14236().granted;

        game.run("/erstart");
        assertEquals(Set.of("welcome_to_er_0"), granted.get(class_2960.method_60655("er", "er/welcome_to_er")));

        game.player.method_31548().method_7394(new class_1799(ErModItems.NIGHT_STRIKE));
        // The grant comes from a tick-time inventory check, so the item must be present while the
        // server ticks.
        for (int i = 0; i < 10; i++) game.server.tick();
        assertEquals(Set.of("obtain_night_strike"), granted.get(class_2960.method_60655("er", "er/ruler")));

        // Every dimension must resolve to a loaded world; its name doubles as the failure message.
        for (String dimension : new String[] {"domain_dimension", "gojodomainworld", "hakaridomainworld", "clash_domain_dimension"})
            assertNotNull(game.server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("er", dimension))), dimension);
    }
}
