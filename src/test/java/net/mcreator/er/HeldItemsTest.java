/*
 * Starts a game in a fresh temporary world with the shark-attack and memory gems in the player's
 * inventory and runs 30 server ticks. It then checks that the er:er/aqua_gem/root advancement has
 * exactly the obtain_aqua_gem criterion and that one SPECIAL_ABILITY item was handed out.
 */
package net.mcreator.er;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Set;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.init.ErModItems;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class HeldItemsTest {
    @Test
    void heldGemsEarnAdvancementsAndMemoryGemHoldersGetOneSpecialAbility() throws Exception {
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));
        class_1661 inv = game.player.method_31548();
        inv.method_7394(new class_1799(ErModItems.SHARK_ATTACK_GEM));
        inv.method_7394(new class_1799(ErModItems.MEMORY_GEM));
        for (int i = 0; i < 30; i++) game.server.tick();
        assertEquals(Set.of("obtain_aqua_gem"), game.player.method_14236().granted.get(class_2960.method_60655("er", "er/aqua_gem/root")));
        int abilities = 0;
        // Stack counts are summed over every slot, so two abilities fail the check whether they
        // share one stack or sit in separate slots.
        for (int i = 0; i < inv.method_5439(); i++) if (inv.method_5438(i).method_7909() == ErModItems.SPECIAL_ABILITY) abilities += inv.method_5438(i).method_7947();
        assertEquals(1, abilities);
    }
}
