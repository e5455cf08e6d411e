/*
 * Exercises the gems that cost HT on the shared server. Each test makes the gem usable with
 * carryWithFullHt, uses it, advances server ticks and checks health, effects, particles,
 * action-bar text and advancements. A FAIL on the next use is how each test checks the cooldown.
 * Interruption is driven by calling a mixin handler directly with Mixins.call. Players, effects,
 * blocks and config values a test adds are taken back at its end, because the server and world
 * carry over between tests.
 */
package net.mcreator.er.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bradetro.ermod.mixin.ClashHitMixin;
import com.bradetro.ermod.mixin.Mixins;
import net.mcreator.er.block.InfinityVoidBlockEntity;
import net.mcreator.er.client.ErModConfig;
import net.mcreator.er.entity.HollowPurpleProjectileEntity;
import net.mcreator.er.entity.SlotMachineEntity;
import net.mcreator.er.init.ErModBlocks;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.potion.InDomainMobEffect;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Jobs 39-41 and 51: the death gamble gem and the slot machine, the cursed and imaginary gems (HT gems), and the blocks. */
class DomainGemsTest extends GemTestSupport {
    /**
     * The two results that every gem use below is compared against.
     */
    static final class_1269 SUCCESS = class_1269.field_5812, FAIL = class_1269.field_5814;

    /** Carries the HT gem, off cooldown, until the HT manager tracks it, then fills HT to 100. */
    static void carryWithFullHt(class_1792 gem) {
        tick(1); // drops what an earlier test left
        // A zero-tick cooldown means a cooldown left over from another test cannot refuse the
        // first use.
        player.method_7357().method_62835(new class_1799(gem), 0);
        player.method_31548().method_5447(0, new class_1799(gem));
        // This tick has to come before addHt, since the manager only starts tracking the carried
        // gem on a tick. With 100 HT, one use costing 10 leaves the 90 that the tests check.
        tick(1);
        HtManager.addHt(player, 100);
    }

    @Test
    void deathGambleWinsBuffsAndTheSlotMachineRefusesASecondSpin() {
        carryWithFullHt(ErModItems.DEATH_GAMBLE_GEM);
        // Seeding the world's random makes the roll the same on every run.
        world.field_9229.method_43052(0); // nextInt(4) = 2: a win
        assertEquals(SUCCESS, use(ErModItems.DEATH_GAMBLE_GEM));
        // Amplifier 1, that is level II of field_5910, is the buff the win gives.
        assertEquals(1, player.method_6112(class_1294.field_5910).method_5578());
        // Starts from 100 and loses the 10 the gamble costs.
        assertEquals(90, HtManager.getHt(player), 1e-9);
        assertTrue(granted("death_gamble_gem/win_gamble", "win_gamble"));
        // The client keeps a list of items floated on screen. The last one added shows which side
        // the gamble landed on.
        var shown = class_310.method_1551().field_1773.floatingItems;
        assertEquals(ErModItems.GOODSIDE, shown.get(shown.size() - 1).method_7909());
        assertEquals(FAIL, use(ErModItems.DEATH_GAMBLE_GEM));

        // Inside a Hakari domain the machine draws a card; its own cooldown then refuses anyone's second spin.
        tick(200);
        SlotMachineEntity machine = new SlotMachineEntity(ErModEntities.SLOT_MACHINE, world);
        // The machine stands two blocks along +z from the player at 0.5, 0.5.
        machine.method_5814(0.5, 0, 2.5);
        world.method_8649(machine);
        // A second player one block to the side, near enough to the same machine.
        class_3222 other = game.server.addPlayer("Gambler", 1.5, 0, 0.5);
        for (class_3222 p : new class_3222[] { player, other }) {
            p.method_31548().method_5447(0, new class_1799(ErModItems.DEATH_GAMBLE_GEM));
            // The effect's amplifier carries the domain type's ordinal, so both players count as
            // inside that type of domain.
            p.method_6092(new class_1293(ErModMobEffects.IN_DOMAIN, 1000, InDomainMobEffect.DomainType.HAKARI.ordinal()));
        }
        assertEquals(SUCCESS, machine.method_5688(player, class_1268.field_5808));
        assertTrue(player.received.get(player.received.size() - 1).startsWith("actionbar: §6[SlotMachine] §aYou drew "));
        // Drawing from the machine also puts the user's own gem on cooldown.
        assertTrue(player.method_7357().method_7904(new class_1799(ErModItems.DEATH_GAMBLE_GEM)));
        assertEquals(FAIL, machine.method_5688(other, class_1268.field_5808));
        // The other player gets the machine's cooldown text instead of a draw, so the cooldown
        // belongs to the machine and not to the player who spun it.
        assertEquals("actionbar: §6[SlotMachine] §cCooldown: 75s", other.received.get(other.received.size() - 1));
        // Clears both players' domain state and removes the extra player from the player list and
        // the world, so later tests again see one player.
        for (class_3222 p : new class_3222[] { player, other }) InDomainMobEffect.clearEntity(p);
        game.server.method_3760().method_14571().remove(other);
        other.method_31472();
    }

    @Test
    void cursedGemDismantleCutsTheFirstEntityOnTheRay() {
        // At yaw 0 the player faces +z, so a zombie at z 3.5 sits three blocks along the look ray.
        class_1642 zombie = zombie(0.5, 3.5);
        carryWithFullHt(ErModItems.CURSED_GEM);
        assertEquals(SUCCESS, use(ErModItems.CURSED_GEM));
        assertEquals(90, HtManager.getHt(player), 1e-9);
        // Along with the 10 HT, using the gem stuns the user.
        assertTrue(player.method_6059(ErModMobEffects.STUNNED));
        // Six ticks later the cut has landed: a zombie starts at 20 health, so 16 means 4 damage.
        tick(6);
        assertEquals(16, zombie.method_6032());
        assertTrue(world.particles.contains(ErModParticles.CLEAVE3));
        assertTrue(granted("cursed_gem/root", "obtain_cursed_gem"));
        assertEquals(FAIL, use(ErModItems.CURSED_GEM));
    }

    @Test
    void imaginaryGemBlackFlashLandsOnTheSecondPressInsideTheWindow() {
        class_1642 zombie = zombie(0.5, 4.5);
        carryWithFullHt(ErModItems.IMAGINARY_GEM);
        assertEquals(SUCCESS, use(ErModItems.IMAGINARY_GEM));
        assertTrue(world.particles.contains(ErModParticles.GOJO_READY));
        // Five ticks after the first press, the action bar shows a plus, which opens the window
        // for the second press.
        tick(5);
        assertEquals("actionbar: §a+", player.received.get(player.received.size() - 1));
        assertEquals(SUCCESS, use(ErModItems.IMAGINARY_GEM));
        assertEquals(3.0, player.method_23321(), 1e-9); // 1.5 short of the zombie
        // 20 minus 14 is 6 damage from the strike.
        assertEquals(14, zombie.method_6032());
        assertTrue(zombie.method_6059(ErModMobEffects.LOCKED));
        // Amplifier 2 means the zombie has level III of field_5911.
        assertEquals(2, zombie.method_6112(class_1294.field_5911).method_5578());
        assertTrue(granted("imaginary_gem/black_flash", "black_flash"));
        assertEquals(FAIL, use(ErModItems.IMAGINARY_GEM));
    }

    @Test
    void hollowPurpleChargesOnBlueAndRedThenFiresWithItsMusic() {
        carryWithFullHt(ErModItems.IMAGINARY_GEM);
        // Both imbue effects together with sneaking make this use charge instead of strike.
        player.method_6092(new class_1293(ErModMobEffects.IMBUE_BLUE, 800));
        player.method_6092(new class_1293(ErModMobEffects.IMBUE_RED, 800));
        player.method_5660(true);
        // With the setting at 0.5, the sound is expected at 0.25, half of the setting.
        ErModConfig.set("hollow_purple_music_volume", 0.5);
        assertEquals(SUCCESS, use(ErModItems.IMAGINARY_GEM));
        tick(41);
        assertTrue(player.method_5655()); // invulnerable while it charges
        // After 41 plus 159, that is 200 ticks from the use, exactly one projectile has fired and
        // the invulnerability has ended.
        tick(159);
        assertEquals(1, count(HollowPurpleProjectileEntity.class, null));
        assertEquals(ErModSounds.HOLLOW_PURPLE_MUSIC, world.sounds.getLast());
        assertEquals(0.25f, world.volumes.getLast(), 1e-6);
        assertFalse(player.method_5655());
        // Puts the config back to 1.0, since the setting is shared with later tests.
        ErModConfig.set("hollow_purple_music_volume", 1.0);
    }

    @Test
    void worldCuttingSlashSparesTheDomainBlocksAndTheVoidBlockMakesItsEntity() {
        // Three domain blocks and one ordinary block stand in a row at z 2 to 5, one block up, in
        // front of the player.
        class_2248[] blocks = { ErModBlocks.DOMAIN_BLOCK, ErModBlocks.INFINITYVOID_BLOCK, ErModBlocks.HAKARIDOMAIN_BLOCK, class_2246.field_10030 };
        for (int i = 0; i < blocks.length; i++) world.method_8652(new class_2338(0, 1, 2 + i), blocks[i].method_9564(), 3);
        carryWithFullHt(ErModItems.CURSED_GEM);
        // Sneaking makes the cursed gem channel the slash instead of the ray cut.
        player.method_5660(true);
        assertEquals(SUCCESS, use(ErModItems.CURSED_GEM));
        tick(41);
        assertTrue(player.method_5655()); // from tick 40 to 80
        // 41 plus 19 is 60 ticks after the use, and the slash has been announced.
        tick(19);
        assertEquals("actionbar: §cWorld Cutting Slash!", player.received.get(player.received.size() - 1));
        // The first three, the domain blocks, are still standing.
        for (int i = 0; i < 3; i++) assertTrue(world.method_8320(new class_2338(0, 1, 2 + i)).method_27852(blocks[i]));
        assertTrue(world.method_22347(new class_2338(0, 1, 5))); // an ordinary block is cut
        assertEquals(FAIL, use(ErModItems.CURSED_GEM));
        // Builds the block entity through the block's own factory at the void block's position.
        class_2586 entity = ((class_2343) ErModBlocks.INFINITYVOID_BLOCK).method_10123(new class_2338(0, 1, 3), ErModBlocks.INFINITYVOID_BLOCK.method_9564());
        // It must be the void block's entity type, and method_11400 must return true for the up
        // direction.
        assertTrue(entity instanceof InfinityVoidBlockEntity e && e.method_11400(class_2350.field_11036));
        // Clears the domain blocks so the interrupted run below starts over air.
        for (int i = 0; i < 3; i++) world.method_8652(new class_2338(0, 1, 2 + i), class_2246.field_10124.method_9564(), 3);

        // Hurt while channeling, before tick 40: the slash is cancelled.
        tick(20);
        // A fresh ordinary block at z 5. If it is still there afterwards, the slash never fired.
        world.method_8652(new class_2338(0, 1, 5), class_2246.field_10030.method_9564(), 3);
        carryWithFullHt(ErModItems.CURSED_GEM);
        assertEquals(SUCCESS, use(ErModItems.CURSED_GEM));
        tick(20);
        // Feeds the channeling hurt hook 20 ticks into the channel, before the 40-tick mark.
        Mixins.call(ClashHitMixin.class, player, "onHurtChanneling", world, world.method_48963().method_48831(), 1f, new CallbackInfoReturnable<>(true));
        tick(60);
        assertTrue(world.method_8320(new class_2338(0, 1, 5)).method_27852(class_2246.field_10030));
        // Cancelling the slash also takes back the invulnerability.
        assertFalse(player.method_5655());
        world.method_8652(new class_2338(0, 1, 5), class_2246.field_10124.method_9564(), 3);
    }
}
