/*
 * Runs each command test in a fresh world with a second player who joins at 2.5, 0, 0.5 and runs
 * commands at permission level 0, to check who may use each command and what it reports. Results
 * are read from the last message a player received, inventory counts, console output, the commands
 * the server executed, boss bars and the saved smpstart.json. The PvP protection mixin's handler
 * is called through Mixins.call to see whether the second player's hit on the first is cancelled
 * at each SMP stage.
 */
package net.mcreator.er;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradetro.ermod.mixin.PvpProtectionMixin;
import com.bradetro.ermod.mixin.Mixins;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.entity.MahoragaEntity;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.server.HtManager;
import net.mcreator.er.server.PvpManager;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class CommandsTest {
    /**
     * Kept so the SMP test can read smpstart.json from the save.
     */
    Path save;
    Launcher game;
    class_3222 second;

    @BeforeEach
    void start() throws Exception {
        save = Files.createTempDirectory("er-world");
        game = Launcher.start(save);
        second = game.server.addPlayer("Second", 2.5, 0, 0.5);
    }

    /** Runs a command as the second player, who is not an operator. */
    void runAsSecond(String command) { game.server.method_3734().method_44252(new class_2168(game.server, second, 0), command); }

    /**
     * Most recent message the player received; a player with none makes get(-1) throw.
     */
    static String last(class_3222 player) { return player.received.get(player.received.size() - 1); }

    /**
     * Sums stack sizes over the whole inventory for every slot holding item, checked with
     * method_31574.
     */
    static int count(class_1657 player, class_1792 item) {
        int n = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++)
            if (player.method_31548().method_5438(i).method_31574(item)) n += player.method_31548().method_5438(i).method_7947();
        return n;
    }

    /**
     * The first /erstart gives 2 Memory Gems and 1 Special Ability. A repeat replies 1/1 and
     * leaves the count at 2, and the server's own command source gets a player-only error on the
     * console.
     */
    @Test
    void erstartGivesGemsOnceAndOnlyToPlayers() {
        game.run("/erstart");
        assertEquals(2, count(game.player, ErModItems.MEMORY_GEM));
        assertEquals(1, count(game.player, ErModItems.SPECIAL_ABILITY));
        assertEquals("chat: +2 Memory Gems, +1 Special Ability", last(game.player));

        game.run("/erstart");
        assertEquals("chat: 1/1", last(game.player));
        assertEquals(2, count(game.player, ErModItems.MEMORY_GEM));

        game.server.method_3734().method_44252(game.server.method_3739(), "/erstart");
        assertEquals(List.of("error: This command can only be used by a player."), game.server.consoleOutput);
    }

    /**
     * Both players used /erstart, so /errefresh resets 2 players, and the operator's new /erstart
     * raises Memory Gems from 2 to 4.
     */
    @Test
    void errefreshLetsEveryoneUseErstartAgain() {
        game.run("/erstart");
        runAsSecond("/erstart");
        game.run("/errefresh");
        assertEquals("chat: Reset /erstart for 2 player(s).", last(game.player));
        game.run("/erstart");
        assertEquals(4, count(game.player, ErModItems.MEMORY_GEM));
    }

    /**
     * One Mahoraga in the overworld and one in the domain dimension, so the command must search
     * every loaded world to report 2.
     */
    @Test
    void killmahoragaKillsEveryLoadedMahoraga() {
        class_3218 domain = game.server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("er", "domain_dimension")));
        MahoragaEntity here = new MahoragaEntity(ErModEntities.MAHORAGA, game.server.method_30002()), there = new MahoragaEntity(ErModEntities.MAHORAGA, domain);
        game.server.method_30002().method_8649(here);
        domain.method_8649(there);

        game.run("/killmahoraga");
        assertEquals("chat: Killed 2 Mahoraga(s).", last(game.player));
        assertTrue(here.method_31481() && there.method_31481());
    }

    /**
     * An operator can switch PvP. The level-0 second player gets an unknown-command error and the
     * setting stays enabled.
     */
    @Test
    void pvpSwitchesPvpForOperatorsOnly() {
        game.run("/pvp true");
        assertTrue(PvpManager.isPvpEnabled());
        assertEquals("chat: §aPVP enabled.", last(game.player));

        runAsSecond("/pvp false");
        assertTrue(last(second).startsWith("error: Unknown or incomplete command"));
        assertTrue(PvpManager.isPvpEnabled());

        game.run("/pvp false");
        assertFalse(PvpManager.isPvpEnabled());
    }

    /** Whether the PvP protection cancels the second player's hit on the first, as the mixin's handler decides. */
    boolean hitBlocked() {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>();
        class_3218 world = game.player.method_73183();
        // 4 damage from a source attributed to second, aimed at game.player in its own world.
        Mixins.call(PvpProtectionMixin.class, game.player, "onHurtServer", world, world.method_48963().method_48802(second), 4f, cir);
        return cir.isCancelled();
    }

    /**
     * Before /smpstart hits are blocked, and they stay blocked through the countdown and the
     * one-hour grace period. Only after grace ends is PvP on, the boss bar gone and hits allowed;
     * /smpstartreset puts it all back.
     */
    @Test
    void smpstartCountsDownThenGraceThenPvpAndResets() throws Exception {
        assertTrue(hitBlocked());
        game.player.method_5814(-3.7, 0, 10.2);
        game.run("/smpstart");
        // Position -3.7, 10.2 gives center -3 10, so coordinates are truncated toward zero;
        // flooring would give -4.
        assertTrue(game.server.method_3734().executed.containsAll(List.of("worldborder center -3 10", "worldborder set 25", "gamemode adventure @a")));
        assertEquals("§6§lSMP STARTS IN 04:59", game.server.bossBarsOf(second).get(0).method_5414().getString());

        // The countdown starts at 04:59 and is over after these 5980 ticks, when the border grows
        // to 7000 and players return to survival.
        for (int i = 0; i < 5980; i++) game.server.tick();
        assertTrue(PvpManager.isSmpStarted() && PvpManager.isGracePeriod());
        assertEquals("chat: §a§lSMP has started! Grace period is now active for 1 hour.", last(second));
        assertTrue(game.server.method_3734().executed.containsAll(List.of("worldborder center -3 10", "worldborder set 7000", "gamemode survival @a")));
        assertTrue(Files.readString(save.resolve("smpstart.json")).contains("true"));
        assertTrue(hitBlocked());
        game.run("/smpstart");
        assertEquals("error: SMP has already started!", last(game.player));

        // 72000 ticks is one hour at 20 ticks a second; 20 fewer already end the grace period.
        for (int i = 0; i < 72000 - 20; i++) game.server.tick();
        assertTrue(PvpManager.isPvpEnabled());
        assertEquals("chat: §c§lGrace period ended! PVP is now enabled. Locator bar disabled.", last(second));
        assertEquals(List.of(), game.server.bossBarsOf(second));
        assertFalse(hitBlocked());

        // The reset clears both flags, writes false to smpstart.json and restores the protection.
        game.run("/smpstartreset");
        assertFalse(PvpManager.isSmpStarted() || PvpManager.isPvpEnabled());
        assertTrue(Files.readString(save.resolve("smpstart.json")).contains("false"));
        assertTrue(hitBlocked());
    }

    /**
     * The holder of the Procedure Gem gets a team named after them, can add Second, and the gem's
     * use reaches Second. /disbandteam removes both entries. Without a gem no one can be added,
     * and the enhanced gem alone rebuilds the team and heals the teammate.
     */
    @Test
    void teamCommandsAddToAndDisbandTheProcedureGemHoldersTeam() {
        game.player.method_31548().method_5447(0, new class_1799(ErModItems.PROCEDURE_GEM));
        for (int i = 0; i < 420; i++) game.server.tick(); // the gem's inventory tick makes the team; HT regenerates to 55
        var board = game.server.method_3845();
        game.run("/addteammate Second");
        assertEquals("chat: Second joined your team.", last(game.player));
        assertEquals("Playerteam", board.method_1164("Second").method_1197());
        assertSame(board.method_1164("Player"), board.method_1164("Second"));

        // Using the gem in the main hand must give the teammate status effect field_5924.
        ErModItems.PROCEDURE_GEM.method_7836(game.player.method_73183(), game.player, class_1268.field_5808);
        assertTrue(second.method_6059(class_1294.field_5924));

        // Issued at permission level 4 as the first player.
        game.server.method_3734().method_44252(new class_2168(game.server, game.player, 4), "/disbandteam");
        assertEquals("chat: Your team has been disbanded.", last(game.player));
        assertNull(board.method_1164("Player"));
        assertNull(board.method_1164("Second"));

        game.server.tick(); // the team comes back with the holder alone; without the gem, they recruit nobody
        game.player.method_31548().method_5447(0, class_1799.field_8037);
        game.run("/addteammate Second");
        assertEquals("error: You need the Procedure Gem and its team to add teammates.", last(game.player));
        assertNull(board.method_1164("Second"));

        // The enhanced gem alone makes the team too, and its Team Heal+ reaches the teammate.
        game.player.method_31548().method_5447(0, new class_1799(ErModItems.ENHANCED_PROCEDURE_GEM));
        game.server.tick();
        game.run("/addteammate Second");
        assertEquals("Playerteam", board.method_1164("Second").method_1197());
        // Clears the teammate's effects so the next check sees only what Team Heal+ adds.
        second.method_6012();
        // Tops up the holder's HT before the enhanced gem is used.
        HtManager.addHt(game.player, 100);
        ErModItems.ENHANCED_PROCEDURE_GEM.method_7836(game.player.method_73183(), game.player, class_1268.field_5808);
        assertTrue(second.method_6059(class_1294.field_5898));
    }
}
