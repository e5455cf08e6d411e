/*
 * Drives the client side of the mod in a game started fresh before each test: the settings screen
 * reached from the accessibility screen, the mob-choice screen, the HUD's HT bar, hint and red
 * overlay, impact frames, domain music and player animations. The er.configDir property points the
 * config at a temporary folder for the whole class and is restored and reloaded afterwards, so
 * er.json is written there and not in the shared folder. Several tests change shared state (config
 * values, ImpactFramesHandler.clockMillis, the client's world or screen) and set it back before
 * ending, because later tests expect the defaults.
 */
package net.mcreator.er.client;

import static org.junit.jupiter.api.Assertions.*;

import com.bradetro.ermod.mixin.Mixins;
import com.bradetro.ermod.mixin.client.AccessibilityScreenMixin;
import com.bradetro.ermod.mixin.client.impact.GameRendererMixin;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.client.gui.MobchooseScreen;
import net.mcreator.er.client.impact.ImpactFrameTrigger;
import net.mcreator.er.client.impact.ImpactFramesHandler;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModKeyMappings;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.network.ImpactFrameMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.mcreator.er.network.RedOverlayMessage;
import net.mcreator.er.server.HtManager;
import net.minecraft.*;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class ClientTest {
    /**
     * Temporary config folder for this class; the settings test reads er.json from it.
     */
    static Path configDir;
    /**
     * The er.configDir value from before the class ran, defaulting to config; sharedConfig puts it
     * back.
     */
    static String sharedConfigDir;
    Launcher game;
    class_3222 player;
    /**
     * The client instance the tests drive; its player, screen and world fields are read and set
     * directly.
     */
    final class_310 client = class_310.method_1551();
    /**
     * The client-side player, captured in start so a test can null the client's field and put it
     * back.
     */
    class_746 me;

    @BeforeAll
    static void ownConfig() throws Exception {
        // The property is set before loadMods and the config load, so ErModConfig reads and writes
        // in the temporary folder from the start.
        configDir = Files.createTempDirectory("er-config");
        sharedConfigDir = System.getProperty("er.configDir", "config");
        System.setProperty("er.configDir", configDir.toString());
        System.setProperty("java.awt.headless", "true"); // no browser for the Discord button
        Launcher.loadMods();
        ErModConfig.load();
    }

    @AfterAll
    static void sharedConfig() {
        // Reloading after restoring the property makes later test classes see the shared config
        // again.
        System.setProperty("er.configDir", sharedConfigDir);
        ErModConfig.load();
    }

    @BeforeEach
    void start() throws Exception {
        game = Launcher.start(Files.createTempDirectory("er-world"));
        player = game.player;
        me = client.field_1724;
        ImpactFramesHandler.clockMillis += 60_000; // a minute of frames: an impact left from earlier has run out
        // Running the end-of-frame hook once stops any impact still marked as playing before the
        // test begins.
        renderEnd();
    }

    /** The end of a frame, where GameRendererMixin stops an impact whose length has passed. */
    static void renderEnd() throws Exception {
        // The mixin handler is private, so it is found by reflection with its exact parameter
        // types and called on an anonymous instance with a null first argument.
        var handler = GameRendererMixin.class.getDeclaredMethod("onRenderReturn", class_9779.class, boolean.class, CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(new GameRendererMixin() { }, null, true, new CallbackInfo());
    }

    /**
     * Fires the HUD render event on a fresh drawing context and returns it, so a test sees what
     * one frame drew.
     */
    class_332 hud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, null);
        return context;
    }

    /**
     * Returns the first child widget whose label equals the text exactly, colour codes included;
     * the cast is unchecked, so a wrong type only fails where the result is used.
     */
    static <T extends class_339> T widget(class_437 screen, String message) {
        for (var child : screen.method_25396())
            if (child instanceof class_339 w && w.message.getString().equals(message)) return (T) w;
        throw new AssertionError("no widget " + message);
    }

    @Test
    void settingsScreenWritesEachChangeToTheConfig() throws Exception {
        class_4189 accessibility = new class_4189();
        // The accessibility screen is made current first, so the settings screen can later return
        // to it.
        client.method_1507(accessibility);
        Mixins.call(AccessibilityScreenMixin.class, accessibility, "addErSettingsButton", new CallbackInfo()); // at the tail of its init
        class_4185 open = widget(accessibility, "\u00a75Elysian Realms Settings");
        // Pressing opens the settings screen, which is then read back as the client's current
        // screen.
        open.press();
        class_437 screen = client.field_1755;
        class_4185 showUi = widget(screen, "Show UI: §aON");
        // Toggling the button and moving the slider each rewrite their label, and the file checks
        // below show both changes reach er.json with no separate save step.
        showUi.press();
        assertEquals("Show UI: §cOFF", showUi.message.getString());
        class_357 domain = widget(screen, "Domain Music Volume: 50%");
        domain.setValue(0.8);
        assertEquals("Domain Music Volume: 80%", domain.message.getString());

        JsonObject file = JsonParser.parseString(Files.readString(configDir.resolve("er.json"))).getAsJsonObject();
        assertFalse(file.get("show_ui").getAsBoolean());
        assertEquals(0.8, file.get("domain_music_volume").getAsDouble());
        // Reloading from disk proves the written values read back, not just the ones in memory.
        ErModConfig.load();
        assertFalse(ErModConfig.getBool("show_ui", true));
        assertEquals(0.8, ErModConfig.getDouble("domain_music_volume", 0.5));

        // The title is the last thing drawn, so its position and colour are checked on the final
        // entry.
        class_332 drawn = new class_332();
        screen.method_25394(drawn, 0, 0, 0);
        assertEquals("text 'Elysian Realms Settings' 144,15 ffffffff", drawn.drawn.getLast()); // opaque white, centred

        // No browser here: in a world the player is told; from the title screen there is no player to tell.
        class_4185 discord = widget(screen, "§9Join Discord");
        discord.press();
        assertTrue(me.shown.getLast().startsWith("actionbar: §cCould not open link: "));
        // With no client player the press must still finish without throwing; the player is
        // restored right after.
        client.field_1724 = null;
        discord.press();
        client.field_1724 = me;

        class_4185 done = widget(screen, "Done");
        done.press();
        // Done goes back to the screen the settings were opened from.
        assertSame(accessibility, client.field_1755);
        showUi.press(); // back on for the other tests
        // Clearing the screen leaves the client as the next test expects.
        client.method_1507(null);
    }

    @Test
    void mobChooseScreenSendsTheChoiceAndCloses() {
        // A mob gem in the first slot, used in the main hand while sneaking, opens MobchooseScreen
        // on the client.
        player.method_31548().method_5447(0, new class_1799(ErModItems.MOB_GEM));
        player.method_5660(true);
        player.method_6047().method_7909().method_7836(player.method_73183(), player, class_1268.field_5808);
        MobchooseScreen screen = assertInstanceOf(MobchooseScreen.class, client.field_1755);
        class_332 drawn = new class_332();
        screen.method_25394(drawn, 0, 0, 0);
        assertEquals(List.of("texture er:textures/screens/mobchoose.png 113,20 200x200", "texture er:textures/screens/choosemob.png 113,17 200x200"),
                drawn.drawn.subList(0, 2));

        class_4185 zombie = widget(screen, "Zombie");
        // Pressing Zombie both closes the screen and sends the choice to the server.
        zombie.press();
        assertNull(client.field_1755);
        // The server got MobChoicePayload(2): the zombie disguise stands at the player.
        var disguises = player.method_73183().method_8390(class_1642.class, null, e -> e.method_5752().contains("MobGemDisguiseEntity"));
        assertEquals(1, disguises.size());
        assertTrue(player.method_6059(class_1294.field_5905));
    }

    @Test
    void hudShowsTheHtBarTheGemHintAndTheFadingRedOverlay() {
        class_1799 gem = new class_1799(ErModItems.CURSED_GEM);
        player.method_31548().method_5447(0, gem);
        me.method_31548().method_5447(0, gem.method_7972()); // the client's copy of the inventory
        // One server tick lets HtManager work out the player's HT and sync it, so the overlay
        // holds the same value.
        game.server.tick();
        float ht = (float) HtManager.getHt(player);
        assertEquals(ht, HtOverlay.currentHt.get());
        // Forty client ticks let the bar and the hint update before anything is drawn.
        for (int i = 0; i < 40; i++) client.tick();
        // The bar starts at x 122 and fills up to 182 pixels in proportion to HT out of 100; HT 50
        // gives 122 + 91 = 213.
        assertTrue(hud().drawn.contains(String.format("fill 122,198,%d,203 ffff5555", 122 + (int) (182 * ht / 100))));
        assertEquals("actionbar: §7[M2] §aDismantle    §7[Shift+M2] §7World Cutting Slash/Enhance Domain", me.shown.getLast());
        // Holding field_1832 moves the green highlight from Dismantle to the Shift+M2 action.
        client.field_1690.field_1832.method_23481(true);
        client.tick();
        assertEquals("actionbar: §7[M2] §7Dismantle    §7[Shift+M2] §aWorld Cutting Slash/Enhance Domain", me.shown.getLast());
        client.field_1690.field_1832.method_23481(false);

        // The first press hides the hint, so the next tick adds no message; a second press and
        // release shows it again, and one tick adds exactly one message.
        ErModKeyMappings.TOGGLE_UI.method_23481(true);
        client.tick();
        int shown = me.shown.size();
        client.tick();
        assertEquals(shown, me.shown.size());
        ErModKeyMappings.TOGGLE_UI.method_23481(false);
        ErModKeyMappings.TOGGLE_UI.method_23481(true);
        ErModKeyMappings.TOGGLE_UI.method_23481(false);
        client.tick();
        assertEquals(shown + 1, me.shown.size());

        // The red overlay starts at alpha 4c (76) and fades: 30 ticks later it is 26 (38), half,
        // and by 40 it is no longer drawn.
        ServerPlayNetworking.send(player, new RedOverlayMessage());
        assertEquals("fill 0,0,427,240 4cff0000", hud().drawn.getFirst());
        for (int i = 0; i < 30; i++) client.tick();
        assertEquals("fill 0,0,427,240 26ff0000", hud().drawn.getFirst());
        for (int i = 0; i < 10; i++) client.tick();
        assertTrue(hud().drawn.stream().noneMatch(d -> d.startsWith("fill 0,0,427,240")));
    }

    @Test
    void impactFramesPlayFrameByElapsedTimeAndEnd() throws Exception {
        ImpactFramesHandler.clockMillis += 1_800_000_000_000L; // a millisecond clock, as in the game
        // With impact frames on, the message starts playback aimed at the client's copy of the
        // player and plays the er:impact sound.
        ServerPlayNetworking.send(player, new ImpactFrameMessage(player.method_5628(), "black_flash", "impact"));
        assertTrue(ImpactFramesHandler.playing);
        assertSame(me, ImpactFramesHandler.targetEntity);
        assertEquals(class_3414.method_47908(class_2960.method_60655("er", "impact")), client.field_1687.sounds.getLast());
        // Frames are chosen by time elapsed since frameStartTime, not by ticks, so the test moves
        // clockMillis directly.
        long start = ImpactFramesHandler.frameStartTime;
        // At elapsed 0 the first frame is a full-screen opaque white fill.
        assertEquals("fill 0,0,427,240 ffffffff", hud().drawn.getFirst());
        // That alpha is 1 - 0.85 * 2/3 = 0.433 of 255, about 110, written 6e.
        ImpactFramesHandler.clockMillis = start + 65; // 120 ms over 4 frames: frame 2, black at alpha 1-0.85*2/3
        List<String> drawn = hud().drawn;
        assertEquals("fill 0,0,427,240 6e000000", drawn.getFirst());
        assertTrue(drawn.contains("entity Player 133,80,293,240 size 80"));

        // The end-of-frame hook stops playback only once elapsed time exceeds 120 ms: at 120 it
        // still plays, at 121 it stops.
        ImpactFramesHandler.clockMillis = start + 120;
        renderEnd();
        assertTrue(ImpactFramesHandler.playing);
        ImpactFramesHandler.clockMillis = start + 121;
        renderEnd();
        assertFalse(ImpactFramesHandler.playing);

        // With impact_frames off the same message starts nothing; the setting is restored before
        // the assertion, so a failure cannot leave it off.
        ErModConfig.set("impact_frames", false);
        ServerPlayNetworking.send(player, new ImpactFrameMessage(player.method_5628(), "black_flash", "impact"));
        ErModConfig.set("impact_frames", true);
        assertFalse(ImpactFramesHandler.playing);
    }

    @Test
    void impactFrameTriggerCopyKeepsEverySetting() {
        // All six settings get values, and the copy must carry each one; a field added to
        // ImpactFrameTrigger is not covered until it is set here too.
        ImpactFrameTrigger trigger = new ImpactFrameTrigger();
        trigger.chanceRecoverDelay = 2;
        trigger.acceptCritHit = true;
        trigger.acceptKill = false;
        trigger.acceptHostileMobs = true;
        trigger.minimumHealthPercent = 50;
        trigger.minimumDamage = 4;
        ImpactFrameTrigger copy = trigger.copy();
        assertEquals(2, copy.chanceRecoverDelay);
        assertTrue(copy.acceptCritHit && !copy.acceptKill && copy.acceptHostileMobs);
        assertEquals(50, copy.minimumHealthPercent);
        assertEquals(4, copy.minimumDamage);
    }

    @Test
    void domainMusicPlaysOncePerVisit() {
        // A volume of 0.8 tells the played sound apart from the default 0.5 restored at the end.
        ErModConfig.set("domain_music_volume", 0.8);
        List<class_1113> played = client.method_1483().played;
        class_638 overworld = client.field_1687;
        int count = played.size();
        // Entering er:gojodomainworld plays GOJOS_DOMAIN once at the configured volume; the extra
        // ticks in the same world add nothing.
        enter("gojodomainworld");
        for (int i = 0; i < 3; i++) client.tick();
        assertEquals(List.of(new class_1109(ErModSounds.GOJOS_DOMAIN, 1f, 0.8f)), played.subList(count, played.size()));
        // count now marks the list just past that one sound.
        count++;
        // A tick back in the overworld ends the visit, so the next domain entered starts afresh.
        client.field_1687 = overworld;
        client.tick();
        enter("clash_domain_dimension");
        client.tick();
        client.tick();
        assertEquals(count + 1, played.size());
        // The clash domain plays DOMAINCLASH at 0.25, not at the configured 0.8.
        assertEquals(new class_1109(ErModSounds.DOMAINCLASH, 1f, 0.25f), played.getLast());
        client.field_1687 = overworld;
        client.tick();
        // Returning to the first domain plays its music again, so the once-only rule holds per
        // visit.
        enter("gojodomainworld");
        client.tick();
        assertEquals(new class_1109(ErModSounds.GOJOS_DOMAIN, 1f, 0.8f), played.getLast());
        client.field_1687 = overworld;
        client.tick();
        // Restores the default volume for the other tests.
        ErModConfig.set("domain_music_volume", 0.5);
    }

    /** The client's world becomes the domain's level, as when the server moves the player there. */
    void enter(String dimension) {
        client.field_1687 = new class_638(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("er", dimension)));
    }

    @Test
    void playerAnimationsPlayAndStopUnlessTurnedOff() {
        // The mod's own animation layer on the client player, found by PlayerAnimHelper.LAYER_ID.
        var layer = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(me, PlayerAnimHelper.LAYER_ID);
        ServerPlayNetworking.send(player, new PlayerAnimMessage(player.method_5628(), "er:animation.model.gobeyond", false));
        assertEquals(class_2960.method_60654("er:animation.model.gobeyond"), layer.current);
        // A null id with true stops whatever is playing.
        ServerPlayNetworking.send(player, new PlayerAnimMessage(player.method_5628(), null, true));
        assertNull(layer.current);

        // With animation_playback off a new animation is ignored and the layer stays empty.
        ErModConfig.set("animation_playback", false);
        ServerPlayNetworking.send(player, new PlayerAnimMessage(player.method_5628(), "er:totem_slot_1", false));
        assertNull(layer.current);
        ErModConfig.set("animation_playback", true);
    }
}
