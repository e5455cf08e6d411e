/*
 * Five independent start-up checks, each loading the mods or launching a whole game in its own
 * temporary world. They cover item and creative-tab registration, client renderers, keys,
 * particles and the HT receiver, the login version handshake, chest-loot pools and the delay of
 * ErMod.queueServerWork.
 */
package net.mcreator.er;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.client.HtOverlay;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModKeyMappings;
import net.mcreator.er.network.HtSyncPayload;
import net.minecraft.class_1761;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3248;
import net.minecraft.class_39;
import net.minecraft.class_40;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ServerStartTest {
    @Test
    void startRegistersItemsAndCreativeTabs() throws Exception {
        Launcher.start(Files.createTempDirectory("er-world"));

        // The item registered as er:aqua_gem is the SHARK_ATTACK_GEM field, so the field name and
        // the registry id differ.
        assertEquals(ErModItems.SHARK_ATTACK_GEM, class_7923.field_41178.method_63535(class_2960.method_60655("er", "aqua_gem")));
        class_1761 gems = class_7923.field_44687.method_63535(class_2960.method_60655("er", "gems"));
        var entries = gems.method_47313();
        // Both ends of the gems tab are pinned, so adding an item before FIRE_GEM or after MOB_GEM
        // breaks this test along with the count.
        assertEquals(23, entries.size());
        assertEquals(ErModItems.FIRE_GEM, entries.get(0).method_7909());
        assertEquals(ErModItems.MOB_GEM, entries.get(22).method_7909());
    }

    @Test
    void clientStartRegistersRenderersKeysParticlesAndReceivers() throws Exception {
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));

        assertTrue(EntityRendererRegistry.FACTORIES.containsKey(ErModEntities.MAHORAGA));
        assertTrue(KeyBindingHelper.KEY_BINDINGS.containsAll(List.of(ErModKeyMappings.GO_BEYOND, ErModKeyMappings.TOGGLE_UI)));
        assertEquals(28, ParticleFactoryRegistry.getInstance().factories.size());
        // The payload sent to the player reaches the client receiver, which stores its value in
        // HtOverlay.currentHt.
        ServerPlayNetworking.send(game.player, new HtSyncPayload(42.5f));
        assertEquals(42.5f, HtOverlay.currentHt.get());
    }

    @Test
    void loginVersionCheckTurnsAwayOtherVersionsAndClientsWithoutTheMod() throws Exception {
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));
        // The test's own client has the mod, so it joins with no disconnect reason.
        assertNull(game.disconnected);

        class_3248 noMod = new class_3248();
        // A null reply to the login query acts as a client with no answer on the mod's channel,
        // and it is turned away.
        ServerLoginNetworking.login(game.server, noMod, (channel, query) -> null);
        assertEquals("§cThis server requires the Er mod to connect.", noMod.disconnectReason.getString());

        class_3248 otherVersion = new class_3248();
        ServerLoginNetworking.login(game.server, otherVersion, (channel, query) -> {
            class_2540 reply = PacketByteBufs.create();
            // A reply carrying 0.9.0, unequal to the server's 1.0.0, gives a mismatch reason
            // naming both versions.
            reply.method_10814("0.9.0");
            return reply;
        });
        assertEquals("§cVersion mismatch! Server: 1.0.0, Client: 0.9.0", otherVersion.disconnectReason.getString());
    }

    @Test
    void chestLootGetsElevenPoolsInBuiltInTablesOnly() throws Exception {
        Launcher.loadMods();
        for (class_5321<class_52> table : List.of(class_39.field_472, class_39.field_356, class_39.field_434)) {
            class_52.class_53 builder = new class_52.class_53();
            // Each of the three built-in tables, modified with the VANILLA source, ends with
            // eleven pools, the first built with (1, 0.04f).
            LootTableEvents.MODIFY.invoker().modifyLootTable(table, builder, LootTableSource.VANILLA, null);
            assertEquals(11, builder.pools.size());
            assertEquals(new class_40(1, 0.04f), builder.pools.get(0).rolls);
        }
        class_52.class_53 dataPack = new class_52.class_53();
        // The same table coming from a DATA_PACK source gets no pools at all.
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_39.field_356, dataPack, LootTableSource.DATA_PACK, null);
        assertEquals(0, dataPack.pools.size());
    }

    @Test
    void queuedServerWorkRunsAfterItsDelay() throws Exception {
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));
        AtomicInteger runs = new AtomicInteger();
        // With a delay of 3, the task has not run after two ticks and has run exactly once after
        // four.
        ErMod.queueServerWork(3, runs::incrementAndGet);
        game.server.tick();
        game.server.tick();
        assertEquals(0, runs.get());
        game.server.tick();
        game.server.tick();
        assertEquals(1, runs.get());
    }
}
