/*
 * Drives the night-strike wish ritual end to end in one temporary world. A WishChoiceMessage sent
 * without the item is refused, while shift-using the item opens WishScreen, whose Greed button
 * starts the ritual with a chat announcement and a boss-bar countdown. Moving the player to x 60.5
 * cancels the ritual and gives the item back, and a rival cannot start a second one while it runs.
 * The wish is granted on exactly the 12000th tick. Messages are read from the player's received
 * list.
 */
package net.mcreator.er.wish;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.network.WishChoiceMessage;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WishTest {
    /**
     * Set by the test method before last() or wishForGreed runs; both helpers depend on them.
     */
    Launcher game;
    class_3222 p;

    /**
     * Throws IndexOutOfBoundsException when nothing has been received yet.
     */
    String last() { return p.received.get(p.received.size() - 1); }

    /** Shift-uses the night strike and clicks Greed on the wish screen it opens. */
    void wishForGreed() {
        p.method_5660(true);
        ErModItems.NIGHT_STRIKE.method_7836(p.method_51469(), p, class_1268.field_5808);
        class_437 screen = class_310.method_1551().field_1755;
        assertInstanceOf(WishScreen.class, screen);
        class_332 drawn = new class_332();
        screen.method_25394(drawn, 0, 0, 0);
        assertTrue(drawn.drawn.getLast().endsWith(" ffffffff"), drawn.drawn.getLast()); // the prompt is opaque
        // Matches the label with its colour code "§a" included, so a label change makes no button
        // match and the null check below fails.
        for (var child : screen.method_25396())
            if (child instanceof class_4185 button && button.message.getString().equals("§aGreed")) button.press();
        // Pressing Greed must close the screen.
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void nightStrikeWishRitualCancelsWhenStrayingAndGrantsAfterTenMinutes() throws Exception {
        game = Launcher.start(Files.createTempDirectory("er-world"));
        p = game.player;
        ClientPlayNetworking.send(new WishChoiceMessage(1));
        assertEquals("actionbar: §cYou need a Night Strike to make a wish.", last());
        p.method_31548().method_5447(0, new class_1799(ErModItems.NIGHT_STRIKE));
        // Even with the item, choice 5 sent straight from the client starts no ritual; only the
        // screen path below does.
        ClientPlayNetworking.send(new WishChoiceMessage(5));
        assertFalse(WishManager.getInstance().isRitualActive());

        wishForGreed();
        assertEquals("chat: §5Player is setting up a wish at §e0 0 0§5! You have 10 minutes to stop them!", last());
        assertTrue(p.method_31548().method_5438(0).method_7960());
        for (int i = 0; i < 20; i++) game.server.tick();
        // 20 ticks after the start, 12000 − 20 = 11980 ticks remain, which is 599 seconds and
        // shows as 09:59.
        assertEquals("§5Altar of Wishes — 09:59", game.server.bossBarsOf(p).get(0).method_5414().getString());
        p.method_5814(60.5, 0, 0.5);
        // One tick at the new position is enough for the cancellation, the returned item and the
        // removed boss bar.
        game.server.tick();
        assertEquals("actionbar: §cYou have strayed too far from the altar! Your wish has been cancelled.", last());
        assertEquals(ErModItems.NIGHT_STRIKE, p.method_31548().method_5438(0).method_7909());
        assertTrue(game.server.bossBarsOf(p).isEmpty());

        // Back at the start point, the ritual is begun again and its countdown runs from this
        // second start.
        p.method_5814(0.5, 0, 0.5);
        wishForGreed();
        // One ritual at a time: a second wisher is refused and keeps the Night Strike.
        class_3222 rival = game.server.addPlayer("Rival", 2.5, 0, 0.5);
        rival.method_31548().method_5447(0, new class_1799(ErModItems.NIGHT_STRIKE));
        // Called on the manager directly, bypassing the screen, to prove a running ritual blocks a
        // second one.
        WishManager.getInstance().startWish(rival, 3);
        assertEquals(ErModItems.NIGHT_STRIKE, rival.method_31548().method_5438(0).method_7909());
        // 11999 ticks are not enough; the next one, the 12000th, grants the wish.
        for (int i = 0; i < 11999; i++) game.server.tick();
        assertFalse(WishData.isWishGranted());
        game.server.tick();
        // Checked with contains, not last(), since other messages may arrive after the grant.
        assertTrue(p.received.contains("chat: §4§lPlayer's wish has been granted, the night strike is no longer available."));
        assertEquals(class_1802.field_22027, p.method_31548().method_5438(0).method_7909());
        // Greed's reward is checked as the item in slot 0, a value of 64 from the stack at index 4
        // and the er:er/wish/forever_worn_by_greed entry in granted.
        assertEquals(64, p.method_31548().method_5438(4).method_7947());
        assertTrue(p.method_14236().granted.containsKey(class_2960.method_60655("er", "er/wish/forever_worn_by_greed")));
    }
}
