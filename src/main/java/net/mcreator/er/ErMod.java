/*
 * Sets up the server-only mod: it loads config and registries, hooks Fabric events for deaths,
 * loot, packets, login version checks, respawns and commands, and registers two end-of-tick
 * listeners. The first listener drains a shared queue of delayed Runnables that queueServerWork
 * fills. The second checks domain membership and invulnerability for each player, renews an item
 * cooldown, grants gem advancements, hands out Special Ability items and runs a periodic cleanup
 * of domain dimensions. State shared across ticks lives in the static INVULNERABLE_WINDOWS set and
 * workQueue, and in static collections of other classes such as DomainingMobEffect and
 * SavedPosData.
 */
package net.mcreator.er;

import com.bradetro.ermod.enforce.GemLockEnforcer;
import com.bradetro.ermod.enforce.LivesManager;
import com.bradetro.ermod.enforce.OneOfAKindManager;
import com.bradetro.ermod.enforce.UniqueGemEnforcer;
import com.bradetro.ermod.enforce.UniqueItemTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.client.ErModConfig;
import net.mcreator.er.entity.MahoragaEntity;
import net.mcreator.er.entity.SlotMachineEntity;
import net.mcreator.er.init.ErModBlockEntities;
import net.mcreator.er.init.ErModBlocks;
import net.mcreator.er.init.ErModCommands;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.init.ErModKeyMappingsServer;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModProcedures;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.item.ImaginaryGemItem;
import net.mcreator.er.network.HtSyncPayload;
import net.mcreator.er.network.ImpactFrameMessage;
import net.mcreator.er.network.ItemActivationMessage;
import net.mcreator.er.network.MobChoicePayload;
import net.mcreator.er.network.NametagHideMessage;
import net.mcreator.er.network.OpenMobMenuPayload;
import net.mcreator.er.network.OpenWishScreenMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.mcreator.er.network.RedOverlayMessage;
import net.mcreator.er.network.WishChoiceMessage;
import net.mcreator.er.potion.DomainingMobEffect;
import net.mcreator.er.potion.InDomainMobEffect;
import net.mcreator.er.procedures.GemHealthManager;
import net.mcreator.er.procedures.SavedPosData;
import net.mcreator.er.server.HtManager;
import net.mcreator.er.server.PvpManager;
import net.mcreator.er.wish.WishManager;
import net.minecraft.class_11891;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_141;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3545;
import net.minecraft.class_39;
import net.minecraft.class_40;
import net.minecraft.class_44;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Fabric calls onInitialize once on this entry point at mod load. All state is static, so the
 * instance only serves to register listeners.
 */
public class ErMod implements ModInitializer {
    /**
     * Used below for the config warning and for exceptions thrown by queued server work.
     */
    public static final Logger LOGGER = LogManager.getLogger(ErMod.class);
    /**
     * The identifiers below write "er" directly instead of reading this constant, so changing the
     * constant alone does not change them.
     */
    public static final String MODID = "er";
    /**
     * Players an ability has made invulnerable for a window that it ends itself (earth slam, water
     * dive, World Cutting Slash, the summoner's transition); the server tick leaves them be.
     */
    public static final Set<class_1657> INVULNERABLE_WINDOWS = ConcurrentHashMap.newKeySet();

    @Override
    public void onInitialize() {
        // A config load failure is only logged as a warning, and initialization continues past it.
        LOGGER.info("Elysian Realms (server-only) initializing");

        // Config
        try { ErModConfig.load(); } catch (Exception e) { LOGGER.warn("Failed to load config", e); }

        // Registries
        ErModBlocks.load();
        // Each registry holder is loaded here in a fixed order, before any code below reads their
        // static fields such as ErModItems.COPY_GEM.
        ErModBlockEntities.load();
        ErModItems.load();
        ErModSounds.load();
        ErModMobEffects.load();
        // Entities are loaded before the attribute registration just below, which reads
        // ErModEntities.SLOT_MACHINE and ErModEntities.MAHORAGA.
        ErModEntities.load();
        ErModProcedures.load();
        ErModParticles.load();

        // Entity attributes
        FabricDefaultAttributeRegistry.register(ErModEntities.SLOT_MACHINE, SlotMachineEntity.createAttributes().method_26866());
        FabricDefaultAttributeRegistry.register(ErModEntities.MAHORAGA, MahoragaEntity.createAttributes().method_26866());

        // Key mapping server side
        ErModKeyMappingsServer.serverLoad();

        // Gem lock enforcement
        GemLockEnforcer.init();

        // One-of-a-kind manager
        OneOfAKindManager.init();

        // Lives manager
        LivesManager.init();
        // Called right after the enforcers and the lives manager are set up, and before the
        // server-start listener is registered.
        UniqueGemEnforcer.load(); // one gem per player

        // PVP manager needs server reference
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // The server reference is handed over before load runs, and both happen only once
            // SERVER_STARTED fires, not during mod init.
            PvpManager.setServer(server);
            PvpManager.load();
        });

        // Report kills made by players to the lives manager
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only deaths of class_3222 or class_11891 entities go further; any other dying entity
            // is ignored.
            if (!(entity instanceof class_3222) && !(entity instanceof class_11891)) return;
            // The attacker comes from the damage source. If it is absent or not a class_3222, no
            // kill is reported, so deaths from the environment never reach LivesManager.
            class_1297 attacker = damageSource.method_5529();
            if (attacker instanceof class_3222 killer) {
                LivesManager.onPlayerKill(killer, entity);
            }
        });

        // One-of-a-kind items
        UniqueItemTracker.track(ErModItems.COPY_GEM);
        // Every tracked item is registered before UniqueItemTracker.init runs below. Only
        // field_49814 is passed an explicit count, 2.
        UniqueItemTracker.track(ErModItems.ENHANCED_PROCEDURE_GEM);
        UniqueItemTracker.track(ErModItems.BUBBLE_BEYOND_GEM);
        UniqueItemTracker.track(ErModItems.CURSED_GEM);
        UniqueItemTracker.track(ErModItems.DEATH_GAMBLE_GEM);
        UniqueItemTracker.track(ErModItems.IMAGINARY_GEM);
        UniqueItemTracker.track(ErModItems.YASUO_GEM);
        UniqueItemTracker.track(ErModItems.SHARK_ATTACK_GEM);
        UniqueItemTracker.track(class_1802.field_49814, 2); // 2 allowed per server
        UniqueItemTracker.init();

        // Loot additions
        LootTableEvents.MODIFY.register((key, tableBuilder, source, provider) -> {
            // isBuiltin excludes tables replaced by data packs, so only the built-in versions of
            // these three keys get the extra entries.
            boolean isTarget = source.isBuiltin() && (
                key.equals(class_39.field_472)
                || key.equals(class_39.field_356)
                || key.equals(class_39.field_434)
            );
            if (isTarget) {
                // Each item gets its own pool built by method_336, so its float argument (0.04f
                // here, 0.30f for SHARK_TOOTH) applies to that item alone rather than sharing one
                // roll.
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.04f))
                    .method_351(class_77.method_411(ErModItems.CURSED_RENMANT)));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.04f))
                    .method_351(class_77.method_411(ErModItems.IMAGINARY_RENMANT)));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.1f))
                    .method_351(class_77.method_411(ErModItems.COPYCAPPLE)));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.07f))
                    .method_351(class_77.method_411(ErModItems.SLOTARM)));
                // MEMORY_GEM's entry also carries an item function built from 2f. It is the only
                // entry here that does.
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.15f))
                    .method_351(class_77.method_411(ErModItems.MEMORY_GEM).method_438(class_141.method_621(class_44.method_32448(2f)))));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.13f))
                    .method_351(class_77.method_411(ErModItems.CALAMITY_FORCE)));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.10f))
                    .method_351(class_77.method_411(ErModItems.CRYSTALISED_MUSIC_DISC)));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.10f))
                    .method_351(class_77.method_411(ErModItems.L_NO_THEME_MUSIC_DISC)));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.30f))
                    .method_351(class_77.method_411(ErModItems.SHARK_TOOTH)));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.15f))
                    .method_351(class_77.method_411(ErModItems.WIND_CALAMITY)));
                tableBuilder.method_336(class_55.method_347().method_352(class_40.method_273(1, 0.2f))
                    .method_351(class_77.method_411(ErModItems.SLAYER_BANDANA)));
            }
        });

        // Packets
        PayloadTypeRegistry.playS2C().register(PlayerAnimMessage.TYPE, PlayerAnimMessage.STREAM_CODEC);
        // Server-to-client payload types are registered with their stream codecs so they can be
        // encoded for sending. Only the two client-to-server types below get receivers.
        PayloadTypeRegistry.playS2C().register(ItemActivationMessage.TYPE, ItemActivationMessage.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(ImpactFrameMessage.TYPE, ImpactFrameMessage.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(OpenWishScreenMessage.TYPE, OpenWishScreenMessage.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(RedOverlayMessage.TYPE, RedOverlayMessage.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(HtSyncPayload.TYPE, HtSyncPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(OpenMobMenuPayload.TYPE, OpenMobMenuPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(NametagHideMessage.TYPE, NametagHideMessage.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(WishChoiceMessage.TYPE, WishChoiceMessage.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(MobChoicePayload.TYPE, MobChoicePayload.STREAM_CODEC);

        // Each receiver only forwards to the payload's static handleData, which does the work.
        ServerPlayNetworking.registerGlobalReceiver(WishChoiceMessage.TYPE, (payload, context) -> {
            WishChoiceMessage.handleData(payload, context);
        });
        ServerPlayNetworking.registerGlobalReceiver(MobChoicePayload.TYPE, (payload, context) -> {
            MobChoicePayload.handleData(payload, context);
        });

        // Version check during login - clients without the mod or with another version are disconnected
        ServerLoginConnectionEvents.QUERY_START.register((handler, server, sender, synchronizer) -> {
            // At the start of each login, an empty query goes out on er:version_check. The
            // receiver below judges the client's reply.
            sender.sendPacket(class_2960.method_60655("er", "version_check"), PacketByteBufs.empty());
        });
        ServerLoginNetworking.registerGlobalReceiver(
            class_2960.method_60655("er", "version_check"),
            (server, handler, understood, buf, synchronizer, responseSender) -> {
                // A client that did not understand the query has no handler for this channel, so
                // it is disconnected before any version is read.
                if (!understood) {
                    handler.method_14380(class_2561.method_43470("§cThis server requires the Er mod to connect."));
                    return;
                }
                // The reply is read as a string capped at 32767 characters.
                String clientVersion = buf.method_10800(32767);
                // If the mod container cannot be found, the server version becomes "unknown", so
                // only a client that also replies "unknown" would match.
                String serverVersion = FabricLoader.getInstance().getModContainer("er")
                    .map(c -> c.getMetadata().getVersion().getFriendlyString())
                    .orElse("unknown");
                // An exact string comparison: any difference between the client's and the server's
                // friendly version strings disconnects with both values in the message.
                if (!clientVersion.equals(serverVersion)) {
                    handler.method_14380(class_2561.method_43470("§cVersion mismatch! Server: " + serverVersion + ", Client: " + clientVersion));
                }
            }
        );

        // Commands
        ErModCommands.load();

        // Respawn handling after death
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // COPY_FROM passes alive as false when the new player comes from a death, so HtManager
            // is told only about real respawns.
            if (!alive) {
                HtManager.onPlayerRespawn(newPlayer);
            }
        });

        // Tick events
        this.tick();
        // This listener is registered after the queue listener from tick(). Fabric runs listeners
        // of one phase in registration order, so queued work runs before these checks within each
        // tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Players with a saved position but no IN_DOMAIN effect are sent back (outside a clash teleport)
            for (class_3222 player : server.method_3760().method_14571()) {
                // All three conditions must hold. For example, a player whose IN_DOMAIN effect ran
                // out while SavedPosData still holds their UUID is handled here, unless
                // DomainingMobEffect.CLASH_TELEPORTEES holds that UUID.
                if (!player.method_6059(ErModMobEffects.IN_DOMAIN)
                        && SavedPosData.has(player.method_5667())
                        && !DomainingMobEffect.CLASH_TELEPORTEES.contains(player.method_5667())) {
                    // Owners clear their whole domain, others are restored to their saved position
                    if (InDomainMobEffect.isDomainOwner(player)) {
                        // An owner's whole domain is cleared by UUID instead of restoring only the
                        // owner.
                        InDomainMobEffect.clearDomainForOwner(player.method_5667(), server);
                    } else {
                        // The saved position is restored before the domain state is cleared from
                        // the player.
                        SavedPosData.restore(player);
                        InDomainMobEffect.clearEntity(player);
                    }
                }
                // If the domain owner is dead, clear the domain so members don't get trapped
                if (player.method_29504() && InDomainMobEffect.isDomainOwner(player)) {
                    // Runs apart from the check above, so an owner can be cleared twice in one
                    // tick.
                    InDomainMobEffect.clearDomainForOwner(player.method_5667(), server);
                }
                // Clear invulnerability when no JACKPOT effect is active, hollow purple isn't charging
                // and no ability window holds it
                if (!player.method_6059(ErModMobEffects.JACKPOT)
                        && !ImaginaryGemItem.hollowPurpleCharging.containsKey(player)
                        && !INVULNERABLE_WINDOWS.contains(player)) {
                    // Invulnerability is removed only when none of these could have set it; any
                    // other source that sets it is also cleared here each tick.
                    if (player.method_5655()) {
                        // Invulnerability is only switched off when it is currently on.
                        player.method_5684(false);
                    }
                }
            }
            // Keep this item on a 600-tick cooldown for players inside a domain
            if (server.method_3780() % 20 == 0) {
                // The tick counter modulo 20 makes this pass run once every 20 ticks.
                for (class_3222 player : server.method_3760().method_14571()) {
                    if (!player.method_6059(ErModMobEffects.IN_DOMAIN)) continue;
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 stack = player.method_31548().method_5438(i);
                        if (stack.method_31574(class_1802.field_8634)) {
                            // Every matching slot gets a 600-tick cooldown every 20 ticks. The
                            // cooldown is renewed before it can drop much: it falls to about 580
                            // and is reset to 600 while IN_DOMAIN lasts.
                            player.method_7357().method_62835(stack, 600);
                        }
                    }
                }
            }
            // Tick the domain clash
            if (DomainingMobEffect.clashActive) {
                // The clash dimension is looked up by its identifier every tick while clashActive
                // is true.
                class_3218 clashLevel = server.method_3847(class_5321.method_29179(
                    class_7924.field_41223, class_2960.method_60654("er:clash_domain_dimension")));
                // If that dimension is not loaded, the lookup gives null and the clash is not
                // ticked.
                if (clashLevel != null) {
                    DomainingMobEffect.tickClash(clashLevel);
                }
            }
            // The wish, HT and PVP managers tick every server tick. Gem health damage is gated to
            // every 10 ticks.
            WishManager.getInstance().tick(server);
            // Gem health damage timer (every 0.5s)
            if (server.method_3780() % 10 == 0) {
                // Every 10 ticks is every 0.5 seconds at 20 ticks per second.
                GemHealthManager.tick(server);
            }
            // HT manager tick
            HtManager.tick(server);
            // PVP manager tick
            PvpManager.tick(server);

            // Grant advancements for holding specific gems
            if (server.method_3780() % 10 == 0) {
                // Every 10 ticks, each slot of each online player is scanned. A grant call is made
                // once per matching slot on every pass, so the grant methods are called again and
                // again while a gem is held.
                for (class_3222 player : server.method_3760().method_14571()) {
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 stack = player.method_31548().method_5438(i);
                        // Empty stacks are skipped before the item is read.
                        if (stack.method_7960()) continue;
                        class_1792 item = stack.method_7909();
                        if (item == ErModItems.NIGHT_STRIKE) {
                            ErAdvancements.grantRuler(player);
                        }
                        if (item == ErModItems.SLIME_GEM) {
                            ErAdvancements.grantSlimeGemRoot(player);
                        }
                        if (item == ErModItems.YASUO_GEM) {
                            ErAdvancements.grantYasuoGemRoot(player);
                        }
                        if (item == ErModItems.WATER_GEM) {
                            ErAdvancements.grantWaterGemRoot(player);
                        }
                        if (item == ErModItems.SHARK_ATTACK_GEM) {
                            ErAdvancements.grantAquaGemRoot(player);
                        }
                        if (item == ErModItems.PROCEDURE_GEM) {
                            ErAdvancements.grantProcedureGemRoot(player);
                        }
                        if (item == ErModItems.ENHANCED_PROCEDURE_GEM) {
                            // PROCEDURE_GEM and ENHANCED_PROCEDURE_GEM grant the same root
                            // advancement.
                            ErAdvancements.grantProcedureGemRoot(player);
                        }
                        if (item == ErModItems.PHASE_GEM) {
                            ErAdvancements.grantPhaseGemRoot(player);
                        }
                    }
                }
            }

            // Auto-grant Special Ability item to any player with a Memory Gem but no Special Ability item
            if (server.method_3780() % 10 == 0) {
                // Both flags start false for each player and are set by a full scan of the
                // inventory slots.
                for (class_3222 player : server.method_3760().method_14571()) {
                    boolean hasMemory = false;
                    boolean hasSpecialAbility = false;
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 stack = player.method_31548().method_5438(i);
                        if (stack.method_7960()) continue;
                        class_1792 item = stack.method_7909();
                        if (item == ErModItems.MEMORY_GEM) hasMemory = true;
                        if (item == ErModItems.SPECIAL_ABILITY) hasSpecialAbility = true;
                    }
                    // A Special Ability item is added only when a Memory Gem is present and no
                    // slot holds one. After it lands, the next pass (10 ticks later) sees it and
                    // adds no more.
                    if (hasMemory && !hasSpecialAbility) {
                        // One stack is inserted per pass. Where it goes is decided by the
                        // inventory's own insert method.
                        player.method_31548().method_7394(new class_1799(ErModItems.SPECIAL_ABILITY));
                    }
                }
            }

            // Domain safety check: clear domain dimensions in which no living player holds the domain's gem
            if (server.method_3780() % 100 == 0) { class_3218 overworld = server.method_3847(class_1937.field_25179);
            // The whole cleanup runs every 100 ticks, and only when the overworld lookup is
            // non-null.
            if (overworld != null) {
                // Check all domain dimensions
                String[][] dims = {
                    {"er:domain_dimension", "SUKUNA"},
                    {"er:gojodomainworld", "GOJO"},
                    {"er:hakaridomainworld", "HAKARI"},
                    {"er:clash_domain_dimension", "CLASH"}
                };
                for (String[] dimInfo : dims) {
                    class_3218 domainLevel = server.method_3847(class_5321.method_29179(
                        class_7924.field_41223, class_2960.method_60654(dimInfo[0])));
                    if (domainLevel == null) continue;
                    class_1792 gem;
                    // The dimension's label picks which gem keeps its domain alive.
                    switch (dimInfo[1]) {
                        case "SUKUNA": gem = ErModItems.CURSED_GEM; break;
                        case "GOJO": gem = ErModItems.IMAGINARY_GEM; break;
                        case "HAKARI": gem = ErModItems.DEATH_GAMBLE_GEM; break;
                        // CLASH gets no gem, so the holder search is skipped and hasGemHolder
                        // stays false. That means every cleanup pass clears the clash dimension's
                        // living entities except clash participants and slot machines.
                        default: gem = null; // CLASH - no gem, only clash participants are kept
                    }
                    // Check if anyone in this domain dimension still holds the gem
                    boolean hasGemHolder = false;
                    // Only living players count as holders, and the search stops at the first slot
                    // holding the gem.
                    if (gem != null) {
                        for (class_1297 e : domainLevel.method_27909()) {
                            if (e instanceof class_1657 p && p.method_5805()) {
                                for (int i = 0; i < p.method_31548().method_5439(); i++) {
                                    if (!p.method_31548().method_5438(i).method_7960()
                                        && p.method_31548().method_5438(i).method_31574(gem)) {
                                        hasGemHolder = true;
                                        break;
                                    }
                                }
                                // This exits the outer entity loop once a holder is found.
                                if (hasGemHolder) break;
                            }
                        }
                    }
                    // As soon as one living player anywhere in the dimension holds the gem, nobody
                    // in it is cleared on this pass.
                    if (!hasGemHolder) {
                        // Nobody holds the gem - clear all domain participants from this dimension
                        List<class_1297> domainEntities = new ArrayList<>();
                        // Entities are first copied into a list, and clearEntity then runs over
                        // that copy rather than over the level's own iterable.
                        domainLevel.method_27909().forEach(domainEntities::add);
                        for (class_1297 e : domainEntities) {
                            // Dead entities, slot machine entities and UUIDs in
                            // DomainingMobEffect.clashParticipants are left alone. All other
                            // living entities have their domain state cleared.
                            if (e instanceof class_1309 living && living.method_5805()
                                && !(e instanceof SlotMachineEntity)
                                && !DomainingMobEffect.clashParticipants.contains(living.method_5667())) {
                                InDomainMobEffect.clearEntity(living);
                            }
                        }
                    }
                }
            } }
        });
        // Registers a tab under er:gems with translation key item_group.er.gems and a NIGHT_STRIKE
        // stack supplier. The entries are added in the order listed.
        class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("er", "gems"), class_1761.method_47307(class_1761.class_7915.field_41049, 0).method_47321(class_2561.method_43471("item_group.er.gems")).method_47320(() -> new class_1799(ErModItems.NIGHT_STRIKE)).method_47317((parameters, output) -> {
            output.method_45421(ErModItems.FIRE_GEM);
            output.method_45421(ErModItems.EARTH_GEM);
            output.method_45421(ErModItems.SPEED_GEM);
            output.method_45421(ErModItems.STRENGTH_GEM);
            output.method_45421(ErModItems.SLIME_GEM);
            output.method_45421(ErModItems.PHASE_GEM);
            output.method_45421(ErModItems.WIND_GEM);
            output.method_45421(ErModItems.PROCEDURE_GEM);
            output.method_45421(ErModItems.HERMIT_GEM);
            output.method_45421(ErModItems.GHOST_GEM);
            output.method_45421(ErModItems.BUBBLE_GEM);
            output.method_45421(ErModItems.MEMORY_GEM);
            output.method_45421(ErModItems.WEALTH_GEM);
            output.method_45421(ErModItems.NIGHT_STRIKE);
            output.method_45421(ErModItems.POP_ELECTRIC_GEM);
            output.method_45421(ErModItems.BUBBLE_BEYOND_GEM);
            output.method_45421(ErModItems.CURSED_GEM);
            output.method_45421(ErModItems.COPY_GEM);
            output.method_45421(ErModItems.DEATH_GAMBLE_GEM);
            output.method_45421(ErModItems.IMAGINARY_GEM);
            output.method_45421(ErModItems.ENHANCED_PROCEDURE_GEM);
            output.method_45421(ErModItems.YASUO_GEM);
            output.method_45421(ErModItems.MOB_GEM);
        }).method_47324());
        // A second tab, er:misc, built the same way with a CAESAR_HEADBAND stack and its own entry
        // list.
        class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("er", "misc"), class_1761.method_47307(class_1761.class_7915.field_41049, 1).method_47321(class_2561.method_43471("item_group.er.misc")).method_47320(() -> new class_1799(ErModItems.CAESAR_HEADBAND)).method_47317((parameters, output) -> {
            output.method_45421(ErModItems.VISION_PLUNDERY);
            output.method_45421(ErModItems.GOBEYONDY);
            output.method_45421(ErModItems.GOODSIDE);
            output.method_45421(ErModItems.BADSIDE);
            output.method_45421(ErModItems.HOLLOW);
            output.method_45421(ErModItems.SPECIAL_ABILITY);
            output.method_45421(ErModItems.SLOT_CARD_1);
            output.method_45421(ErModItems.SLOT_CARD_2);
            output.method_45421(ErModItems.SLOT_CARD_3);
            output.method_45421(ErModItems.ARMARMOR);
            output.method_45421(ErModItems.COPYCAPPLE);
            output.method_45421(ErModItems.SPEECHMANUAL);
            output.method_45421(ErModItems.SLOTARM);
            output.method_45421(ErModItems.CALAMITY_FORCE);
            output.method_45421(ErModItems.LUCKY_FLOWER);
            output.method_45421(ErModItems.CAESAR_HEADBAND);
            output.method_45421(ErModItems.IMAGINARY_RENMANT);
            output.method_45421(ErModItems.CURSED_RENMANT);
            output.method_45421(ErModItems.CRYSTALISED_MUSIC_DISC);
            output.method_45421(ErModItems.L_NO_THEME_MUSIC_DISC);
        }).method_47324());
    }

    // Server work queue for delayed callbacks
    public static void queueServerWork(int tickDelay, Runnable action) {
        // Each entry pairs the action with its remaining tick count. For example,
        // queueServerWork(20, r) runs r on the 20th end-of-tick after it is queued. A delay of 0
        // or less runs on the next tick. Callable from any thread, since the queue is concurrent.
        workQueue.add(new class_3545<>(action, tickDelay));
    }

    /**
     * A ConcurrentLinkedQueue allows adding work from other threads while the tick listener
     * iterates and removes entries.
     */
    private static final Collection<class_3545<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    /**
     * Called once from onInitialize to register the listener that drains workQueue.
     */
    private void tick() {
        ServerTickEvents.END_SERVER_TICK.register(minecraftServer -> {
            // Due entries are gathered first and run afterwards, so actions that queue new work do
            // not change the pass in progress.
            List<class_3545<Runnable, Integer>> toRun = new ArrayList<>();
            workQueue.forEach(work -> {
                // The integer half of each pair is lowered by one on every tick, then compared
                // against zero.
                work.method_34965(work.method_15441() - 1);
                if (work.method_15441() <= 0)
                    toRun.add(work);
            });
            toRun.forEach(e -> {
                try {
                    // Each action runs inside its own try, so an exception is logged and the
                    // remaining due actions still run.
                    e.method_15442().run();
                } catch (Exception ex) {
                    LOGGER.error("Failed to execute queued server work", ex);
                }
            });
            // Only the entries collected this tick are removed. Work added while the actions ran
            // stays queued with its full delay.
            workQueue.removeAll(toRun);
        });
    }
}
