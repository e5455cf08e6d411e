/*
 * Covers the remaining gems and items on the shared server. Each test sets up the player,
 * sometimes with extra players from game.server.addPlayer, then uses the item or runs its
 * procedure. After advancing ticks it checks world time, health, effects, inventory, sounds,
 * advancements and messages. Death, disconnect and hit behaviour sit in mixin handlers, which the
 * tests call through Mixins.call with their own callback objects and then check for cancellation.
 * A FAIL on a repeated use is how cooldowns are checked. Extra players are removed from the player
 * list and the world at the end of the test that added them.
 */
package net.mcreator.er.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradetro.ermod.mixin.CopyOnHitMixin;
import com.bradetro.ermod.mixin.Mixins;
import com.bradetro.ermod.mixin.SummonerGemMixin;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.mcreator.er.entity.MahoragaEntity;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.procedures.NightStrikeRightclickedProcedure;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1677;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Jobs 37, 38, 42-44, 46-48 and 50: memory gem, night strike, yasuo, water, aqua, summoner, wealth and copy gems, material tooltips. */
class OtherItemsTest extends GemTestSupport {
    static final class_1269 SUCCESS = class_1269.field_5812, FAIL = class_1269.field_5814;

    @Test
    void memoryGemTradesTheCarriedGemForARolledOne() {
        // A fire gem in slot 5 for the memory gem to trade away, and two memory gems in slot 0.
        player.method_31548().method_5447(5, new class_1799(ErModItems.FIRE_GEM));
        player.method_31548().method_5447(0, new class_1799(ErModItems.MEMORY_GEM, 2));
        ErModItems.MEMORY_GEM.method_7836(world, player, class_1268.field_5808);
        List<class_1792> gems = new ArrayList<>();
        for (int i = 0; i < player.method_31548().method_5439(); i++)
            if (!player.method_31548().method_5438(i).method_7960() && i != 0) gems.add(player.method_31548().method_5438(i).method_7909());
        // Exactly one item outside slot 0 remains: the fire gem was swapped for a single rolled
        // gem.
        assertEquals(1, gems.size());
        // The rolled gem must be one of these thirteen.
        assertTrue(List.of(ErModItems.FIRE_GEM, ErModItems.SPEED_GEM, ErModItems.STRENGTH_GEM, ErModItems.GHOST_GEM, ErModItems.PHASE_GEM,
                ErModItems.WIND_GEM, ErModItems.PROCEDURE_GEM, ErModItems.HERMIT_GEM, ErModItems.SLIME_GEM, ErModItems.EARTH_GEM,
                ErModItems.BUBBLE_GEM, ErModItems.WEALTH_GEM, ErModItems.WATER_GEM).contains(gems.get(0)));
        assertTrue(player.received.get(0).startsWith("actionbar: You got: "));
        // One of the two memory gems was used up.
        assertEquals(1, player.method_6047().method_7947());
        assertTrue(player.method_7357().method_7904(new class_1799(ErModItems.MEMORY_GEM))); // vanilla refuses the next use while it cools down
    }

    @Test
    void nightStrikeSkipsToNightfallOnAnyDay() {
        world.method_29199(24000 + 12000); // day two, an hour before night
        use(ErModItems.NIGHT_STRIKE);
        // After 130 ticks the skip has happened and the message has been sent.
        tick(130);
        // Within day two's night: at least 24000 plus 13000, and below 48000.
        assertTrue(world.method_8532() >= 24000 + 13000 && world.method_8532() < 48000);
        assertTrue(player.received.contains("actionbar: §8Night has fallen."));
        // Day three, with the gem still cooling down from the first use.
        world.method_29199(48000 + 12000);
        use(ErModItems.NIGHT_STRIKE);
        tick(20);
        assertEquals(48000 + 12000 + 20, world.method_8532()); // cooling down: no second skip
    }

    @Test
    void nightStrikeSneakUseBringsNightOnAnyDayAndAHitSwapsWholeStacks() {
        class_1799 strike = new class_1799(ErModItems.NIGHT_STRIKE);
        // Zero cooldown, so the procedure below runs.
        player.method_7357().method_62835(strike, 0);
        world.method_29199(24000 + 5000); // day two, morning
        player.method_5660(true);
        // Runs the sneaking procedure directly, the same as a sneaking right-click.
        NightStrikeRightclickedProcedure.execute(world, player);
        // Zeroed again after the procedure, so the hit below starts ready.
        player.method_7357().method_62835(strike, 0);
        assertTrue(world.method_8532() >= 24000 + 13000 && world.method_8532() < 48000);

        class_1642 zombie = zombie(0.5, 2.5);
        // Sixteen of field_8777 in the zombie's main hand and 8 of field_8634 in its off hand.
        zombie.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8777, 16));
        zombie.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8634, 8));
        // The item's hit handler with the zombie as the target and the player as the attacker.
        ErModItems.NIGHT_STRIKE.method_7873(strike, zombie, player);
        // The counts have swapped, 8 in the main hand and 16 in the off hand, so whole stacks
        // moved.
        assertEquals(8, zombie.method_6047().method_7947());
        assertEquals(16, zombie.method_6079().method_7947());
    }

    @Test
    void yasuoSteelTempestNeedsASwordAndStrikesSixTicksLater() {
        player.method_7357().method_62835(new class_1799(ErModItems.YASUO_GEM), 0);
        class_1642 zombie = zombie(0.5, 2.5);
        // The gem goes in the off hand, leaving the main hand, slot 0, empty.
        player.method_6122(class_1268.field_5810, new class_1799(ErModItems.YASUO_GEM));
        // No sword in the main hand, so the use is refused.
        assertEquals(FAIL, ErModItems.YASUO_GEM.method_7836(world, player, class_1268.field_5810));
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8802));
        assertEquals(SUCCESS, ErModItems.YASUO_GEM.method_7836(world, player, class_1268.field_5810));
        tick(6);
        // Six ticks later the strike has landed: 20 minus 4.
        assertEquals(16, zombie.method_6032());
        // The strike's cooldown now refuses the next use.
        assertEquals(FAIL, ErModItems.YASUO_GEM.method_7836(world, player, class_1268.field_5810));
    }

    @Test
    void yasuoDashBonusStackIsKeptForTheNextSlash() {
        tick(200); // any combo an earlier test left has run out
        class_1799 gem = new class_1799(ErModItems.YASUO_GEM);
        player.method_7357().method_62835(gem, 0);
        zombie(0.5, 2.5);
        // The gem in the off hand and a sword in the main hand. Sneaking picks the dash.
        player.method_6122(class_1268.field_5810, gem);
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8802));
        player.method_5660(true);
        assertEquals(SUCCESS, ErModItems.YASUO_GEM.method_7836(world, player, class_1268.field_5810)); // the dash lands
        // Two ticks let the dash finish before the normal use.
        tick(2);
        player.method_5660(false);
        assertEquals(SUCCESS, ErModItems.YASUO_GEM.method_7836(world, player, class_1268.field_5810)); // the bonus: stack 1
        // Zeroes the cooldown, so the third use can go ahead and show whether the stack was kept.
        player.method_7357().method_62835(gem, 0);
        assertEquals(SUCCESS, ErModItems.YASUO_GEM.method_7836(world, player, class_1268.field_5810));
        assertEquals(ErModSounds.YASUO_POKE_SECOND, world.sounds.getLast()); // the stack 1 poke, not a fresh stack 0 one
    }

    @Test
    void waterGemDiveLandsOnTheNearestAndPutsOutFireWithFireResistance() {
        // Five blocks along +z, the nearest target for the dive.
        class_1642 zombie = zombie(0.5, 5.5);
        // Sneaking picks the dive.
        player.method_5660(true);
        assertEquals(SUCCESS, use(ErModItems.WATER_GEM));
        tick(24);
        assertTrue(player.method_5655()); // from tick 15 until the strike
        // The strike lands at tick 25.
        tick(1);
        // The player ends at the zombie's z of 5.5.
        assertEquals(5.5, player.method_23321(), 1e-9);
        // The dive deals 6: 20 minus 14.
        assertEquals(14, zombie.method_6032());
        assertTrue(granted("water_gem/found_em", "found_em"));
        assertEquals(FAIL, use(ErModItems.WATER_GEM));
        // Sets the player on fire for 5; one tick later the gem has put it out.
        player.method_5639(5);
        tick(1);
        assertFalse(player.method_5809());
        assertTrue(player.method_6059(class_1294.field_5918));
        // The gem gives field_5918 and does not give field_5911.
        assertFalse(player.method_6059(class_1294.field_5911));
    }

    @Test
    void waterGemSharkDashesOnlyWhenSwimmingInWater() {
        class_1642 zombie = zombie(0.5, 2.5);
        player.method_7357().method_62835(new class_1799(ErModItems.WATER_GEM), 0); // the dive's cooldown is over
        assertEquals(FAIL, use(ErModItems.WATER_GEM)); // on land
        class_2338 feet = new class_2338(0, 0, 0), eyes = feet.method_10084();
        // Water at both the feet and the eyes.
        for (class_2338 pos : List.of(feet, eyes)) world.method_8501(pos, class_2246.field_10382.method_9564());
        // One tick lets the gem notice the water and give its two effects.
        tick(1);
        assertTrue(player.method_6059(class_1294.field_5904) && player.method_6059(class_1294.field_5917)); // speed and haste in water
        assertEquals(FAIL, use(ErModItems.WATER_GEM)); // in water but not swimming
        // Swimming is the last condition; with it, the dash is allowed.
        player.method_5728(true);
        assertEquals(SUCCESS, use(ErModItems.WATER_GEM));
        // The dash sets z velocity to 2, along the look.
        assertEquals(2, velocity().field_1350, 1e-9);
        tick(2);
        // Two ticks later the zombie is at 18: 2 damage.
        assertEquals(18, zombie.method_6032());
        // Puts air back and stops swimming, so later tests stand on dry ground.
        for (class_2338 pos : List.of(feet, eyes)) world.method_8501(pos, class_2246.field_10124.method_9564());
        player.method_5728(false);
        player.method_7357().method_62835(new class_1799(ErModItems.WATER_GEM), 0); // for the dive's test
    }

    @Test
    void aquaGemSharkPierceDashesThroughAndPutsOutFireWithFireResistance() {
        class_1642 zombie = zombie(0.5, 3.5);
        player.method_5660(true);
        // Sneaking picks the pierce dash, which needs no water.
        assertEquals(SUCCESS, use(ErModItems.SHARK_ATTACK_GEM));
        tick(10);
        // Ten ticks in, z velocity is 2.5 and the zombie on the path has taken 6.
        assertEquals(2.5, velocity().field_1350, 1e-9);
        assertEquals(14, zombie.method_6032());
        assertTrue(granted("aqua_gem/no_need_water", "no_need_water"));
        assertEquals(FAIL, use(ErModItems.SHARK_ATTACK_GEM));
        player.method_5639(5);
        tick(1);
        assertFalse(player.method_5809());
        assertTrue(player.method_6059(class_1294.field_5918));
        assertFalse(player.method_6059(class_1294.field_5911));
    }

    @Test
    void summonerGemSavesADyingHolderWhoPossessesMahoragaOrDiesLater() {
        // Two holders, eight blocks to either side: Low will have no HT and Full will have 100.
        class_3222 low = game.server.addPlayer("Low", 8.5, 0, 0.5), full = game.server.addPlayer("Full", -8.5, 0, 0.5);
        for (class_3222 p : List.of(low, full)) p.method_31548().method_5447(0, new class_1799(ErModItems.SUMMONER_GEM));
        // One tick lets the HT manager track both carried gems before Full gets HT.
        tick(1);
        HtManager.addHt(full, 100);
        for (class_3222 p : List.of(low, full)) {
            p.method_6033(0); // a lethal hit, then the death the mixin hooks
            CallbackInfo ci = new CallbackInfo();
            // Calls the death hook directly; cancelling it is what saves the holder.
            Mixins.call(SummonerGemMixin.class, p, "onDie", world.method_48963().method_48831(), ci);
            assertTrue(ci.isCancelled());
        }
        // Low is kept at 1 health, while Full's 100 HT is spent on summoning a mahoraga.
        assertEquals(1, low.method_6032());
        assertEquals(0, HtManager.getHt(full), 1e-9);
        // The summoned entity, kept to check later that Full possesses the same one.
        MahoragaEntity mahoraga = world.method_8390(MahoragaEntity.class, null, e -> true).get(0);
        tick(1);
        assertTrue(full.method_5655()); // the transition's invulnerability stands
        full.method_6033(0); // and a death meanwhile is suppressed
        CallbackInfo again = new CallbackInfo();
        Mixins.call(SummonerGemMixin.class, full, "onDie", world.method_48963().method_48831(), again);
        assertTrue(again.isCancelled());
        // 1 plus 98 is 99 ticks after the save, and Low is still alive.
        tick(98);
        assertTrue(low.method_5805());
        // At 100 ticks the delayed death comes for Low.
        tick(1);
        assertFalse(low.method_5805());
        // 160 ticks in, Full is at 20 health and possesses the same mahoraga.
        tick(60);
        assertEquals(20, full.method_6032());
        assertSame(mahoraga, full.method_14242());
        assertTrue(mahoraga.isPossessed());
        // Full's team name gets _mahoraga appended.
        assertEquals("Full_mahoraga", world.method_14170().method_1164("Full").method_1197());
        // Removes both extra players from the player list and the world.
        for (class_3222 p : List.of(low, full)) { game.server.method_3760().method_14571().remove(p); p.method_31472(); }
    }

    @Test
    void theSummonTransitionEndsWhenTheHolderLeaves() {
        class_3222 leaver = game.server.addPlayer("Leaver", 8.5, 0, 0.5);
        leaver.method_31548().method_5447(0, new class_1799(ErModItems.SUMMONER_GEM));
        tick(1);
        // One tick of tracking, then 100 HT: enough for the summon path.
        HtManager.addHt(leaver, 100);
        leaver.method_6033(0);
        Mixins.call(SummonerGemMixin.class, leaver, "onDie", world.method_48963().method_48831(), new CallbackInfo());
        tick(1);
        // The transition has started, so Leaver is invulnerable.
        assertTrue(leaver.method_5655());
        // Leaving: the player's disconnect runs before it is saved and removed
        Mixins.call(SummonerGemMixin.class, leaver, "onDisconnect", new CallbackInfo());
        game.server.method_3760().method_14571().remove(leaver);
        leaver.method_31472();
        // The disconnect hook ended the transition, taking the invulnerability back and restoring
        // 20 health.
        assertFalse(leaver.method_5655());
        assertEquals(20, leaver.method_6032());
        class_3222 back = game.server.addPlayer("Leaver", 8.5, 0, 0.5); // rejoins, and a death is not suppressed
        CallbackInfo ci = new CallbackInfo();
        Mixins.call(SummonerGemMixin.class, back, "onDie", world.method_48963().method_48831(), ci);
        // Nothing is pending for the new player, so the death hook leaves the death alone.
        assertFalse(ci.isCancelled());
        game.server.method_3760().method_14571().remove(back);
        back.method_31472();
    }

    @Test
    void wealthGemGamblesOnceThenCoolsDown() {
        assertEquals(SUCCESS, use(ErModItems.WEALTH_GEM));
        // Whether the gamble won is read from field_5910.
        boolean won = player.method_6059(class_1294.field_5910);
        float full = player.method_6063(); // a gem an earlier test carried may have raised it
        // A win gives field_5898 at amplifier 1 and leaves health full. A loss takes 8 health and
        // gives field_5909 at amplifier 4.
        assertTrue(won ? player.method_6112(class_1294.field_5898).method_5578() == 1 && player.method_6032() == full
                : player.method_6032() == full - 8 && player.method_6112(class_1294.field_5909).method_5578() == 4);
        assertEquals(FAIL, use(ErModItems.WEALTH_GEM));

        class_310 client = class_310.method_1551(); // the client uses it first, as the game does; it shows the side the server applied
        client.field_1724.method_31548().method_5447(0, new class_1799(ErModItems.WEALTH_GEM));
        for (int i = 0; i < 10; i++) {
            // Each round zeroes both players' cooldowns and restores the server player's effects
            // and health, so every round is a fresh gamble.
            for (var p : List.of(player, client.field_1724)) p.method_7357().method_62835(new class_1799(ErModItems.WEALTH_GEM), 0);
            player.method_6012();
            player.method_6033(full);
            client.field_1773.floatingItems.clear();
            // The client uses the gem first and the server second, the same order the game uses.
            ErModItems.WEALTH_GEM.method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
            use(ErModItems.WEALTH_GEM);
            // The one floated item must match the side the server applied, GOODSIDE for a win and
            // BADSIDE for a loss, in all ten rounds.
            assertEquals(List.of(player.method_6059(class_1294.field_5910) ? ErModItems.GOODSIDE : ErModItems.BADSIDE),
                    client.field_1773.floatingItems.stream().map(class_1799::method_7909).toList());
        }
    }

    @Test
    void copyGemCopiesTheVictimsGemCastsItAndBlackFlashes() {
        // The victim stands four blocks along +z.
        class_3222 victim = game.server.addPlayer("Victim", 0.5, 0, 4.5);
        victim.method_24830(true);
        // Uses the domain test's helper, so the copy gem is carried, ready and backed by 100 HT.
        DomainGemsTest.carryWithFullHt(ErModItems.COPY_GEM);
        // Each player-on-player hit ends in the mixin at the tail of damage; five different gems copied.
        for (class_1792 gem : List.of(ErModItems.FIRE_GEM, ErModItems.SPEED_GEM, ErModItems.WIND_GEM, ErModItems.EARTH_GEM, ErModItems.IMAGINARY_GEM)) {
            victim.method_31548().method_5447(0, new class_1799(gem));
            // The player hits the victim; the mixin call below then finishes the hit's damage.
            player.method_7324(victim);
            Mixins.call(CopyOnHitMixin.class, victim, "onHurt", world, victim.method_6081(), 1f, new CallbackInfoReturnable<>(true));
            assertEquals("actionbar: §aAbility copied!", player.received.get(player.received.size() - 1));
            // The five-copies advancement comes only with the fifth gem, the imaginary gem.
            assertEquals(gem == ErModItems.IMAGINARY_GEM, granted("copy_gem/five_copies", "five_copies"));
            // Only the first copy, the fire gem, is also cast here.
            if (gem != ErModItems.FIRE_GEM) continue;
            assertTrue(granted("copy_gem/copy_ability", "copy_ability"));
            player.method_5660(true); // the copied fire gem's sneaking use: a fireball
            // The copied fire gem's sneaking use fires a class_1677 owned by the player.
            assertEquals(SUCCESS, use(ErModItems.COPY_GEM));
            assertSame(player, world.method_8390(class_1677.class, null, e -> true).get(0).method_24921());
            assertEquals(FAIL, use(ErModItems.COPY_GEM));
            player.method_5660(false);
        }
        // Granted once all five copies are done.
        assertTrue(granted("copy_gem/identity_theft", "identity_theft"));

        tick(150); // Black Flash: the imaginary gem's strike with Yuta's particle and sound
        // The victim's health before the black flash, for the 6-damage check.
        float before = victim.method_6032();
        // First press; the ready particle shows.
        assertEquals(SUCCESS, use(ErModItems.COPY_GEM));
        assertTrue(world.particles.contains(ErModParticles.YUTA_READY));
        // Five ticks open the window for the second press.
        tick(5);
        assertEquals(SUCCESS, use(ErModItems.COPY_GEM));
        assertEquals(before - 6, victim.method_6032());
        assertTrue(victim.method_6059(ErModMobEffects.LOCKED));
        assertTrue(world.sounds.contains(ErModSounds.YUTAFLASHSUCCESS));
        assertEquals(FAIL, use(ErModItems.COPY_GEM));
        game.server.method_3760().method_14571().remove(victim);
        victim.method_31472();
    }

    @Test
    void craftingMaterialsNameTheGemTheyCraft() {
        // Maps each material's id to the gem name its tooltip must give.
        Map<String, String> crafts = Map.of("metal_arm_armor", "Copy Gem", "copy_capple", "Copy Gem", "cursed_speech_manual", "Copy Gem",
                "slotmachine_arm", "Death Gamble Gem", "lucky_flower", "Death Gamble Gem", "ultimate_force_of_calamity", "Bubble Beyond Gem",
                "caesar_headband", "Bubble Beyond Gem", "renmants_of_imagination", "Imaginary Gem", "king_of_curses_renmants", "Cursed Gem");
        crafts.forEach((id, gem) -> {
            // Looks the item up in the item registry under the er namespace.
            class_1792 item = class_7923.field_41178.method_63535(net.minecraft.class_2960.method_60655("er", id));
            List<String> lines = new ArrayList<>();
            // Collects the item's tooltip lines as plain strings; the other arguments are passed
            // as null.
            item.method_67187(new class_1799(item), null, null, t -> lines.add(t.getString()), null);
            assertEquals(1, lines.size(), id);
            // One line, starting with the §7 colour code and ending with " used to craft " and the
            // gem's name.
            assertTrue(lines.get(0).startsWith("§7") && lines.get(0).endsWith(" used to craft " + gem), id);
        });
    }
}
