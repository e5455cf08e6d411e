/*
 * Runs domain abilities end to end on a fresh game, started in a new temporary world before each
 * test. Each test carries the special ability with a gem, uses it, then drives server ticks and
 * checks effects, dimensions, positions and messages. A DOMAINING cast lasts DOMAINING_DURATION
 * ticks. IN_DOMAIN then marks the owner and nearby entities, which move to a domain dimension and
 * return to their saved spots when it ends. Two casters within reach clash in a shared clash
 * dimension, and the loser gets DOMAIN_COOLDOWN, which makes later use fail. The clash tests read
 * DomainingMobEffect.clashActive, a static flag.
 */
package net.mcreator.er.potion;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.network.MobChoicePayload;
import net.mcreator.er.procedures.SavedPosData;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DomainTest {
    MinecraftServer server;
    class_3222 player;
    class_3218 overworld;

    @BeforeEach
    void start() throws Exception {
        // A new directory per test keeps each world apart.
        Launcher game = Launcher.start(Files.createTempDirectory("er-world"));
        server = game.server;
        player = game.player;
        overworld = server.method_30002();
    }

    /**
     * Builds a dimension key in the er namespace from a path.
     */
    static class_5321<class_1937> dim(String path) { return class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("er", path)); }

    /** Carries the special ability (in the selected slot) and the gem. */
    static void carry(class_3222 p, class_1792 gem) {
        // The special ability is inserted first so the gem lands in slot 1, the slot the Gojo test
        // empties to take the gem away.
        p.method_31548().method_7394(new class_1799(ErModItems.SPECIAL_ABILITY));
        p.method_31548().method_7394(new class_1799(gem));
    }

    /**
     * Calls the special item's use directly with the player's own world, as a right click would.
     */
    static class_1269 use(class_3222 p) { return ErModItems.SPECIAL_ABILITY.method_7836(p.method_73183(), p, class_1268.field_5808); }

    void tick(int n) { for (int i = 0; i < n; i++) server.tick(); }

    /**
     * Zombies spawn on the x axis at z 0.5, so their distance from a caster at x 0.5 is x minus
     * 0.5.
     */
    class_1642 zombieAt(double x) {
        class_1642 z = new class_1642(class_1299.field_6051, overworld);
        z.method_5814(x, 0, 0.5);
        overworld.method_8649(z);
        return z;
    }

    @Test
    void cursedGemDomainPullsZombieInThenSendsEveryoneHome() {
        class_1642 zombie = zombieAt(10.5);
        carry(player, ErModItems.CURSED_GEM);
        assertEquals(class_1269.field_5812, use(player));
        // One tick short of the cast time: still casting, not yet in the domain.
        tick(DomainingMobEffect.DOMAINING_DURATION - 1);
        assertTrue(player.method_6059(ErModMobEffects.DOMAINING));
        assertFalse(player.method_6059(ErModMobEffects.IN_DOMAIN));
        assertTrue(player.received.contains("actionbar: §eDOMAIN EXPANSION!"));

        // The final cast tick opens the domain and pulls in the zombie 10 blocks away.
        tick(1);
        assertEquals(0, player.method_6112(ErModMobEffects.IN_DOMAIN).method_5578());
        assertTrue(zombie.method_6059(ErModMobEffects.IN_DOMAIN));
        assertTrue(InDomainMobEffect.isDomainOwner(player));

        // 20 more ticks move both into the domain dimension, and the start point is saved for the
        // return.
        tick(20);
        assertEquals(dim("domain_dimension"), player.method_73183().method_27983());
        assertEquals(dim("domain_dimension"), zombie.method_73183().method_27983());
        assertEquals(40.81, player.method_23317(), 1e-9);
        assertEquals(new SavedPosData.Entry(class_1937.field_25179, new class_243(0.5, 0, 0.5)), SavedPosData.get(player.method_5667()));

        // C2: when the owner's domain runs out, everyone goes back; the closing burst shows where the barrier stood.
        for (int i = 0; i < 2000 && player.method_73183() != overworld; i++) { overworld.particles.clear(); tick(1); }
        assertEquals(overworld, player.method_73183());
        assertEquals(new class_243(0.5, 0, 0.5), player.method_73189());
        // The return also restores the game mode checked here and drops the saved position.
        assertEquals(class_1934.field_9215, player.field_13974.method_14257());
        assertFalse(SavedPosData.has(player.method_5667()));
        assertEquals(overworld, zombie.method_73183());
        // That tick shows the last barrier refresh and the closing burst where the barrier stood (100 each).
        assertEquals(200, overworld.particles.size());
    }

    @Test
    void castersInReachClashAndTheLoserIsRefusedAfterwards() {
        class_3222 rival = server.addPlayer("Rival", 30.5, 0, 0.5);
        class_1642 zombie = zombieAt(15.5);
        carry(player, ErModItems.CURSED_GEM);
        carry(rival, ErModItems.IMAGINARY_GEM);
        use(player);
        use(rival);
        // Three ticks after both casts, the clash has already begun and pulled in both casters and
        // the zombie.
        tick(3);
        assertTrue(DomainingMobEffect.clashActive);
        class_5321<class_1937> clash = dim("clash_domain_dimension");
        assertEquals(clash, player.method_73183().method_27983());
        assertEquals(72, player.method_23317(), 1e-9);
        assertEquals(45.92, rival.method_23317(), 1e-9);
        assertEquals(clash, zombie.method_73183().method_27983());

        // The clash took both casts: neither opens its own domain when the casting time ends.
        // C9: the clash dimension holds no gem, so by tick 100 the zombie is swept back home.
        tick(97);
        assertFalse(player.method_6059(ErModMobEffects.IN_DOMAIN) || rival.method_6059(ErModMobEffects.IN_DOMAIN));
        assertEquals(new class_243(15.5, 0, 0.5), zombie.method_73189());
        assertEquals(overworld, zombie.method_73183());

        // Waits for the clash to end, capped at 1000 ticks.
        for (int i = 0; i < 1000 && DomainingMobEffect.clashActive; i++) tick(1);
        // XOR: exactly one of the two carries the cooldown.
        assertTrue(player.method_6059(ErModMobEffects.DOMAIN_COOLDOWN) ^ rival.method_6059(ErModMobEffects.DOMAIN_COOLDOWN), "only the loser");
        class_3222 loser = player.method_6059(ErModMobEffects.DOMAIN_COOLDOWN) ? player : rival;
        assertTrue(loser.method_6059(ErModMobEffects.IN_DOMAIN));

        // Follows the loser until it is back in the overworld, capped at 2000 ticks.
        for (int i = 0; i < 2000 && loser.method_73183() != overworld; i++) tick(1);
        assertEquals(overworld, loser.method_73183());
        assertTrue(loser.method_6059(ErModMobEffects.DOMAIN_COOLDOWN));
        // Back home, the cooldown makes use fail and no new cast starts.
        assertEquals(class_1269.field_5814, use(loser));
        assertFalse(loser.method_6059(ErModMobEffects.DOMAINING));
    }

    @Test
    void castersOfOneTypeClashInTheClashDimensionAndOneWins() {
        class_3222 rival = server.addPlayer("Rival", 30.5, 0, 0.5);
        carry(player, ErModItems.CURSED_GEM);
        carry(rival, ErModItems.CURSED_GEM);
        use(player);
        use(rival);
        tick(3);
        assertTrue(DomainingMobEffect.clashActive);
        assertEquals(dim("clash_domain_dimension"), player.method_73183().method_27983());
        assertEquals(dim("clash_domain_dimension"), rival.method_73183().method_27983());
        for (int i = 0; i < 1000 && DomainingMobEffect.clashActive; i++) tick(1);
        assertTrue(player.method_6059(ErModMobEffects.DOMAIN_COOLDOWN) ^ rival.method_6059(ErModMobEffects.DOMAIN_COOLDOWN), "only the loser");
    }

    @Test
    void hakariJackpotSignalPlaysTheMusicWhereTheOwnerIsSentBack() {
        carry(player, ErModItems.DEATH_GAMBLE_GEM);
        use(player);
        // Cast time plus 20 ticks: by then the owner is in the Hakari domain.
        tick(DomainingMobEffect.DOMAINING_DURATION + 20);
        assertEquals(dim("hakaridomainworld"), player.method_73183().method_27983());
        // Signalled by the owner's UUID; 25 ticks later the owner is home with JACKPOT and the
        // music plays in the overworld.
        InDomainMobEffect.signalJackpot(player.method_5667());
        tick(25);
        assertEquals(overworld, player.method_73183());
        assertTrue(player.method_6059(ErModMobEffects.JACKPOT));
        assertTrue(overworld.sounds.contains(ErModSounds.JACKPOT_MUSIC));
    }

    @Test
    void lockedHoldsTheEntityWhereAndHowItFacedWhenLocked() {
        class_1642 zombie = zombieAt(5.5);
        zombie.method_6092(new class_1293(ErModMobEffects.LOCKED, 40, 0, false, false));
        // Moves and turns the zombie after the lock is set; one tick snaps it back to x 5.5 and
        // yaw 0, as it was when locked.
        zombie.method_5814(8.5, 0, 0.5);
        zombie.method_36456(90);
        tick(1);
        assertEquals(new class_243(5.5, 0, 0.5), zombie.method_73189());
        assertEquals(0, zombie.method_36454());
    }

    @Test
    void aGojoVictimStaysWhereItIsReturnedWhileItsLockLapses() {
        class_3222 victim = server.addPlayer("Victim", 20.5, 0, 0.5);
        carry(player, ErModItems.IMAGINARY_GEM);
        use(player);
        tick(80);
        assertEquals(dim("gojodomainworld"), victim.method_73183().method_27983());
        assertTrue(victim.method_6059(ErModMobEffects.LOCKED));
        // Emptying slot 1 takes away the gem, and the loop then waits up to 200 ticks for the
        // victim to be sent back.
        player.method_31548().method_5447(1, class_1799.field_8037);
        for (int i = 0; i < 200 && victim.method_73183() != overworld; i++) tick(1);
        // 40 more ticks for the lock to lapse; the victim must still be where it was returned.
        tick(40);
        assertFalse(victim.method_6059(ErModMobEffects.LOCKED));
        assertEquals(overworld, victim.method_73183());
        assertEquals(new class_243(20.5, 0, 0.5), victim.method_73189());
    }

    @Test
    void mobGemSpecialRunsTheDisguiseAbility() {
        class_1642 target = zombieAt(5.5);
        carry(player, ErModItems.MOB_GEM);
        // The choice is sent before use so the special has a disguise to run.
        ClientPlayNetworking.send(new MobChoicePayload(2));
        assertEquals(class_1269.field_5812, use(player));
        // The disguised-as-zombie special: two baby zombies at the player, set on the nearest mob.
        assertEquals(2, overworld.method_8390(class_1642.class, null, z -> z.method_5968() == target).size());
    }
}
