/*
 * Checks that damage from a mob is eased after the hit. A zombie struck by another zombie for 4
 * ends at 17 health. After the hurt cooldown, 4 more from a source with no attacking mob takes it
 * from 17 to 13, with no easing.
 */
package net.mcreator.er.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class AntidoubleProcedureTest {
    @Test
    void aMobAttackIsSoftenedByOnePointAfterTheHit() throws Exception {
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));
        class_3218 world = game.player.method_73183();
        class_1642 attacker = new class_1642(class_1299.field_6051, world), target = new class_1642(class_1299.field_6051, world);
        world.method_8649(attacker);
        world.method_8649(target);
        target.method_64397(world, new class_1282(class_8111.field_42360, attacker, attacker), 4);
        assertEquals(17, target.method_6032()); // healed after the hit, so at full health too
        for (int i = 0; i < 10; i++) game.server.tick(); // past the hurt cooldown
        target.method_64397(world, world.method_48963().method_48831(), 4);
        // 17 minus 4 leaves 13: this source carries no mob, so nothing is healed back.
        assertEquals(13, target.method_6032());
    }
}
