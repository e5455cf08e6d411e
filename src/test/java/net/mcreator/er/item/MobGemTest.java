/*
 * Tests the mob gem's two uses. The plain use is a leap that fires one arrow after 40 ticks and
 * then takes back its effects. The sneaking use opens a client menu whose buttons pick a mob
 * disguise. Disguises are started either by pressing a menu button or by handing a
 * MobChoicePayload straight to its server handler. A disguise mob carries the MobGemDisguiseEntity
 * tag and is tied to its player through the player's MobGemDisguiseUUID tag. Choices 4 and above
 * are made in the nether, and each test sends the player back to the overworld at 0.5, 0, 0.5 when
 * done.
 */
package net.mcreator.er.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.client.gui.MobchooseScreen;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.network.MobChoicePayload;
import net.mcreator.er.procedures.MobGemItemInInventoryTickProcedure;
import net.mcreator.er.procedures.MobGemRightclickedOnBlockProcedure;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3545;
import net.minecraft.class_4185;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 45: the mob gem's leap and arrow, and its mob menu with the disguises it hands out. */
class MobGemTest extends GemTestSupport {
    @BeforeEach
    void gemReady() {
        // Runs after the shared reset, so the gem starts every test with a zero cooldown.
        player.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 0);
    }

    @Test
    void leapFiresOneArrowAfterTwoSecondsThenCleansUp() {
        assertEquals(class_1269.field_5812, use(ErModItems.MOB_GEM));
        // The leap gives 1.6 upward velocity and field_5907 at amplifier 3.
        assertEquals(1.6, velocity().field_1351, 1e-9);
        assertEquals(3, player.method_6112(class_1294.field_5907).method_5578());
        // Forty ticks, two seconds, is when the single arrow is fired.
        tick(40);
        List<class_1667> arrows = world.method_8390(class_1667.class, null, e -> true);
        assertEquals(1, arrows.size());
        assertSame(player, arrows.get(0).method_24921());
        assertFalse(player.method_6059(class_1294.field_5907));
        assertFalse(player.method_6059(class_1294.field_5904)); // the Speed it gave is taken back
        // Grounds and stops the player, so any upward speed after the next use could only come
        // from a second leap.
        player.method_24830(true);
        player.method_18800(0, 0, 0);
        use(ErModItems.MOB_GEM);
        assertEquals(0, velocity().field_1351, 1e-9); // cooling down: no second leap
        // 40 plus 60 is 100 ticks, five seconds, after the use.
        tick(60);
        assertTrue(arrows.get(0).method_31481()); // arrows go after five seconds
    }

    @Test
    @SuppressWarnings("unchecked")
    void leapLeavesNoTickHandlerRunningOnceItsWorkIsDone() throws Exception {
        // Reads the server-tick event's private listener array and the mod's static work queue
        // through reflection.
        Field listeners = Event.class.getDeclaredField("listeners"), queue = ErMod.class.getDeclaredField("workQueue");
        listeners.setAccessible(true);
        queue.setAccessible(true);
        // The listener count before the leap; it must be the same once the leap's work is done.
        int registered = ((Object[]) listeners.get(ServerTickEvents.END_SERVER_TICK)).length;
        use(ErModItems.MOB_GEM);
        tick(110); // the arrow, its trail and the clean-up are over
        assertEquals(registered, ((Object[]) listeners.get(ServerTickEvents.END_SERVER_TICK)).length);
        // No queued Runnable may belong to a class whose name starts with the leap procedure's
        // class name. This prefix also matches nested and lambda classes declared inside it.
        assertFalse(((Collection<class_3545<Runnable, Integer>>) queue.get(null)).stream()
                .anyMatch(work -> work.method_15442().getClass().getName().startsWith(MobGemRightclickedOnBlockProcedure.class.getName())));
    }

    @Test
    void menuChoiceDisguisesThePlayerWhoGetsTheirTeamBackAfterwards() {
        class_269 scoreboard = world.method_14170();
        // Reuses the red team if it exists, otherwise creates it.
        class_268 red = scoreboard.method_1153("red") != null ? scoreboard.method_1153("red") : scoreboard.method_1171("red");
        class_3218 nether = game.server.method_3847(class_1937.field_25180);
        // Creeper, skeleton, librarian here; brute and enderman only in the nether.
        for (int choice : new int[] { 0, 1, 3, 4, 6 }) {
            class_3218 level = choice >= 4 ? nether : world;
            // Teleports the player into the level the choice needs.
            player.method_48105(level, 0.5, 0, 0.5, Set.of(), 0, 0, false);
            // Joins red before each round, so the check after the disguise shows the team was
            // given back.
            scoreboard.method_1172(player.method_5820(), red);
            player.method_5660(true);
            assertEquals(class_1269.field_5812, use(ErModItems.MOB_GEM));
            // The sneaking use has opened the menu on the client. Its children, taken in order,
            // are the choice buttons.
            MobchooseScreen menu = (MobchooseScreen) class_310.method_1551().field_1755;
            ((class_4185) menu.method_25396().get(choice)).press();
            // While disguised, the player is on a team named after them with MOBDISGUISE appended.
            assertEquals(player.method_5820() + "MOBDISGUISE", scoreboard.method_1164(player.method_5820()).method_1197());
            assertTrue(player.method_6059(class_1294.field_5905));
            // Removing the disguise mobs is what ends the disguise.
            for (class_1297 mob : level.method_8390(class_1297.class, null, e -> e.method_5752().contains("MobGemDisguiseEntity")))
                mob.method_31472();
            tick(200); // the disguise is gone: torn down; the gem cools down
            // The failure message names the choice, since the loop covers five of them.
            assertSame(red, scoreboard.method_1164(player.method_5820()), "choice " + choice);
            assertFalse(player.method_6059(class_1294.field_5905));
        }
        player.method_48105(world, 0.5, 0, 0.5, Set.of(), 0, 0, false);
    }

    @Test
    void aNewDisguiseRemovesTheUsersOwnEarlierMobButNoOneElses() {
        // A second player one block to the side, so both players' mobs share the level.
        class_3222 other = game.server.addPlayer("Other", 1.5, 0, 0.5);
        for (int choice = 0; choice < 7; choice++) {
            class_3218 level = choice >= 4 ? game.server.method_3847(class_1937.field_25180) : world;
            // The other player disguises once and the player twice. The second disguise must
            // remove the player's first mob but leave the other player's mob.
            for (class_3222 p : new class_3222[] { other, player, player }) {
                p.method_48105(level, p == player ? 0.5 : 1.5, 0, 0.5, Set.of(), 0, 0, false);
                disguise(p, choice);
            }
            // One mob each: the other player's mob survived the player's second disguise.
            assertEquals(1, disguisesOf(level, other).size(), "choice " + choice);
            assertEquals(1, disguisesOf(level, player).size(), "choice " + choice);
            endDisguises(level, player, other);
        }
        game.server.method_3760().method_14571().remove(other);
        other.method_31472();
        player.method_48105(world, 0.5, 0, 0.5, Set.of(), 0, 0, false);
    }

    @Test
    void theDisguiseWearsACopyOfTheGearTheFullInventoryCouldNotTake() {
        for (int choice : new int[] { 1, 2, 4, 5 }) { // skeleton, zombie, brute, piglin
            class_3218 level = choice >= 4 ? game.server.method_3847(class_1937.field_25180) : world;
            player.method_48105(level, 0.5, 0, 0.5, Set.of(), 0, 0, false);
            // Fills all 36 main slots, so the helmet cannot move into the inventory.
            for (int i = 0; i < 36; i++) player.method_31548().method_5447(i, new class_1799(ErModItems.MOB_GEM));
            class_1799 helmet = new class_1799(class_1802.field_22027);
            player.method_5673(class_1304.field_6169, helmet);
            disguise(player, choice);
            // The helmet the disguise mob wears on its head.
            class_1799 worn = ((class_1309) disguisesOf(level, player).get(0)).method_6118(class_1304.field_6169);
            assertSame(helmet, player.method_6118(class_1304.field_6169)); // no room: the player keeps it on
            // The mob wears a different stack of the same item.
            assertNotSame(helmet, worn, "choice " + choice);
            assertEquals(class_1802.field_22027, worn.method_7909());
            endDisguises(level, player);
        }
        player.method_48105(world, 0.5, 0, 0.5, Set.of(), 0, 0, false);
    }

    /** The menu's choice, as the server gets it from the player, with the gem ready. */
    static void disguise(class_3222 p, int choice) {
        // Zeroes the cooldown, since the handler refuses a gem that is cooling down.
        p.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 0);
        // Calls the payload's handler with a server context, as if the packet had come from this
        // player.
        MobChoicePayload.handleData(new MobChoicePayload(choice), new ServerPlayNetworking.Context(game.server, p));
    }

    /** The disguise mobs still in the level that the player's tags name. */
    static List<class_1297> disguisesOf(class_3218 level, class_3222 p) {
        // Skips removed entities, so a mob removed earlier is not counted.
        return level.method_8390(class_1297.class, null, e -> !e.method_31481() && e.method_5752().contains("MobGemDisguiseEntity")
                && p.method_5752().contains("MobGemDisguiseUUID:" + e.method_5845()));
    }

    /** Takes every disguise mob away and lets each player's disguise end. */
    static void endDisguises(class_3218 level, class_3222... players) {
        for (class_1297 mob : level.method_8390(class_1297.class, null, e -> e.method_5752().contains("MobGemDisguiseEntity"))) mob.method_31472();
        // Runs the gem's inventory-tick procedure directly in the given level instead of waiting
        // for server ticks.
        for (class_3222 p : players) MobGemItemInInventoryTickProcedure.execute(level, p);
    }
}
