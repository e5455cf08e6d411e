package net.mcreator.er.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import net.mcreator.er.client.gui.MobchooseScreen;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4185;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 45: the mob gem's leap and arrow, and its mob menu with the disguises it hands out. */
class MobGemTest extends GemTestSupport {
    @BeforeEach
    void gemReady() {
        player.method_7357().method_62835(new class_1799(ErModItems.MOB_GEM), 0);
    }

    @Test
    void leapFiresOneArrowAfterTwoSecondsThenCleansUp() {
        assertEquals(class_1269.field_5812, use(ErModItems.MOB_GEM));
        assertEquals(1.6, velocity().field_1351, 1e-9);
        assertEquals(3, player.method_6112(class_1294.field_5907).method_5578());
        tick(40);
        List<class_1667> arrows = world.method_8390(class_1667.class, null, e -> true);
        assertEquals(1, arrows.size());
        assertSame(player, arrows.get(0).method_24921());
        assertFalse(player.method_6059(class_1294.field_5907));
        assertFalse(player.method_6059(class_1294.field_5904)); // the Speed it gave is taken back
        player.method_24830(true);
        player.method_18800(0, 0, 0);
        use(ErModItems.MOB_GEM);
        assertEquals(0, velocity().field_1351, 1e-9); // cooling down: no second leap
        tick(60);
        assertTrue(arrows.get(0).method_31481()); // arrows go after five seconds
    }

    @Test
    void menuChoiceDisguisesThePlayerWhoGetsTheirTeamBackAfterwards() {
        class_269 scoreboard = world.method_14170();
        class_268 red = scoreboard.method_1153("red") != null ? scoreboard.method_1153("red") : scoreboard.method_1171("red");
        class_3218 nether = game.server.method_3847(class_1937.field_25180);
        // Creeper, skeleton, librarian here; brute and enderman only in the nether.
        for (int choice : new int[] { 0, 1, 3, 4, 6 }) {
            class_3218 level = choice >= 4 ? nether : world;
            player.method_48105(level, 0.5, 0, 0.5, Set.of(), 0, 0, false);
            scoreboard.method_1172(player.method_5820(), red);
            player.method_5660(true);
            assertEquals(class_1269.field_5812, use(ErModItems.MOB_GEM));
            MobchooseScreen menu = (MobchooseScreen) class_310.method_1551().field_1755;
            ((class_4185) menu.method_25396().get(choice)).press();
            assertEquals(player.method_5820() + "MOBDISGUISE", scoreboard.method_1164(player.method_5820()).method_1197());
            assertTrue(player.method_6059(class_1294.field_5905));
            for (class_1297 mob : level.method_8390(class_1297.class, null, e -> e.method_5752().contains("MobGemDisguiseEntity")))
                mob.method_31472();
            tick(200); // the disguise is gone: torn down; the gem cools down
            assertSame(red, scoreboard.method_1164(player.method_5820()), "choice " + choice);
            assertFalse(player.method_6059(class_1294.field_5905));
        }
        player.method_48105(world, 0.5, 0, 0.5, Set.of(), 0, 0, false);
    }
}
