/*
 * Tests one element gem per method on the shared server. Each places zombies near the player, uses
 * the gem and checks velocity, effects, health, spawned entities and advancements. Then it checks
 * that an immediate second use returns FAIL. The player starts every test facing +z, so yaw -90
 * turns launches onto +x; assertVec compares the vectors axis by axis.
 */
package net.mcreator.er.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.er.client.impact.ImpactFramesHandler;
import net.mcreator.er.entity.SlimeBallyEntity;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.procedures.GiveProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1677;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

/** Jobs 24-30: the fire, earth, speed, strength, slime, phase and wind gems. */
class ElementGemsTest extends GemTestSupport {
    static final class_1269 SUCCESS = class_1269.field_5812, FAIL = class_1269.field_5814;

    /**
     * Compares x, y and z separately within 1e-6, so rounding in floating-point arithmetic cannot
     * fail a check.
     */
    static void assertVec(double x, double y, double z, class_243 v) {
        assertEquals(x, v.field_1352, 1e-6);
        assertEquals(y, v.field_1351, 1e-6);
        assertEquals(z, v.field_1350, 1e-6);
    }

    @Test
    void fireGemLeapIgnitesNeighboursAndLaunchesAlongTheLook() {
        player.method_36456(-90); // looking east, +x
        // One block east of the player, close enough to count as a neighbour.
        class_1642 zombie = zombie(1.5, 0.5);
        assertEquals(SUCCESS, use(ErModItems.FIRE_GEM));
        assertTrue(zombie.method_5809());
        // The launch is 2 along the look (+x) with 1 upward.
        assertVec(2, 1, 0, velocity());
        assertTrue(granted("fire_gem/root", "use_fire_gem_ability"));
        // Sneaking would be the fireball use, but the gem is cooling down, so no class_1677 entity
        // may appear.
        player.method_5660(true);
        assertEquals(FAIL, use(ErModItems.FIRE_GEM));
        assertEquals(0, count(class_1677.class, null));
    }

    @Test
    void earthGemSlamLandsAfterOneSecond() {
        // Two zombies beside the player. The weak one is set to 3 health, so the same hit kills it
        // while the strong one is left at 14.
        class_1642 strong = zombie(1.5, 0.5), weak = zombie(0.5, 1.5);
        weak.method_6033(3);
        assertEquals(SUCCESS, use(ErModItems.EARTH_GEM));
        // The player is invulnerable as soon as the slam starts, and a second use is refused.
        assertTrue(player.method_5655());
        assertEquals(FAIL, use(ErModItems.EARTH_GEM));
        // Nineteen ticks keep the slam one tick short of the second it needs.
        tick(19);
        assertTrue(player.method_5655()); // the server tick leaves the slam's window be
        tick(1);
        // The strong zombie drops from 20 to 14, so the hit deals 6.
        assertEquals(14, strong.method_6032());
        assertFalse(weak.method_5805());
        assertFalse(player.method_5655());
        assertTrue(granted("earth_gem/earth_slam", "earth_slam"));
        assertTrue(ImpactFramesHandler.playing); // the slam's impact frame reached the client
        ImpactFramesHandler.playing = false; // and ends, as the client's renderer ends it once its frames have played
        // Clears the rest of the handler's static state, so no later test starts with a frame
        // still targeted.
        ImpactFramesHandler.currentTrigger = null;
        ImpactFramesHandler.targetEntity = null;
    }

    @Test
    void speedGemGivesSpeedFive() {
        assertEquals(SUCCESS, use(ErModItems.SPEED_GEM));
        // Amplifier 4 is level V, for 100 ticks.
        assertEquals(4, player.method_6112(class_1294.field_5904).method_5578());
        assertEquals(100, player.method_6112(class_1294.field_5904).method_5584());
        assertTrue(granted("speed_gem/root", "use_speed_gem_ability"));
        assertEquals(FAIL, use(ErModItems.SPEED_GEM));
    }

    @Test
    void strengthGemLeapPushesNeighboursOutwardAndSneakingGivesStrength() {
        player.method_36456(-90);
        // 1.5 blocks along +x from the player's centre, inside the push radius.
        class_1642 zombie = zombie(2.0, 0.5);
        assertEquals(SUCCESS, use(ErModItems.STRENGTH_GEM));
        assertVec(2, 1, 0, velocity());
        // The neighbour is pushed outward along +x by 2 with 0.5 upward.
        assertVec(2, 0.5, 0, zombie.method_18798());
        assertEquals(200, player.method_6112(class_1294.field_5910).method_5584());
        assertEquals(FAIL, use(ErModItems.STRENGTH_GEM));

        // Zeroes the cooldown, calls the same method_6012 reset used before each test, and stops
        // the player, so the sneaking use starts ready.
        player.method_7357().method_62835(new class_1799(ErModItems.STRENGTH_GEM), 0);
        player.method_6012();
        player.method_18800(0, 0, 0);
        player.method_5660(true); // Shift+M2: Strength, no leap
        assertEquals(SUCCESS, use(ErModItems.STRENGTH_GEM));
        // The sneaking use gives 300 ticks instead of the leap's 200.
        assertEquals(300, player.method_6112(class_1294.field_5910).method_5584());
        assertVec(0, 0, 0, velocity());
        assertEquals(FAIL, use(ErModItems.STRENGTH_GEM));

        player.method_7357().method_62835(new class_1799(ErModItems.STRENGTH_GEM), 0);
        player.method_6012();
        GiveProcedure.execute(player); // the ready gem gives Strength and cools down
        assertEquals(300, player.method_6112(class_1294.field_5910).method_5584());
        // The procedure also starts the cooldown, so the item use is refused afterwards.
        assertEquals(FAIL, use(ErModItems.STRENGTH_GEM));
    }

    @Test
    void slimeGemSlowsAroundTheClickedBlockAndShootsABall() {
        class_1642 zombie = zombie(2.5, 0.5);
        class_1799 gem = new class_1799(ErModItems.SLIME_GEM);
        player.method_31548().method_5447(0, gem);
        // A use context for the block under the player's feet (y -1), clicked on its top face.
        class_1838 onFloor = new class_1838(world, player, class_1268.field_5808, gem, new class_2338(0, -1, 0), class_2350.field_11036);
        player.method_5660(true);
        assertEquals(SUCCESS, gem.method_7981(onFloor));
        // The zombie two blocks away gets field_5909 at amplifier 1.
        assertEquals(1, zombie.method_6112(class_1294.field_5909).method_5578());

        assertEquals(SUCCESS, use(ErModItems.SLIME_GEM));
        // The ball's owner is the player who used the gem.
        assertEquals(player, world.method_8390(SlimeBallyEntity.class, null, e -> true).get(0).method_24921());
        assertEquals(FAIL, use(ErModItems.SLIME_GEM));
        // With the gem now on cooldown, clicking a block no longer applies the effect. This shows
        // the block use and the air use share one cooldown.
        zombie.method_6016(class_1294.field_5909);
        gem.method_7981(onFloor);
        assertFalse(zombie.method_6059(class_1294.field_5909));
    }

    @Test
    void phaseGemLetsThePlayerThroughWallsForAWhile() {
        // Zero cooldown, so the sneaking use below is not refused.
        player.method_7357().method_62835(new class_1799(ErModItems.PHASE_GEM), 0);
        player.method_5660(true);
        assertEquals(SUCCESS, use(ErModItems.PHASE_GEM));
        assertTrue(player.method_68878()); // a spectator, as the client is told
        assertTrue(granted("phase_gem/go_through_walls", "go_through_walls"));
        tick(59); // level 0: 60 ticks
        // After 59 ticks, field_5960 is still set.
        assertTrue(player.field_5960);
        assertEquals(FAIL, use(ErModItems.PHASE_GEM));
        tick(1);
        // At 60 ticks the game mode is back to field_9215. The flag clears one tick later, so the
        // mode returns first.
        assertEquals(class_1934.field_9215, player.field_13974.method_14257());
        tick(1);
        assertFalse(player.field_5960);
    }

    @Test
    void phaseGemWeakensNeighboursBesideASplitStackOfMemoryGems() {
        player.method_7357().method_62835(new class_1799(ErModItems.PHASE_GEM), 0);
        class_1642 zombie = zombie(1.5, 0.5);
        // Two separate memory gem stacks, in slots 1 and 2, change this use into one that puts a
        // 100-tick effect on a neighbour.
        for (int slot : new int[] {1, 2}) player.method_31548().method_5447(slot, new class_1799(ErModItems.MEMORY_GEM));
        assertEquals(SUCCESS, use(ErModItems.PHASE_GEM));
        assertEquals(100, zombie.method_6112(class_1294.field_5912).method_5584());
        assertEquals(FAIL, use(ErModItems.PHASE_GEM));
    }

    @Test
    void windGemDashesAlongTheLook() {
        assertEquals(SUCCESS, use(ErModItems.WIND_GEM));
        // At yaw 0 the dash is 2 along +z with 1 upward.
        assertVec(0, 1, 2, velocity());
        assertTrue(granted("wind_gem/root", "dash_wind_gem"));
        assertEquals(FAIL, use(ErModItems.WIND_GEM));
    }
}
