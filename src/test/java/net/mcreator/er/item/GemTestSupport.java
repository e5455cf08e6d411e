/*
 * Shared fixture for the gem tests. It boots one server into a fresh temporary world per test
 * class and keeps the player and their world in static fields. Before every test it removes the
 * other entities and resets the player's inventory, health, position, motion, look, sneaking,
 * level and received messages. Helpers cover what the tests repeat: using a gem, spawning a
 * zombie, ticking the server, checking an advancement criterion, counting entities and reading
 * velocity.
 */
package net.mcreator.er.item;

import java.nio.file.Files;
import java.util.Set;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** One booted server per test class; the player is put back on the floor at the origin, empty-handed, before each test. */
abstract class GemTestSupport {
    /**
     * Static, so every test in a class shares the one booted server. Anything a test leaves behind
     * that resetPlayer does not undo carries over into later tests.
     */
    static Launcher game;
    static class_3222 player;
    static class_3218 world;

    @BeforeAll
    static void boot() throws Exception {
        game = Launcher.start(Files.createTempDirectory("er-world"));
        player = game.player;
        world = player.method_51469();
    }

    @BeforeEach
    void resetPlayer() {
        // Removes every entity except the player, so zombies and projectiles from the last test
        // can neither be hit nor counted.
        for (class_1297 e : world.method_27909()) if (e != player) e.method_31472();
        for (int i = 0; i < player.method_31548().method_5439(); i++) player.method_31548().method_5447(i, class_1799.field_8037);
        // Selects slot 0, the slot that use() fills.
        player.method_31548().field_7545 = 0;
        player.method_6012();
        player.method_6033(player.method_6063());
        // The centre of the block at the origin, standing on the floor.
        player.method_5814(0.5, 0, 0.5);
        player.method_18800(0, 0, 0);
        player.method_24830(true);
        player.method_5875(false);
        player.method_36456(0);
        player.method_36457(0);
        player.method_5660(false);
        player.field_5960 = false;
        player.field_7520 = 0;
        player.received.clear();
    }

    /** Puts the gem in the selected slot (unless it is there already) and right-clicks with the main hand. */
    static class_1269 use(class_1792 gem) {
        // Replaces slot 0 only when the held stack is not already this gem, so a stack the test
        // prepared itself is kept.
        if (!player.method_6047().method_31574(gem)) player.method_31548().method_5447(0, new class_1799(gem));
        // Calls the item's use directly on the server world, with the main hand.
        return gem.method_7836(world, player, class_1268.field_5808);
    }

    static class_1642 zombie(double x, double z) {
        class_1642 zombie = new class_1642(class_1299.field_6051, world);
        zombie.method_5814(x, 0, z);
        zombie.method_24830(true);
        world.method_8649(zombie);
        return zombie;
    }

    static void tick(int ticks) {
        // Each step is one full server tick, so delayed work and tick handlers move forward in
        // order.
        for (int i = 0; i < ticks; i++) game.server.tick();
    }

    static boolean granted(String path, String criterion) {
        // Looks up the advancement under the er namespace with an er/ path prefix. An advancement
        // with no record gives an empty set, so the answer is false.
        return player.method_14236().granted.getOrDefault(class_2960.method_60655("er", "er/" + path), Set.of()).contains(criterion);
    }

    static long count(Class<? extends class_1297> type, String tag) {
        // A null tag counts every entity of the given type.
        return world.method_8390(type, null, e -> tag == null || e.method_5752().contains(tag)).size();
    }

    static class_243 velocity() {
        return player.method_18798();
    }
}
