/*
 * Checks HT, a per-player resource, across two tests that each start a fresh world in a temporary
 * folder. A player receives the cursed gem and holds 10 HT after the next tick. Hits routed
 * through HtHitMixin's onHurt raise it, and the gem's use or HtManager.tryUse spends it.
 * Regeneration then builds it back over server ticks. Server-side values are read with
 * HtManager.getHt and compared with HtOverlay.currentHt, the HUD's copy, after ticks have run.
 */
package net.mcreator.er.server;

import static org.junit.jupiter.api.Assertions.*;

import com.bradetro.ermod.mixin.HtHitMixin;
import com.bradetro.ermod.mixin.Mixins;
import java.nio.file.Files;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.client.HtOverlay;
import net.mcreator.er.init.ErModItems;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class HtManagerTest {
    @Test
    void htIsGainedOnHitsSpentByAbilitiesRegeneratedAndShownOnTheHud() throws Exception {
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));
        class_3222 player = game.player;
        class_3218 world = player.method_51469();
        game.server.tick(); // without an HT gem the player has no HT entry, whatever an earlier test left
        player.method_31548().method_5447(0, new class_1799(ErModItems.CURSED_GEM));
        // HT and the overlay are read only after a tick, which is when this test expects the gem
        // to have been noticed.
        game.server.tick();
        assertEquals(10f, HtOverlay.currentHt.get());

        class_3222 target = game.server.addPlayer("Target", 2, 0, 0.5);
        class_1282 hit = world.method_48963().method_48802(player);
        // Both hits are fed to the mixin directly. The first carries the result of
        // target.method_64397 as the callback's return value and the second carries false;
        // together they must take HT from 10 to 23.
        Mixins.call(HtHitMixin.class, target, "onHurt", world, hit, 10f, new CallbackInfoReturnable<>(target.method_64397(world, hit, 10f)));
        Mixins.call(HtHitMixin.class, target, "onHurt", world, hit, 10f, new CallbackInfoReturnable<>(false));
        game.server.tick();
        assertEquals(23f, HtOverlay.currentHt.get(), 1e-4);

        // Using the gem costs 10 HT here: 23 − 10 = 13.
        assertEquals(class_1269.field_5812, ErModItems.CURSED_GEM.method_7836(world, player, class_1268.field_5808));
        assertEquals(13, HtManager.getHt(player), 1e-9);
        for (int i = 0; i < 120; i++) game.server.tick();
        // After 120 ticks the expected value is 13 + 21 × 0.15 = 16.15. The HUD copy is compared
        // with a looser 1e-4 tolerance.
        assertEquals(13 + 21 * 0.15, HtManager.getHt(player), 1e-9);
        assertEquals(13 + 21 * 0.15, HtOverlay.currentHt.get(), 1e-4);
    }

    @Test
    void aDepleteCostThatIsNoMultipleOfFiveDrainsJustTheCost() throws Exception {
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));
        class_3222 player = game.player;
        game.server.tick();
        player.method_31548().method_5447(0, new class_1799(ErModItems.CURSED_GEM));
        game.server.tick();
        // Starting from the 10 HT the gem gives, spending 7 must leave exactly 10 − 7 = 3 after 12
        // ticks, with no regeneration showing in that span.
        assertTrue(HtManager.tryUse(player, 7, "deplete"));
        for (int i = 0; i < 12; i++) game.server.tick();
        assertEquals(3, HtManager.getHt(player), 1e-9);
    }
}
