/*
 * Sets up the mod's client side once at startup: entity renderers, key mappings, config, particle
 * factories, a block entity renderer, tick and HUD callbacks, and receivers for server packets.
 * Each play-packet receiver passes its work to the client thread through execute. There it plays
 * or stops player animations, fires impact frames, opens screens, or updates overlay and nametag
 * state. The end-of-tick handler advances the overlays and domain particles, and the HUD callback
 * then draws the red and Ht overlays. A login-phase receiver answers the server's version query
 * with the installed mod version.
 */
package net.mcreator.er;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.api.FabricLoader;
import net.mcreator.er.block.InfinityVoidBlockEntityRenderer;
import net.mcreator.er.client.DomainMusicManager;
import net.mcreator.er.client.DomainParticleHandler;
import net.mcreator.er.client.ErModConfig;
import net.mcreator.er.client.GemAbilityOverlay;
import net.mcreator.er.client.HtOverlay;
import net.mcreator.er.client.PlayerAnimHelper;
import net.mcreator.er.client.RedOverlayManager;
import net.mcreator.er.client.gui.MobchooseScreen;
import net.mcreator.er.client.impact.ImpactFrameTrigger;
import net.mcreator.er.client.impact.ImpactFramesClient;
import net.mcreator.er.client.impact.ImpactFramesHandler;
import net.mcreator.er.init.ErModBlockEntities;
import net.mcreator.er.init.ErModEntityRenderers;
import net.mcreator.er.init.ErModKeyMappings;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.network.HtSyncPayload;
import net.mcreator.er.network.ImpactFrameMessage;
import net.mcreator.er.network.ItemActivationMessage;
import net.mcreator.er.network.NametagHideMessage;
import net.mcreator.er.network.OpenMobMenuPayload;
import net.mcreator.er.network.OpenWishScreenMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.mcreator.er.network.RedOverlayMessage;
import net.mcreator.er.particle.Chant1Particle;
import net.mcreator.er.particle.Chant2Particle;
import net.mcreator.er.particle.Chant3Particle;
import net.mcreator.er.particle.DomainGojoParticle;
import net.mcreator.er.particle.DomainHakariParticle;
import net.mcreator.er.particle.DomainSukunaParticle;
import net.mcreator.er.particle.ExplosionParticle;
import net.mcreator.er.particle.GojoReadyParticle;
import net.mcreator.er.particle.GreenAuraParticle;
import net.mcreator.er.particle.GreenExplosionParticle;
import net.mcreator.er.particle.GreenShockwaveParticle;
import net.mcreator.er.particle.HollowPurple1Particle;
import net.mcreator.er.particle.HollowPurple2Particle;
import net.mcreator.er.particle.LuckChargeParticle;
import net.mcreator.er.particle.MenacingParticle;
import net.mcreator.er.particle.PurpleShockwaveParticle;
import net.mcreator.er.particle.ShockwaveParticle;
import net.mcreator.er.particle.SlashParticle;
import net.mcreator.er.particle.WaterParticle;
import net.mcreator.er.particle.WaterSplashParticle;
import net.mcreator.er.particle.YutaReadyParticle;
import net.mcreator.er.wish.WishScreen;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ErModClient implements ClientModInitializer {
	/**
	 * Shared flag set by the NametagHideMessage receiver. It starts false, so nametags show until
	 * the server sends a message. Being an AtomicBoolean, a write made on the client thread is
	 * visible to readers on any other thread.
	 */
	public static final AtomicBoolean NAMETAGS_HIDDEN = new AtomicBoolean(false);

	/**
	 * Packet receivers are registered before ErModConfig.load() runs. This works because the
	 * handler reads the config only when a message arrives, not when the receiver is registered.
	 */
	@Override
	public void onInitializeClient() {
		ErModEntityRenderers.clientLoad();
		ErModKeyMappings.clientLoad();

		// Player animation sync
		ClientPlayNetworking.registerGlobalReceiver(PlayerAnimMessage.TYPE, (message, ctx) -> ctx.client().execute(() -> {
			// Packets arrive on the network thread, which is why every receiver defers its body to
			// the client thread via execute. The playback setting gates only start requests. A
			// stop message is always honoured, so an animation started before playback was turned
			// off can still be ended.
			if (!message.stop() && !ErModConfig.getBool("animation_playback", true))
				return;
			// The entity is resolved from field_1687 using the message's playerId. A null result,
			// such as an id the client does not know, drops the message silently.
			class_1657 player = (class_1657) ctx.client().field_1687.method_8469(message.playerId());
			if (player == null)
				return;
			// Stop takes priority over animId. A start message whose animId is null does nothing
			// at all.
			if (message.stop()) {
				PlayerAnimHelper.stop(player);
			} else if (message.animId() != null) {
				// The animation id string is turned into a class_2960 with method_60654 before
				// being passed to PlayerAnimHelper.
				PlayerAnimHelper.play(player, class_2960.method_60654(message.animId()));
			}
		}));

		// Item activation animation
		ClientPlayNetworking.registerGlobalReceiver(ItemActivationMessage.TYPE,
				(message, ctx) -> ctx.client().execute(() -> class_310.method_1551().field_1773.method_3189(message.stack())));

		// Impact frames
		ClientPlayNetworking.registerGlobalReceiver(ImpactFrameMessage.TYPE, (message, ctx) -> ctx.client().execute(() -> {
			// field_1687 can be null, for example before a world is joined. The lookup is guarded,
			// so target becomes null instead of throwing.
			class_1297 target = ctx.client().field_1687 != null
					? ctx.client().field_1687.method_8469(message.targetEntityId())
					: null;
			// Starts from the handler's default trigger and overrides only five fields. Four
			// frames, a length of 120.0 and a pitch of 1.5 are fixed here, while the texture style
			// and sound id come from the server message.
			ImpactFrameTrigger trigger = ImpactFramesHandler.createDefaultTrigger();
			trigger.frameCount = 4;
			trigger.length = 120.0f;
			trigger.soundPitch = 1.5;
			trigger.textureStyle = message.textureStyle();
			trigger.soundId = message.soundId();
			// When the id does not resolve, the fallback uses the same trigger settings, so the
			// server's texture style and sound are kept either way.
			if (target != null) {
				ImpactFramesHandler.triggerImpactFrame(target, trigger);
			} else {
				// Fallback: target the local player
				ImpactFramesHandler.triggerImpactFrame(ctx.client().field_1724, trigger);
			}
		}));

	// Open wish screen
	ClientPlayNetworking.registerGlobalReceiver(OpenWishScreenMessage.TYPE,
		(message, ctx) -> ctx.client().execute(() -> class_310.method_1551().method_1507(new WishScreen())));

		// Load config
		ErModConfig.load();
		// Initialize impact frame screen renderer
		ImpactFramesClient.onInitializeClient();

		// Particles
		ParticleFactoryRegistry.getInstance().register(ErModParticles.CHANT1, Chant1Particle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.CHANT2, Chant2Particle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.CHANT3, Chant3Particle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.EXPLOSION, ExplosionParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.SHOCKWAVE, ShockwaveParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.GREEN_EXPLOSION, GreenExplosionParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.GREEN_SHOCKWAVE, GreenShockwaveParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.GREEN_AURA, GreenAuraParticle.Provider::new);
		// Several particle types share one provider. DISMANTLE1, DISMANTLE2 and CLEAVE1 to CLEAVE3
		// all use SlashParticle, while WINDSLASH, WATERPIERCE, WATERHFX and WATERSPIN all use
		// WaterParticle. Changing one of those provider classes therefore changes every type
		// mapped to it.
		ParticleFactoryRegistry.getInstance().register(ErModParticles.DISMANTLE1, SlashParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.LUCK_CHARGE, LuckChargeParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.MENACING, MenacingParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.GOJO_READY, GojoReadyParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.YUTA_READY, YutaReadyParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.HOLLOW_PURPLE1, HollowPurple1Particle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.HOLLOW_PURPLE2, HollowPurple2Particle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.DOMAIN_SUKUNA, DomainSukunaParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.DOMAIN_GOJO, DomainGojoParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.DOMAIN_HAKARI, DomainHakariParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.PURPLE_SHOCKWAVE, PurpleShockwaveParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.DISMANTLE2, SlashParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.CLEAVE1, SlashParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.CLEAVE2, SlashParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.CLEAVE3, SlashParticle.Provider::new);
		// WINDSLASH is registered with WaterParticle, the same provider as the three water types
		// below it, and not with SlashParticle.
		ParticleFactoryRegistry.getInstance().register(ErModParticles.WINDSLASH, WaterParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.WATERPIERCE, WaterParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.WATERHFX, WaterParticle.Provider::new);
		ParticleFactoryRegistry.getInstance().register(ErModParticles.WATERSPIN, WaterParticle.Provider::new);
		// WATERSPLASH is the only type that gets WaterSplashParticle.
		ParticleFactoryRegistry.getInstance().register(ErModParticles.WATERSPLASH, WaterSplashParticle.Provider::new);

		// PlayerAnim animation layer (guard in case the mod is not installed)
		try {
			// Only NoClassDefFoundError is caught. Any other failure inside registerLayer still
			// aborts the rest of client initialization, including the music, renderer, tick and
			// HUD registrations below.
			PlayerAnimHelper.registerLayer();
		} catch (NoClassDefFoundError e) {
			// The missing library is logged as a warning rather than rethrown, and startup
			// continues with the registrations that follow.
			ErMod.LOGGER.warn("playeranim/playeranimcore not installed, skipping animation layer registration");
		}

		// Domain music
		DomainMusicManager.register();

		// Block entity renderer (custom render for the void block)
		BlockEntityRendererRegistry.register(ErModBlockEntities.INFINITYVOID_BLOCK_ENTITY, ctx -> new InfinityVoidBlockEntityRenderer());

		// Tick handlers
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Runs at the end of every client tick, in this fixed order. The state that
			// RedOverlayManager and HtOverlay advance here is what their render methods draw in
			// the HUD callback below.
			GemAbilityOverlay.tick();
			// DomainParticleHandler is the only tick target that receives the client instance.
			DomainParticleHandler.tick(client);
			RedOverlayManager.tick();
			HtOverlay.tick();
		});

		// HUD rendering
		HudRenderCallback.EVENT.register((guiGraphics, deltaTracker) -> {
			// The red overlay is drawn first and the Ht overlay second, so wherever the two
			// overlap, the Ht overlay is painted over the red one.
			RedOverlayManager.render(guiGraphics);
			HtOverlay.render(guiGraphics);
		});

		// Network: Ht overlay sync
		ClientPlayNetworking.registerGlobalReceiver(HtSyncPayload.TYPE,
				(message, ctx) -> ctx.client().execute(() -> HtOverlay.currentHt.set(message.ht())));

		// Network: red overlay trigger
		ClientPlayNetworking.registerGlobalReceiver(RedOverlayMessage.TYPE,
				(message, ctx) -> ctx.client().execute(() -> RedOverlayManager.trigger()));

		// Network: open mob selection menu
		ClientPlayNetworking.registerGlobalReceiver(OpenMobMenuPayload.TYPE,
				(message, ctx) -> ctx.client().execute(() ->
						class_310.method_1551().method_1507(new MobchooseScreen())));

		// Network: nametag hide toggle
		ClientPlayNetworking.registerGlobalReceiver(NametagHideMessage.TYPE,
				(message, ctx) -> ctx.client().execute(() -> NAMETAGS_HIDDEN.set(message.hidden())));

		// Login query: server asks "what version are you running?" — respond with ours
		ClientLoginNetworking.registerGlobalReceiver(
				class_2960.method_60655("er", "version_check"),
				(client, handler, buf, unused) -> {
					// Answers the login query synchronously. A fresh buffer receives the version
					// string, and the already-completed future hands it back with no waiting.
					class_2540 response = PacketByteBufs.create();
					// Looks up the mod container with id er. If that container is absent, the
					// reply carries the string unknown, so the server always receives some version
					// value.
					response.method_10814(FabricLoader.getInstance().getModContainer("er")
							.map(c -> c.getMetadata().getVersion().getFriendlyString())
							.orElse("unknown"));
					return CompletableFuture.completedFuture(response);
				});
	}
}
