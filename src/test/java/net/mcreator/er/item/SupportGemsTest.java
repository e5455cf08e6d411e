/*
 * Puts each support gem through the shared GemTestSupport harness. A test carries or uses a gem,
 * advances the world with tick, then checks effects on nearby zombies, the player's HT from
 * HtManager, advancement grants and spawned entities. Each ability is used twice, and the second
 * use must return FAIL while the first is cooling down. Two helpers set up what some gems need
 * first: carryWithHt lets the gem's inventory tick run before HT is set, and hover keeps bubbles
 * off the floor. The hermit test puts back the volume setting and the light block it changed.
 */
package net.mcreator.er.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.er.client.ErModConfig;
import net.mcreator.er.entity.GoBeyondProjectileEntity;
import net.mcreator.er.entity.VisionPlunderEntity;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.network.GoBeyondMessage;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_268;
import net.minecraft.class_269;
import org.junit.jupiter.api.Test;

/** Jobs 31-36: the procedure, enhanced procedure, hermit, ghost, bubble and bubble beyond gems, and the Go Beyond key. */
class SupportGemsTest extends GemTestSupport {
    /**
     * Expected results of use: SUCCESS when an ability fires, FAIL when it is refused, as on a
     * cooldown.
     */
    static final class_1269 SUCCESS = class_1269.field_5812, FAIL = class_1269.field_5814;

    /** Carries the HT gem for one tick (HtManager starts the player at 10 HT), then tops HT up to the amount. */
    static void carryWithHt(net.minecraft.class_1792 gem, double ht) {
        // Slot 0 holds the gem so its inventory tick runs on the following tick.
        player.method_31548().method_5447(0, new class_1799(gem));
        tick(1);
        // Adds the difference so HT ends at exactly ht whatever the tick left; e.g. 10 HT and ht
        // 60 adds 50.
        HtManager.addHt(player, ht - HtManager.getHt(player));
    }

    /** Bubbles bob 0.1 below where they spawn and stick in a floor they dip into, so they are counted in mid-air. */
    static void hover() {
        // Y 5 gives the bubbles room to dip 0.1 without reaching the floor.
        player.method_5814(0.5, 5, 0.5);
        player.method_5875(true);
    }

    @Test
    void procedureGemBuffsTeammatesAndDrainsHt() {
        carryWithHt(ErModItems.PROCEDURE_GEM, 60); // the gem's inventory tick put the player on "Playerteam"
        class_269 scoreboard = world.method_8428();
        // Both zombies stand 10 blocks from the player, so only team membership decides which one
        // is buffed.
        class_1642 mate = zombie(10.5, 0.5), stranger = zombie(0.5, 10.5);
        // The mate joins the same "Player" team the gem put the player on; the stranger stays on
        // no team.
        scoreboard.method_1172(mate.method_5820(), scoreboard.method_1164("Player"));
        assertEquals(SUCCESS, use(ErModItems.PROCEDURE_GEM));
        assertEquals(300, mate.method_6112(class_1294.field_5924).method_5584());
        assertFalse(stranger.method_6059(class_1294.field_5924));
        assertTrue(granted("procedure_gem/ja", "ja"));
        // A second use straight away is refused.
        assertEquals(FAIL, use(ErModItems.PROCEDURE_GEM));
        tick(44); // 55 HT, 5 every 4 ticks
        // 44 ticks hold 11 drains of 5, taking the 60 HT down by 55 to 5.
        assertEquals(5, HtManager.getHt(player), 1e-6);
    }

    @Test
    void enhancedProcedureGemBuffsTwoTeammates() {
        carryWithHt(ErModItems.ENHANCED_PROCEDURE_GEM, 60);
        class_269 scoreboard = world.method_8428();
        class_268 team = scoreboard.method_1171("healers");
        // The two mates stand 5 blocks away on different axes, so one use reaches both.
        class_1642 a = zombie(5.5, 0.5), b = zombie(0.5, 5.5);
        // Any team the player shares works, not only the one the gem assigns.
        for (String holder : new String[] {"Player", a.method_5820(), b.method_5820()}) scoreboard.method_1172(holder, team);
        assertEquals(SUCCESS, use(ErModItems.ENHANCED_PROCEDURE_GEM));
        for (class_1642 mate : new class_1642[] {a, b}) {
            class_1293 regen = mate.method_6112(class_1294.field_5924);
            assertEquals(1, regen.method_5578());
            // Both mates get the same effect for 800 ticks, against 300 from the plain procedure
            // gem.
            assertEquals(800, regen.method_5584());
        }
        assertTrue(granted("procedure_gem/im_doing_my_part", "im_doing_my_part"));
        assertEquals(FAIL, use(ErModItems.ENHANCED_PROCEDURE_GEM));
    }

    @Test
    void hermitGemChargesHamonThatLightsTheWayAndGrapplesToAWall() {
        // With this flag set, use charges Hamon; once it is cleared below, use grapples instead.
        player.method_5660(true);
        // Set to 0.5 so the recorded sound volume can be checked, then restored to 1.0 straight
        // after.
        ErModConfig.set("hermit_sound_volume", 0.5);
        assertEquals(SUCCESS, use(ErModItems.HERMIT_GEM));
        assertEquals(0.2f, world.volumes.getLast(), 1e-6); // the charge sound, at the set volume
        ErModConfig.set("hermit_sound_volume", 1.0);
        assertTrue(player.method_6059(ErModMobEffects.HAMON));
        assertTrue(player.received.contains("actionbar: Hamon Charged!"));
        assertTrue(granted("hermit_gem/root", "charge_hamon"));
        // The light trail is laid during the tick, not by the use itself.
        tick(1);
        assertTrue(world.method_8320(new class_2338(0, 0, 0)).method_27852(class_2246.field_31037)); // the Hamon light trail
        player.method_5660(false);
        assertEquals(FAIL, use(ErModItems.HERMIT_GEM)); // the 60-tick charge cooldown also holds the grapple

        // These 59 ticks plus the one above make up the 60-tick cooldown, so the grapple is
        // allowed again.
        tick(59);
        // A block at x 10, one up, is the wall the grapple hits.
        world.method_8501(new class_2338(10, 1, 0), class_2246.field_10540.method_9564());
        player.method_36456(-90); // looking east at the wall
        assertEquals(SUCCESS, use(ErModItems.HERMIT_GEM));
        double dist = Math.hypot(9.5, player.method_5751()); // feet to the struck point (10, eye height, 0.5)
        // Speed is 1.5 plus a fifteenth of the distance; with an eye height of 1.62, dist is about
        // 9.64 and the speed about 2.14.
        assertEquals(1.5 + dist / 15, velocity().method_1033(), 1e-6);
        // Positive x means the player is pulled east toward the wall, not pushed away.
        assertTrue(velocity().field_1352 > 0);
        assertTrue(granted("hermit_gem/grapple", "grapple"));
        // Removes the light block so it does not carry into other checks.
        world.method_8501(new class_2338(0, 0, 0), class_2246.field_10124.method_9564());
    }

    @Test
    void ghostGemStripsBuffsAndDebuffsNeighbours() {
        // A neighbour two blocks away, holding a 600-tick effect for the gem to strip.
        class_1642 zombie = zombie(2.5, 0.5);
        zombie.method_6092(new class_1293(class_1294.field_5910, 600));
        assertEquals(SUCCESS, use(ErModItems.GHOST_GEM));
        assertFalse(zombie.method_6059(class_1294.field_5910));
        // In place of the stripped effect, two debuffs arrive, lasting 200 and 140 ticks.
        assertEquals(200, zombie.method_6112(class_1294.field_5911).method_5584());
        assertEquals(140, zombie.method_6112(class_1294.field_5919).method_5584());
        assertEquals(FAIL, use(ErModItems.GHOST_GEM));
    }

    @Test
    void bubbleGemReleasesTwelveFloatingBubbles() {
        hover();
        assertEquals(SUCCESS, use(ErModItems.BUBBLE_GEM));
        assertTrue(granted("bubble_gem/root", "use_bubble_gem_ability"));
        // Refused at once, while the first bubbles are still coming out.
        assertEquals(FAIL, use(ErModItems.BUBBLE_GEM));
        tick(22);
        assertEquals(12, count(VisionPlunderEntity.class, "bubble_gem_proj"));
        // The check runs over every VisionPlunderEntity in the world, so any one bubble failing it
        // fails the test.
        assertTrue(world.method_8390(VisionPlunderEntity.class, null, e -> true).stream().allMatch(VisionPlunderEntity::method_5740));
    }

    @Test
    void bubbleBeyondGemSpendsHtOnBubblesThenGoBeyondChargesAndShoots() {
        hover();
        carryWithHt(ErModItems.BUBBLE_BEYOND_GEM, 30);
        assertEquals(SUCCESS, use(ErModItems.BUBBLE_BEYOND_GEM));
        // Use takes 25 of the 30 HT at once, leaving 5.
        assertEquals(5, HtManager.getHt(player), 1e-6);
        tick(46);
        // Twice as many bubbles as the plain bubble gem releases.
        assertEquals(24, count(VisionPlunderEntity.class, "bubble_beyond_proj"));
        assertEquals(FAIL, use(ErModItems.BUBBLE_BEYOND_GEM));

        // The Go Beyond key, as the client sends it: refused while the gem cools down, then gated on level 65.
        player.received.clear();
        // The message goes through the client send path; while the gem cools down, no reply
        // reaches the player at all.
        ClientPlayNetworking.send(new GoBeyondMessage(0, 0));
        assertTrue(player.received.isEmpty());
        // 46 ticks above plus these 154 make the 200.
        tick(154); // the 200-tick cooldown ends
        ClientPlayNetworking.send(new GoBeyondMessage(0, 0));
        assertTrue(player.received.contains("actionbar: You need Level 65 for GO BEYOND."));
        // Setting this field to 65 meets the level gate named in the refusal above.
        player.field_7520 = 65;
        ClientPlayNetworking.send(new GoBeyondMessage(0, 0));
        assertTrue(player.received.contains("actionbar: Its time to..."));
        // The charge puts an effect at value 4 on the player.
        assertEquals(4, player.method_6112(class_1294.field_5909).method_5578());
        // After 100 ticks of charge the shot is fired: one GoBeyondProjectileEntity.
        tick(100);
        assertTrue(player.received.contains("actionbar: GO BEYOND!"));
        assertEquals(1, count(GoBeyondProjectileEntity.class, null));
    }
}
