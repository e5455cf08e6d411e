/*
 * Game-level tests of the mod's entities, each in a fresh world with the player at hand. They
 * cover Mahoraga following and being steered by its owner along with its client-side state and
 * poses, the slot machine turning to a sneaking domain-block holder and drawing cards, and four
 * projectiles flying, hitting and running their effects. The pose helpers build the entity's
 * renderer from the registered factory and model layers and flatten every model part's rotations
 * and pivots into a sorted string, so two poses compare as strings.
 */
package net.mcreator.er.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.bradetro.ermod.mixin.client.CameraLockMixin;
import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.client.PlayerAnimHelper;
import net.mcreator.er.init.ErModBlocks;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModMobEffects;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class EntitiesTest {
    Launcher game;
    class_3222 player;
    /**
     * The player's server level, where entities are spawned and looked up.
     */
    class_3218 world;

    @BeforeEach
    void start() throws Exception {
        game = Launcher.start(Files.createTempDirectory("er-world"));
        player = game.player;
        world = player.method_73183();
    }

    @Test
    void mahoragaFollowsItsOwnerIsSteeredWhenPossessedAndTheClientSeesItsState() throws Exception {
        // Owner at (10, 0, 10) with Mahoraga two blocks along +z at (10, 0, 12).
        player.method_5814(10, 0, 10);
        // Spawned as SummonerGemMixin.possessMahoraga does.
        MahoragaEntity mahoraga = new MahoragaEntity(ErModEntities.MAHORAGA, world);
        mahoraga.setOwner(player.method_5667());
        mahoraga.startSummon();
        mahoraga.method_5814(10, 0, 12);
        world.method_8649(mahoraga);

        // At owner yaw 90 one tick moves Mahoraga to x 8, z 10, two blocks off the owner along -x,
        // and gives it the owner's yaw.
        player.method_36456(90);
        game.server.tick();
        assertEquals(8, mahoraga.method_23317(), 1e-6);
        assertEquals(10, mahoraga.method_23321(), 1e-6);
        assertEquals(90, mahoraga.method_36454());

        player.method_36456(0);
        // Once possessed it follows the owner's forward input: at yaw 0 one tick moves it 0.3
        // along +z, the owner is carried to the same z, and field_5960 is set on the owner.
        mahoraga.setPossessed(true);
        player.field_6250 = 1; // forward key
        game.server.tick();
        assertEquals(8, mahoraga.method_23317(), 1e-6);
        assertEquals(10.3, mahoraga.method_23321(), 1e-6);
        assertEquals(10.3, player.method_23321(), 1e-6);
        assertTrue(player.field_5960);

        // The client's copy of the mob gets the tracked data the server sends.
        class_638 clientWorld = class_310.method_1551().field_1687;
        MahoragaEntity onClient = new MahoragaEntity(ErModEntities.MAHORAGA, clientWorld);
        onClient.method_5841().method_12779(mahoraga.method_5841().method_46357());
        assertTrue(onClient.isSummoning() && onClient.isPossessed());
        class_310 client = class_310.method_1551();
        client.cameraEntity = onClient; // the server's setCameraEntity, as the client follows it
        // The handler is private, so it is invoked by reflection; with the camera on a possessed
        // Mahoraga it forces the field_26665 perspective.
        var cameraLock = CameraLockMixin.class.getDeclaredMethod("forceThirdPerson", CallbackInfo.class);
        cameraLock.setAccessible(true);
        cameraLock.invoke(new CameraLockMixin(), new CallbackInfo());
        assertEquals(class_5498.field_26665, client.field_1690.method_31044());
        // Camera and perspective are reset so later tests start in first person.
        client.cameraEntity = null;
        client.field_1690.method_31043(class_5498.FIRST_PERSON);
        // After ten client ticks a summoning Mahoraga's model must match the summoned animation at
        // age 10.
        for (int i = 0; i < 10; i++) onClient.method_5773();
        assertEquals(posed(MahoragaAnimationDefinitions.summoned, 10), posed(onClient));

        MahoragaEntity idle = new MahoragaEntity(ErModEntities.MAHORAGA, clientWorld);
        for (int i = 0; i < 10; i++) idle.method_5773();
        assertEquals(posed(MahoragaAnimationDefinitions.idle, 10), posed(idle));
        // Velocity switches the idle entity to the walk pose; the last check makes sure idle and
        // walk differ, since otherwise the walk check would prove nothing.
        idle.method_18800(0.3, 0, 0);
        assertEquals(posed(MahoragaAnimationDefinitions.walk, 10), posed(idle));
        assertNotEquals(posed(MahoragaAnimationDefinitions.idle, 10), posed(MahoragaAnimationDefinitions.walk, 10));

        // The summon ends once its animation has played out (11.9 s).
        for (int i = 0; i < 236; i++) mahoraga.method_5773();
        assertTrue(mahoraga.isSummoning());
        // 11.9 s is 238 ticks at 20 per second: still summoning after 236, ended by 239.
        for (int i = 0; i < 3; i++) mahoraga.method_5773();
        assertFalse(mahoraga.isSummoning());
    }

    /** The pose the renderer's model takes for the entity. */
    static String posed(MahoragaEntity entity) {
        // Each call builds a renderer from the registered factory, resolves its model layers
        // through EntityModelLayerRegistry, and lets the model take the pose of the entity's
        // render state at partial tick 0.
        var renderer = (MahoragaRenderer) EntityRendererRegistry.FACTORIES.get(ErModEntities.MAHORAGA)
                .create(new class_5617.class_5618(layer -> EntityModelLayerRegistry.PROVIDERS.get(layer).get()));
        MahoragaRenderState state = renderer.getAndUpdateRenderState(entity, 0);
        renderer.model.method_2819(state);
        return pose(renderer.model.root);
    }

    /** The pose of a fresh model with only the given animation applied at that age. */
    static String posed(class_7184 animation, int age) {
        // A fresh model on each call, so one animation's pose does not carry into the next.
        class_630 root = EntityModelLayerRegistry.PROVIDERS.get(MahoragaModel.LAYER_LOCATION).get().createModel();
        // Age in ticks becomes milliseconds at 50 per tick: age 10 is 500 ms.
        animation.method_71979(root).method_71984(age * 50L, 1f);
        // The body's field_3675 and field_3654 are zeroed after animating, so whatever the
        // animation put there is not part of the expected pose.
        root.method_32086("body").field_3675 = 0;
        root.method_32086("body").field_3654 = 0;
        return pose(root);
    }

    static String pose(class_630 part) {
        // The TreeMap sorts parts by name, so the string does not depend on child order.
        Map<String, String> all = new TreeMap<>();
        collect(part, all);
        return all.toString();
    }

    static void collect(class_630 part, Map<String, String> into) {
        // Entries are keyed by part name alone across all depths, so the pose relies on part names
        // being unique in the model.
        part.children.forEach((name, child) -> {
            into.put(name, child.field_3654 + "," + child.field_3675 + "," + child.roll + "," + child.pivotX + "," + child.pivotY + "," + child.pivotZ);
            collect(child, into);
        });
    }

    @Test
    void slotMachineFacesTheSneakingDomainBlockHolderAndDrawsACardInADomain() {
        SlotMachineEntity machine = new SlotMachineEntity(ErModEntities.SLOT_MACHINE, world);
        // With the machine at (3.5, 4.5) and the player at (0.5, 0.5), dx is -3 and dz -4, so
        // atan2(3, -4) gives 143.13 degrees.
        machine.method_5814(3.5, 0, 4.5);
        world.method_8649(machine);
        // The player sneaks and holds a domain block, and one tick lets the machine turn.
        player.method_5660(true);
        player.method_31548().method_5447(0, new class_1799(ErModBlocks.DOMAIN_BLOCK.method_8389()));
        game.server.tick();
        assertEquals(143.13, machine.method_36454(), 0.01); // atan2(-dx, dz) toward the player at (0.5, 0.5)

        class_1799 gem = new class_1799(ErModItems.DEATH_GAMBLE_GEM);
        player.method_31548().method_5447(0, gem);
        // Outside a domain the pull fails with field_5814 and the player is told why.
        assertEquals(class_1269.field_5814, machine.method_5688(player, class_1268.field_5808));
        assertEquals("actionbar: You must be within a domain!", player.received.getLast());

        // IN_DOMAIN for 200 ticks at amplifier 2 lets the next pull go through.
        player.method_6092(new class_1293(ErModMobEffects.IN_DOMAIN, 200, 2));
        world.field_9229.method_43052(1); // the roll is 85: no luck gives cards 1/2/3 below 45/90/100
        // The seeded roll of 85 lies between 45 and 90, so card 2 is drawn; the held gem goes on
        // cooldown and the player gets field_5924 at amplifier 2.
        assertEquals(class_1269.field_5812, machine.method_5688(player, class_1268.field_5808));
        assertEquals("actionbar: §6[SlotMachine] §aYou drew §eSlot Card 2§a!", player.received.getLast());
        assertTrue(player.method_7357().method_7904(gem));
        assertEquals(2, player.method_6112(class_1294.field_5924).method_5578());
        // The drawer's client shows the totem animation and the card.
        class_310 client = class_310.method_1551();
        var layer = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(client.field_1724, PlayerAnimHelper.LAYER_ID);
        assertEquals(class_2960.method_60654("er:totem_slot_2"), layer.current);
        assertEquals(ErModItems.SLOT_CARD_2, client.field_1773.floatingItems.getLast().method_7909());

        // The gem's cooldown refuses the next pull, silently.
        int sent = player.received.size();
        assertEquals(class_1269.field_5814, machine.method_5688(player, class_1268.field_5808));
        assertEquals(sent, player.received.size());
        // Leaving the domain sends the player home, so no saved position outlives this test.
        player.method_6016(ErModMobEffects.IN_DOMAIN);
        game.server.tick();
    }

    @Test
    void projectilesFlyHitAndRunTheirProcedures() {
        // Each is shot from the player's eyes along +z at a zombie three blocks ahead.
        class_1642 zombie = zombieAhead();
        // One tick shows the slime ball's particle and the second lands the hit: the zombie drops
        // from 20 to 10 health, gets two effects, and the player earns a criterion.
        SlimeBallyEntity slime = SlimeBallyEntity.shoot(world, player, world.field_9229);
        game.server.tick();
        assertTrue(world.particles.contains(class_2398.field_11211));
        game.server.tick();
        assertTrue(slime.method_31481());
        assertEquals(10, zombie.method_6032()); // damage 5 at speed 2
        assertTrue(zombie.method_6059(class_1294.field_5899) && zombie.method_6059(class_1294.field_50120));
        assertTrue(player.method_14236().granted.get(class_2960.method_60654("er:er/slime_gem/slime_ball_hit")).contains("slime_ball_hit"));

        // Each projectile gets a fresh zombie at the same spot, since zombieAhead removes the
        // earlier ones.
        zombie = zombieAhead();
        world.particles.clear();
        VisionPlunderEntity vision = VisionPlunderEntity.shoot(world, player, world.field_9229);
        game.server.tick();
        assertTrue(world.particles.contains(class_2398.field_28478));
        // Within 41 ticks the vision projectile lands and is gone, leaving field_5909 at amplifier
        // 2 and field_5919.
        for (int i = 0; i < 40; i++) game.server.tick();
        assertTrue(vision.method_31481());
        assertEquals(2, zombie.method_6112(class_1294.field_5909).method_5578());
        assertTrue(zombie.method_6059(class_1294.field_5919));

        // Hollow purple: kills through its 40 magic damage, keeps going, hits the 60-health zombie behind once (the hurt cooldown),
        // breaks the blocks it meets but the protected ones.
        zombie = zombieAhead();
        class_1642 behind = new class_1642(class_1299.field_6051, world);
        // The zombie behind gets 60 maximum and current health, so a single 40-damage hit leaves
        // it at 20 and a second would kill it.
        behind.method_5996(class_5134.field_23716).method_6192(60);
        behind.method_6033(60);
        behind.method_5814(0.5, 0, 5.5);
        world.method_8649(behind);
        // The advancement tile at (0, 1, 8) sits on the path and must break, while the obsidian at
        // (-1, 1, 7) must stay.
        class_2338 tile = new class_2338(0, 1, 8), obsidian = new class_2338(-1, 1, 7);
        world.method_8501(tile, ErModBlocks.ADVANCEMENT_TILE.method_9564());
        world.method_8501(obsidian, class_2246.field_10540.method_9564());
        HollowPurpleProjectileEntity purple = HollowPurpleProjectileEntity.shoot(world, player, world.field_9229);
        for (int i = 0; i < 20; i++) game.server.tick();
        assertTrue(zombie.method_29504());
        assertTrue(player.method_14236().granted.get(class_2960.method_60654("er:er/imaginary_gem/hollow_purple_kill")).contains("hollow_purple_kill"));
        assertEquals(20, behind.method_6032());
        assertTrue(world.method_22347(tile));
        assertFalse(world.method_22347(obsidian));
        // After 20 ticks it is still flying; the next 80 take it beyond its range.
        assertFalse(purple.method_31481());
        for (int i = 0; i < 80; i++) game.server.tick();
        assertTrue(purple.method_31481()); // past 50 blocks

        zombie = zombieAhead();
        world.particles.clear();
        // Within six ticks this projectile is gone, leaving field_5909 at amplifier 9 and BUBBLY;
        // the lightning comes only 20 ticks later, and the zombie is dead by then.
        GoBeyondProjectileEntity beyond = GoBeyondProjectileEntity.shoot(world, player, world.field_9229);
        for (int i = 0; i < 6; i++) game.server.tick();
        assertTrue(world.particles.contains(class_2398.field_11207));
        assertTrue(beyond.method_31481());
        assertEquals(9, zombie.method_6112(class_1294.field_5909).method_5578());
        assertTrue(zombie.method_6059(ErModMobEffects.BUBBLY));
        assertTrue(world.method_8390(class_1538.class, null, e -> true).isEmpty());
        for (int i = 0; i < 20; i++) game.server.tick();
        assertEquals(1, world.method_8390(class_1538.class, null, e -> true).size()); // explosion and lightning 20 ticks on
        assertTrue(zombie.method_29504());
    }

    /**
     * Removes every zombie in the level, then spawns one at (0.5, 0, 3.5), three blocks along +z
     * from the player at (0.5, 0.5).
     */
    class_1642 zombieAhead() {
        world.method_8390(class_1642.class, null, e -> true).forEach(class_1297::method_31472);
        class_1642 zombie = new class_1642(class_1299.field_6051, world);
        zombie.method_5814(0.5, 0, 3.5);
        world.method_8649(zombie);
        return zombie;
    }
}
