/*
 * Starts a fresh world for each test and checks the gem rules end to end: gems pulled back out of
 * open containers and off the ground, item frames refusing gems, one-of-a-kind items with a single
 * owner that survives a restart, a lives counter on the Cursed Gem, surplus gems emptied, and gems
 * kept through death. Mixin handlers are invoked directly through Mixins.call with hand-made
 * callback objects. Their effect is read from cancellation flags, inventory contents, item
 * entities in the world and the messages the player received, while ticks(n) lets the per-tick
 * checks run.
 */
package com.bradetro.ermod.enforce;

import static org.junit.jupiter.api.Assertions.*;

import com.bradetro.ermod.mixin.InventoryMixin;
import com.bradetro.ermod.mixin.ItemFrameMixin;
import com.bradetro.ermod.mixin.Mixins;
import com.bradetro.ermod.mixin.ScreenHandlerMixin;
import com.bradetro.ermod.mixin.ServerPlayerMixin;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.init.ErModItems;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class EnforcementTest {
    /**
     * Temporary save directory; the restart test launches a second game on this same directory to
     * read the saved ownership back.
     */
    Path dir;
    Launcher game;
    class_3222 player;
    class_1661 inv;

    /**
     * Runs before every test, giving each its own world directory, game, player and inventory
     * reference.
     */
    @BeforeEach
    void start() throws Exception {
        dir = Files.createTempDirectory("er-world");
        game = Launcher.start(dir);
        player = game.player;
        inv = player.method_31548();
    }

    /**
     * Enforcement happens on server ticks, so tests wait 1 or 5 ticks before asserting.
     */
    void ticks(int n) { for (int i = 0; i < n; i++) game.server.tick(); }

    /**
     * Adds up stack sizes over every slot, so a full stack of 64 counts as 64, not 1.
     */
    int count(class_1792 item) {
        int n = 0;
        for (int i = 0; i < inv.method_5439(); i++) if (inv.method_5438(i).method_7909() == item) n += inv.method_5438(i).method_7947();
        return n;
    }

    /**
     * Sums the stack sizes of item entities holding this item among the entities of the player's
     * world.
     */
    long onGround(class_1792 item) {
        int n = 0;
        for (class_1297 e : player.method_51469().method_27909()) if (e instanceof class_1542 i && i.method_6983().method_7909() == item) n += i.method_6983().method_7947();
        return n;
    }

    /**
     * Three checks in one world. A gem in slot 0 of an open container moves to the player's
     * inventory while the non-gem in slot 1 stays put. A gem dropped on the ground is taken back
     * and its entity removed. The frame handler cancels only while a gem is the selected item.
     */
    @Test
    void gemLockReturnsGemsFromChestsAndGroundAndKeepsThemOutOfFrames() {
        class_1277 chest = new class_1277(27);
        chest.method_5447(0, new class_1799(ErModItems.FIRE_GEM));
        chest.method_5447(1, new class_1799(ErModItems.SHARK_TOOTH));
        player.field_7512 = new class_1703(chest, inv) {};
        ticks(1);
        assertTrue(chest.method_5438(0).method_7960());
        assertEquals(ErModItems.SHARK_TOOTH, chest.method_5438(1).method_7909());
        assertEquals(ErModItems.FIRE_GEM, inv.method_5438(0).method_7909());

        // Switches back to the player's own screen handler, then drops the gem at x 1.5 and
        // empties its slot, so only the ground check can return it.
        player.field_7512 = player.field_7498;
        class_1542 dropped = new class_1542(player.method_51469(), 1.5, 0, 0.5, inv.method_5438(0));
        inv.method_5447(0, class_1799.field_8037);
        player.method_51469().method_8649(dropped);
        ticks(1);
        assertTrue(dropped.method_31481());
        assertEquals(ErModItems.FIRE_GEM, inv.method_5438(0).method_7909());

        // Slot 0 holds the returned gem, so this interaction must be cancelled, return field_5812
        // and leave the frame empty.
        class_1533 frame = new class_1533(class_1299.field_6043, player.method_51469());
        CallbackInfoReturnable<class_1269> cir = new CallbackInfoReturnable<>();
        Mixins.call(ItemFrameMixin.class, frame, "onInteract", player, class_1268.field_5808, cir);
        assertTrue(cir.isCancelled());
        assertEquals(class_1269.field_5812, cir.getReturnValue());
        assertTrue(frame.method_6940().method_7960());
        inv.method_5447(1, new class_1799(ErModItems.SHARK_TOOTH));
        // Selecting slot 1, which holds a shark tooth, must let the same interaction through.
        inv.field_7545 = 1;
        Mixins.call(ItemFrameMixin.class, frame, "onInteract", player, class_1268.field_5808, cir = new CallbackInfoReturnable<>());
        assertFalse(cir.isCancelled());
    }

    /**
     * Nine-slot inventory that also implements class_8566, so it can serve as the crafting grid of
     * the table built in the tests.
     */
    static class Grid extends class_1277 implements class_8566 { Grid() { super(9); } }

    /**
     * Taking the first Copy Gem from the result slot is allowed, announced in chat and records
     * Player as owner. A second take from the same result is cancelled with an action-bar refusal,
     * because an owner already exists.
     */
    @Test
    void secondCopyGemIsRefused() {
        class_1731 result = new class_1731();
        class_1714 table = new class_1714(result, new Grid(), inv);
        result.method_5447(0, new class_1799(ErModItems.COPY_GEM));
        CallbackInfo first = new CallbackInfo();
        Mixins.call(ScreenHandlerMixin.class, table, "onDoClick", 0, 0, class_1713.field_7791, player, first);
        assertFalse(first.isCancelled());
        assertTrue(player.received.contains("chat: §5§l⚔ Player has forged a Copy Gem!"));
        assertEquals("Player", OneOfAKindManager.getOwner(game.server, ErModItems.COPY_GEM));

        CallbackInfo second = new CallbackInfo();
        Mixins.call(ScreenHandlerMixin.class, table, "onDoClick", 0, 0, class_1713.field_7791, player, second);
        assertTrue(second.isCancelled());
        assertEquals("actionbar: §c§l✗ Only 1 Copy Gem may exist in this world!", player.received.get(player.received.size() - 1));
    }

    @Test
    void aResultClickThatTakesNothingCraftsNothing() {
        class_1731 result = new class_1731();
        class_1714 table = new class_1714(result, new Grid(), inv);
        // A number key over the result while that hotbar slot is taken, and a pick-up with another item held
        result.method_5447(0, new class_1799(ErModItems.COPY_GEM));
        inv.method_5447(0, new class_1799(ErModItems.SHARK_TOOTH));
        Mixins.call(ScreenHandlerMixin.class, table, "onDoClick", 0, 0, class_1713.field_7791, player, new CallbackInfo());
        // The click moved nothing, so no owner may be recorded.
        assertNull(OneOfAKindManager.getOwner(game.server, ErModItems.COPY_GEM));
        // With a non-gem result and a shark tooth on the cursor, two pick-up clicks must not take
        // it. Emptying the cursor lets the final pick-up proceed uncancelled.
        result.method_5447(0, new class_1799(class_1802.field_49814));
        table.method_34254(new class_1799(ErModItems.SHARK_TOOTH));
        for (int i = 0; i < 2; i++) Mixins.call(ScreenHandlerMixin.class, table, "onDoClick", 0, 0, class_1713.field_7790, player, new CallbackInfo());
        table.method_34254(class_1799.field_8037);
        CallbackInfo taken = new CallbackInfo();
        Mixins.call(ScreenHandlerMixin.class, table, "onDoClick", 0, 0, class_1713.field_7790, player, taken);
        assertFalse(taken.isCancelled());
    }

    /**
     * Once Player holds the Copy Gem, a copy that reaches Other within five ticks is removed and
     * Other is told who owns it. Items allowed to exist twice stay with both players.
     */
    @Test
    void ownershipTakesCopiesFromOthersAndSurvivesRestart() throws Exception {
        inv.method_7394(new class_1799(ErModItems.COPY_GEM));
        ticks(5);
        class_3222 other = game.server.addPlayer("Other", 3, 0, 0);
        other.method_31548().method_7394(new class_1799(ErModItems.COPY_GEM));
        ticks(5);
        assertTrue(other.method_31548().method_5438(0).method_7960());
        assertTrue(other.received.contains("actionbar: §c§l✗ The Copy Gem belongs to Player!"));
        assertEquals(ErModItems.COPY_GEM, inv.method_5438(0).method_7909());
        // Two maces may exist, so each keeps theirs.
        inv.method_7394(new class_1799(class_1802.field_49814));
        other.method_31548().method_7394(new class_1799(class_1802.field_49814));
        ticks(5);
        assertEquals(1, count(class_1802.field_49814));
        assertEquals(class_1802.field_49814, other.method_31548().method_5438(0).method_7909());

        // The owner must still be reported by a new launch on the same directory, so ownership is
        // kept in the save.
        game.server.stop();
        Launcher again = Launcher.start(dir);
        assertEquals("Player", OneOfAKindManager.getOwner(again.server, ErModItems.COPY_GEM));
    }

    /**
     * Worked count: four deaths leave "1 Lives Left", so the counter starts at 5. A kill raises it
     * to 2 and the next death lowers it to 1. One more death hits 0: the Cursed Gem is replaced by
     * one Strength Gem, three Cursed Renmant lie on the ground, a chat line reports the loss and
     * the owner is cleared.
     */
    @Test
    void livesCountDownAndTheFifthDeathUncraftsTheGem() {
        inv.method_7394(new class_1799(ErModItems.CURSED_GEM));
        ticks(5);
        class_1282 source = player.method_51469().method_48963().method_48831();
        CallbackInfo ci = new CallbackInfo();
        for (int i = 0; i < 4; i++) Mixins.call(ServerPlayerMixin.class, player, "onDie", source, ci);
        assertEquals("actionbar: §c1 Lives Left", player.received.get(player.received.size() - 1));

        class_3222 victim = game.server.addPlayer("Victim", 2, 0, 0);
        // 100 damage from a source attributed to player kills the victim and credits player with a
        // life.
        victim.method_64397(victim.method_51469(), victim.method_51469().method_48963().method_48802(player), 100);
        assertEquals("chat: §aYou have gained 1 life back", player.received.get(player.received.size() - 1));

        Mixins.call(ServerPlayerMixin.class, player, "onDie", source, ci);
        assertEquals("actionbar: §c1 Lives Left", player.received.get(player.received.size() - 1));
        Mixins.call(ServerPlayerMixin.class, player, "onDie", source, ci);
        assertEquals(0, count(ErModItems.CURSED_GEM));
        assertEquals(1, count(ErModItems.STRENGTH_GEM));
        assertEquals(3, onGround(ErModItems.CURSED_RENMANT));
        assertTrue(player.received.contains("chat: §c§l✗ Player lost Cursed Gem after 5 deaths!"));
        assertNull(OneOfAKindManager.getOwner(game.server, ErModItems.CURSED_GEM));
    }

    /**
     * All 36 main slots hold full stacks and the Cursed Gem sits in the offhand. After five deaths
     * the offhand is empty and the one replacement Strength Gem lies on the ground, because no
     * slot could take it.
     */
    @Test
    void theReplacementGemIsDroppedWhenTheInventoryIsFull() {
        for (int i = 0; i < 36; i++) inv.method_5447(i, new class_1799(ErModItems.SHARK_TOOTH, 64));
        player.method_6122(class_1268.field_5810, new class_1799(ErModItems.CURSED_GEM));
        ticks(5);
        class_1282 source = player.method_51469().method_48963().method_48831();
        for (int i = 0; i < 5; i++) Mixins.call(ServerPlayerMixin.class, player, "onDie", source, new CallbackInfo());
        assertTrue(player.method_6079().method_7960());
        assertEquals(1, onGround(ErModItems.STRENGTH_GEM));
    }

    /**
     * Fire and Memory Gems in the main inventory each keep one item after five ticks, while the
     * Speed Gem placed in slot 0 of method_7274's inventory is emptied.
     */
    @Test
    void secondGemIsEmptied() {
        inv.method_7394(new class_1799(ErModItems.FIRE_GEM));
        inv.method_7394(new class_1799(ErModItems.MEMORY_GEM));
        player.method_7274().method_5447(0, new class_1799(ErModItems.SPEED_GEM));
        ticks(5);
        assertEquals(1, count(ErModItems.FIRE_GEM));
        assertEquals(1, count(ErModItems.MEMORY_GEM));
        assertTrue(player.method_7274().method_5438(0).method_7960());
    }

    /**
     * The drop-all handler is cancelled yet drops the shark tooth and the offhand item itself,
     * leaving only the gem. Restoring the respawned player from the old one brings the gem back to
     * slot 0, and slot 1 stays empty since the tooth was dropped.
     */
    @Test
    void gemsAreKeptOnDeathAndComeBackOnRespawn() {
        inv.method_5447(0, new class_1799(ErModItems.FIRE_GEM));
        inv.method_5447(1, new class_1799(ErModItems.SHARK_TOOTH));
        player.method_6122(class_1268.field_5810, new class_1799(ErModItems.WIND_CALAMITY));
        CallbackInfo ci = new CallbackInfo();
        Mixins.call(InventoryMixin.class, inv, "onDropAll", ci);
        assertTrue(ci.isCancelled());
        assertEquals(1, onGround(ErModItems.SHARK_TOOTH));
        assertEquals(1, onGround(ErModItems.WIND_CALAMITY));
        assertTrue(player.method_6079().method_7960());

        class_3222 respawned = game.server.respawn(player, false);
        Mixins.call(ServerPlayerMixin.class, respawned, "onRestoreFrom", player, false, new CallbackInfo());
        assertEquals(ErModItems.FIRE_GEM, respawned.method_31548().method_5438(0).method_7909());
        assertTrue(respawned.method_31548().method_5438(1).method_7960());
    }
}
