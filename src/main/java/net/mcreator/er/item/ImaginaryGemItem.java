/*
 * Runs a gem with two press modes. When player.method_5715() is false, each press drives a
 * two-press teleport strike. When it is true, a press applies IMBUE_BLUE, then IMBUE_RED, then
 * launches Hollow Purple, chosen by the imbue effects the player already holds. Per-player
 * progress lives in static maps: tpFlashActive and tpFlashReady mark the strike's timing window,
 * and hollowPurpleCharging and CHANNELING_HP mark a charge underway. Delayed steps are queued in
 * ticks with ErMod.queueServerWork and each one re-reads these maps, so removing an entry, as
 * abortHollowPurple does, turns the pending steps into no-ops.
 */
package net.mcreator.er.item;

import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.ErMod;
import net.mcreator.er.advancements.ErAdvancements;
import net.mcreator.er.client.ErModConfig;
import net.mcreator.er.entity.HollowPurpleProjectileEntity;
import net.mcreator.er.init.ErModEntities;
import net.mcreator.er.init.ErModMobEffects;
import net.mcreator.er.init.ErModParticles;
import net.mcreator.er.init.ErModSounds;
import net.mcreator.er.network.ImpactFrameMessage;
import net.mcreator.er.network.PlayerAnimMessage;
import net.mcreator.er.network.RedOverlayMessage;
import net.mcreator.er.server.HtManager;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class ImaginaryGemItem extends class_1792 {
    /**
     * Holds a player from the start of a Hollow Purple charge until the shot fires or
     * abortHollowPurple runs. The 160, 184 and 200 tick tasks return early when the entry is
     * missing. Weak keys let a discarded player object drop out without an explicit remove.
     */
    public static final WeakHashMap<class_3222, Boolean> hollowPurpleCharging = new WeakHashMap<>();
    /**
     * True from the first strike press until one of three things clears it: the landing press, the
     * 10-tick timeout, or an early second press.
     */
    public static final WeakHashMap<class_3222, Boolean> tpFlashActive = new WeakHashMap<>();
    /**
     * Set by the 4-tick task after the first press. A press that finds it lands the strike, so the
     * usable window runs from tick 4 to tick 10.
     */
    public static final WeakHashMap<class_3222, Boolean> tpFlashReady = new WeakHashMap<>();
    /**
     * UUIDs of players still in the first 40 ticks of a charge. The 40-tick task grants
     * method_5684(true) only while the UUID is present, so an abort before then prevents the
     * grant. As a concurrent key set it accepts access from several threads.
     */
    public static final Set<UUID> CHANNELING_HP = ConcurrentHashMap.newKeySet();

    /**
     * Cancels a charge from outside. Dropping the UUID stops the 40-tick method_5684(true), and
     * dropping the map entry turns the 160, 184 and 200 tick tasks into no-ops. method_5684(false)
     * undoes the flag if it was already granted. The removed effects include field_5912, the
     * 224-tick effect a charge applies.
     */
    public static void abortHollowPurple(class_3222 player) {
        CHANNELING_HP.remove(player.method_5667());
        player.method_5684(false);
        player.method_6016(class_1294.field_5909);
        player.method_6016(class_1294.field_5901);
        player.method_6016(class_1294.field_5912);
        hollowPurpleCharging.remove(player);
    }

    /**
     * Applies method_7889(1) to the incoming properties before the base constructor, the same call
     * MobGemItem makes.
     */
    public ImaginaryGemItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The method_5715() result picks the mode. In both modes a true world.method_8608()
        // returns field_5812 at once, before any state changes and before the class_3218 and
        // class_3222 casts below.
        class_1799 stack = player.method_5998(hand);

        if (!player.method_5715()) {
            if (world.method_8608()) return class_1269.field_5812;
            // A stack still cooling down is refused before HtManager.tryUse, so a blocked press
            // never reaches tryUse. performTpFlash sets no stack cooldown, so the second press of
            // a strike passes here too.
            if (player.method_7357().method_7904(stack)) return class_1269.field_5814;
            // Called with 30 and "deplete" for every strike press, including the second one that
            // lands or cancels the strike.
            if (!HtManager.tryUse(player, 30, "deplete")) return class_1269.field_5814;

            class_3222 sp = (class_3222) player;
            // Granted on every accepted press in this mode, before tpFlash decides which step
            // runs.
            ErAdvancements.grantImaginaryGemRoot(sp);

            tpFlash((class_3218) world, sp, stack, false);
            return class_1269.field_5812;
        } else {
            if (world.method_8608()) return class_1269.field_5812;
            // The domain check comes before the cooldown and tryUse calls, so a refused press
            // costs nothing and starts no cooldown.
            if (player.method_6059(ErModMobEffects.IN_DOMAIN)) {
                player.method_7353(class_2561.method_43470("§cCannot use Hollow Purple inside a domain!"), true);
                return class_1269.field_5814;
            }
            boolean hasBlue = player.method_6059(ErModMobEffects.IMBUE_BLUE);
            boolean hasRed = player.method_6059(ErModMobEffects.IMBUE_RED);

            if (player.method_7357().method_7904(stack)) return class_1269.field_5814;
            // tryUse runs with 65 and "instant" before the effect-based choice, so each accepted
            // press in this mode pays it whichever step follows.
            if (!HtManager.tryUse(player, 65, "instant")) return class_1269.field_5814;
            // Blue and red together fire Hollow Purple, blue alone adds red, and anything else,
            // including red without blue, restarts at blue. For example, a player holding only
            // IMBUE_RED gets performImbueBlue, and the next accepted press then finds both and
            // fires.
            if (hasBlue && hasRed) {
                performHollowPurple((class_3218) world, (class_3222) player, stack);
            } else if (hasBlue && !hasRed) {
                performImbueRed((class_3218) world, (class_3222) player, stack);
            } else {
                performImbueBlue((class_3218) world, (class_3222) player, stack);
            }
            return class_1269.field_5812;
        }
    }

    /**
     * Repeats the cooldown check from method_7836, then starts a 200-tick cooldown. The red step
     * therefore cannot follow sooner than that, while IMBUE_BLUE lasts 800 ticks.
     */
    private void performImbueBlue(class_3218 world, class_3222 player, class_1799 stack) {
        if (player.method_7357().method_7904(stack)) return;
        player.method_7357().method_62835(stack, 200);
        player.method_6092(new class_1293(ErModMobEffects.IMBUE_BLUE, 800, 0, false, true));
        player.method_7353(class_2561.method_43470("§9Imbued Blue!"), true);
    }

    private void performImbueRed(class_3218 world, class_3222 player, class_1799 stack) {
        if (player.method_7357().method_7904(stack)) return;
        // A 300-tick cooldown separates red from the Hollow Purple press.
        player.method_7357().method_62835(stack, 300);
        player.method_6092(new class_1293(ErModMobEffects.IMBUE_RED, 800, 0, false, true));
        // IMBUE_BLUE is reapplied so both imbues end together, and the Hollow Purple branch needs
        // both. Without it, blue granted at tick 0 and red at tick 200 would leave blue 600 ticks
        // against red's 800.
        player.method_6092(new class_1293(ErModMobEffects.IMBUE_BLUE, 800, 0, false, true));
        player.method_7353(class_2561.method_43470("§cImbued Red!"), true);
    }

    /**
     * Starts a 200-tick charge. The caster is held for 224 ticks and gains method_5684(true) at
     * tick 40 if still channeling. Marker particles appear at ticks 160 and 184, and the
     * projectile fires at tick 200 unless abortHollowPurple cleared the charge first.
     */
    private void performHollowPurple(class_3218 world, class_3222 player, class_1799 stack) {
        if (player.method_7357().method_7904(stack)) return;
        // The 7200-tick cooldown is set first. Both imbues are then cleared, so the next press in
        // this mode after the cooldown starts again at blue.
        player.method_7357().method_62835(stack, 7200);
        ErAdvancements.grantChargeHollowPurple(player);
        player.method_6016(ErModMobEffects.IMBUE_BLUE);
        player.method_6016(ErModMobEffects.IMBUE_RED);
        cooldownEnderpearls(player);

        // Both 224-tick effects outlast the 200-tick shot by 24 ticks.
        player.method_6092(new class_1293(class_1294.field_5912, 224, 1, false, false));
        // Both markers are set before any task is queued, because every queued task below tests
        // one of them.
        hollowPurpleCharging.put(player, true);
        CHANNELING_HP.add(player.method_5667());
        player.method_6092(new class_1293(ErModMobEffects.STUNNED, 224, 0, false, false));

        // Carga en 3rd person
        world.method_8396(null, player.method_24515(), ErModSounds.GOJO_PURPLE, class_3419.field_15250, 1.0f, 1.0f);
        // Each class_3222 inside the caster's box grown by method_1014(30.0) is sent the charge
        // animation for the caster's id.
        for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(30.0))) {
            ServerPlayNetworking.send(other, new PlayerAnimMessage(player.method_5628(), "er:animation.model.hollowpurple", false));
        }

        // Starts the 200-tick particle sphere, which emits from its first even tick and follows
        // the caster's facing.
        spawnPurpleSphere(world, player);

        // Invulnerabilidad pasados 2 segundos si sigue canalizando
        ErMod.queueServerWork(40, () -> {
            // Removing the UUID here makes this a one-time grant. A later abortHollowPurple still
            // clears the flag with method_5684(false).
            if (!player.method_31481() && CHANNELING_HP.contains(player.method_5667())) {
                CHANNELING_HP.remove(player.method_5667());
                player.method_5684(true);
            }
        });

        // Partículas preparando el disparo (x2)
        ErMod.queueServerWork(160, () -> {
            // At ticks 160 and 184 one marker particle appears on opposite sides, at side offsets
            // 0.45 and -0.45 and height 1.9.
            if (player.method_5805() && hollowPurpleCharging.containsKey(player)) {
                spawnReadyParticle(world, player, ErModParticles.HOLLOW_PURPLE1, 0.45, 1.9);
            }
        });
        ErMod.queueServerWork(184, () -> {
            if (player.method_5805() && hollowPurpleCharging.containsKey(player)) {
                spawnReadyParticle(world, player, ErModParticles.HOLLOW_PURPLE2, -0.45, 1.9);
            }
        });

        // Disparo de Hollow Purple (10s después)
        ErMod.queueServerWork(200, () -> {
            // Nothing fires if the caster is gone or the charge was aborted. The 7200-tick
            // cooldown from the start of the charge stays in place either way.
            if (!player.method_5805() || player.method_31481()) return;
            if (!hollowPurpleCharging.containsKey(player)) return;

            class_243 look = player.method_5720();
            // The look vector is flattened to the horizontal plane and normalized, so the
            // shockwave and projectile ignore pitch. A look straight up or down flattens to nearly
            // zero, and the length check then substitutes (0, 0, -1).
            class_243 horizontalLook = new class_243(look.field_1352, 0, look.field_1350).method_1029();
            if (horizontalLook.method_1027() < 0.01) horizontalLook = new class_243(0, 0, -1);

            // The shockwave particle sits 1 block ahead of method_73189() and 1 up. The projectile
            // starts 1.5 ahead at the same height as method_73189().
            class_243 shockwavePos = player.method_73189()
                .method_1019(horizontalLook.method_1021(1.0))
                .method_1031(0, 1.0, 0);
            world.method_65096(ErModParticles.PURPLE_SHOCKWAVE,
                shockwavePos.field_1352, shockwavePos.field_1351, shockwavePos.field_1350,
                1, 0, 0, 0, 0);

            // Impact frame para jugadores cercanos (20 bloques)
            ImpactFrameMessage impactMsg = new ImpactFrameMessage(player.method_5628(), "star_flash", "impact");
            // The impact frame goes to each class_3222 within the caster's box grown by 20, a
            // smaller radius than the 30 used for the animation.
            for (class_3222 nearby : world.method_18467(class_3222.class, player.method_5829().method_1014(20.0))) {
                ServerPlayNetworking.send(nearby, impactMsg);
            }

            class_243 spawnPos = player.method_73189()
                .method_1019(horizontalLook.method_1021(1.5));
            HollowPurpleProjectileEntity projectile = new HollowPurpleProjectileEntity(
                ErModEntities.HOLLOW_PURPLE_PROJECTILE, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, world, null);
            projectile.method_7432(player);
            // horizontalLook has zero Y, so the launch along it with 2.0f and 0.0f stays level.
            projectile.method_7485(horizontalLook.field_1352, horizontalLook.field_1351, horizontalLook.field_1350, 2.0f, 0.0f);
            projectile.method_7438(0.0);
            projectile.method_5803(true);
            projectile.method_7439(true);
            world.method_8649(projectile);

            // The music volume is 0.5 times the configured hollow_purple_music_volume, so the
            // default 1.0 plays at 0.5.
            float hpVol = (float) ErModConfig.getDouble("hollow_purple_music_volume", 1.0);
            world.method_8396(null, player.method_24515(),
                ErModSounds.HOLLOW_PURPLE_MUSIC, class_3419.field_15250, 0.5f * hpVol, 1.0f);
            // Clearing the map entry and calling method_5684(false) close the charge and end the
            // flag the 40-tick task set.
            hollowPurpleCharging.remove(player);
            player.method_5684(false);
        });
    }

    /**
     * One press of the two-press teleport strike. The copy gem's Black Flash runs the same strike
     * with the Yuta particle and sounds (yuta = true).
     */
    static void tpFlash(class_3218 world, class_3222 player, class_1799 stack, boolean yuta) {
        // Press states are checked in order. Ready lands the strike. Active but not ready means
        // the second press came too early, which cancels and starts a 600-tick cooldown. Neither
        // starts a new attempt. With the first press at tick 0, a press at tick 6 lands, a press
        // at tick 2 fails, and no press fails at tick 10.
        if (tpFlashReady.getOrDefault(player, false)) {
            tpFlashReady.remove(player);
            tpFlashActive.remove(player);
            performTpFlashSuccess(world, player, stack, yuta);
        } else if (tpFlashActive.getOrDefault(player, false)) {
            tpFlashActive.remove(player);
            tpFlashReady.remove(player);
            // These two effect removals mirror the 10-tick timeout path.
            player.method_6016(class_1294.field_5909);
            player.method_6016(class_1294.field_5901);
            player.method_7357().method_62835(stack, 600);
        } else {
            performTpFlash(world, player, stack, yuta);
        }
    }

    /**
     * Opens the strike window and queues the tick-4 ready step and the tick-10 timeout. The stack
     * gets no cooldown here; it comes from the landing, early-press or timeout path.
     */
    private static void performTpFlash(class_3218 world, class_3222 player, class_1799 stack, boolean yuta) {
        if (player.method_7357().method_7904(stack)) return;

        spawnReadyParticle(world, player, yuta ? ErModParticles.YUTA_READY : ErModParticles.GOJO_READY, -0.45, 1.9);

        tpFlashActive.put(player, true);

        // Animación de TpFlash para 3rd person
        for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(30.0))) {
            ServerPlayNetworking.send(other, new PlayerAnimMessage(player.method_5628(), "er:animation.model.tpflash", false));
        }

        world.method_8396(null, player.method_24515(), yuta ? ErModSounds.YUTAFLASH : ErModSounds.GOJOFLASH, class_3419.field_15248, 1.0f, 1.0f);

        // STUNNED lasts 18 ticks, longer than the 10-tick window.
        player.method_6092(new class_1293(ErModMobEffects.STUNNED, 18, 0, false, false));
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 invStack = player.method_31548().method_5438(slot);
            // Each field_8634 stack not already cooling down gets 60 ticks. Stacks with a running
            // cooldown keep theirs instead of having it replaced.
            if (invStack.method_31574(class_1802.field_8634) && !player.method_7357().method_7904(invStack)) {
                player.method_7357().method_62835(invStack, 60);
            }
        }
        ErMod.queueServerWork(4, () -> {
            // Only an attempt still marked active becomes ready. An early second press has already
            // cleared tpFlashActive, so it keeps this step from opening the window.
            if (!player.method_5805() || !tpFlashActive.getOrDefault(player, false)) return;
            tpFlashReady.put(player, true);
            player.method_7353(class_2561.method_43470("§a+"), true);
        });
        ErMod.queueServerWork(10, () -> {
            // If the strike landed or was cancelled, tpFlashActive is already gone and this
            // timeout does nothing. Otherwise it fails the attempt with a 600-tick cooldown.
            if (!tpFlashActive.getOrDefault(player, false)) return;
            tpFlashActive.remove(player);
            tpFlashReady.remove(player);
            player.method_6016(class_1294.field_5909);
            player.method_6016(class_1294.field_5901);
            player.method_7353(class_2561.method_43470("§c+"), true);
            player.method_7357().method_62835(stack, 600);
        });
    }

    /**
     * Lands the strike. It finds a target along a 7-block look ray and teleports in front of it,
     * or to the ray's block or end point. If a living target is then found, it is damaged, locked
     * and knocked back.
     */
    private static void performTpFlashSuccess(class_3218 world, class_3222 player, class_1799 stack, boolean yuta) {
        // The 600-tick cooldown is set before the search, so it applies whether or not a target is
        // found.
        player.method_7357().method_62835(stack, 600);

        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5720();
        class_243 toPos = eyePos.method_1031(lookVec.field_1352 * 7.0, lookVec.field_1351 * 7.0, lookVec.field_1350 * 7.0);
        // Candidates come from the player's box swept along the 7-block look vector and grown by
        // 1. Each class_1309 box, grown by 0.3, is tested against the eye-to-toPos segment, and
        // the hit point nearest the eye by method_1025 picks hitEntity.
        class_238 entitySearchBox = player.method_5829()
            .method_18804(lookVec.method_1021(7.0)).method_1014(1.0);
        class_1297 hitEntity = null;
        double closestDist = Double.MAX_VALUE;
        for (class_1297 e : world.method_8335(player, entitySearchBox)) {
            if (e == player || !(e instanceof class_1309)) continue;
            var hit = e.method_5829().method_1014(0.3).method_992(eyePos, toPos);
            if (hit.isPresent()) {
                double dist = eyePos.method_1025(hit.get());
                if (dist < closestDist) {
                    closestDist = dist;
                    hitEntity = e;
                }
            }
        }

        class_243 teleportPos;
        // With an entity hit, the player lands 1.5 blocks short of it on the line from player to
        // entity, at the entity's Y. Player at (0, 64, 0) and entity at (5, 64, 0) give direction
        // (1, 0, 0) and a landing at (3.5, 64, 0).
        if (hitEntity != null) {
            class_243 entityPos = hitEntity.method_73189();
            class_243 dirToEntity = entityPos.method_1020(player.method_73189()).method_1029();
            teleportPos = entityPos.method_1020(dirToEntity.method_1021(1.5));
            teleportPos = new class_243(teleportPos.field_1352, entityPos.field_1351, teleportPos.field_1350);
        } else {
            // Without an entity, a block ray over the same segment decides the landing. A block
            // hit lands the player at the neighbouring position on the struck face via
            // method_46558. A miss lands them at blockHit.method_17784().
            class_3959 clipContext = new class_3959(
                eyePos, toPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player);
            class_3965 blockHit = world.method_17742(clipContext);
            if (blockHit.method_17783() == class_239.class_240.field_1332) {
                teleportPos = blockHit.method_17777().method_10093(blockHit.method_17780()).method_46558();
            } else {
                teleportPos = blockHit.method_17784();
            }
        }

        player.method_5859(teleportPos.field_1352, teleportPos.field_1351, teleportPos.field_1350);

        // hitEntity already passed the class_1309 filter in the search loop, so it is used
        // directly when set. Only when the ray found nothing does a second search run, centered 2
        // blocks ahead of the new position with sizes 3, 2 and 3. It takes the class_1309 nearest
        // by method_5858.
        class_1309 nearestTarget = (hitEntity instanceof class_1309 le) ? le : null;
        if (nearestTarget == null) {
            class_243 front = player.method_5720().method_1029();
            class_243 searchCenter = player.method_73189().method_1019(front.method_1021(2.0));
            class_238 searchBox = class_238.method_30048(
                searchCenter, 3.0, 2.0, 3.0);
            double nearestDist = Double.MAX_VALUE;
            for (class_1297 e : world.method_8335(player, searchBox)) {
                if (!(e instanceof class_1309 living) || e == player) continue;
                double dist = living.method_5858(player);
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearestTarget = living;
                }
            }
        }

        // Without any target the strike ends after the teleport and cooldown, with no damage,
        // effects, sound or overlay.
        if (nearestTarget != null) {
            // The advancement belongs to the imaginary gem; the copy gem's strike does not earn it.
            if (!yuta) ErAdvancements.grantBlackFlash(player);
            for (class_3222 other : world.method_18467(class_3222.class, player.method_5829().method_1014(30.0))) {
                ServerPlayNetworking.send(other, new PlayerAnimMessage(player.method_5628(), "er:animation.model.blackflashsuccessgojo", false));
            }

            var bfSource = world.method_48963().method_48831();
            // The target takes 6.0 from world.method_48963().method_48831(). It then gets LOCKED
            // for 80 ticks and class_1294.field_5911 at amplifier 2 for 80 ticks.
            nearestTarget.method_64419(bfSource, 6.0f);

            nearestTarget.method_6092(new class_1293(ErModMobEffects.LOCKED, 80, 0, false, false));
            nearestTarget.method_6092(new class_1293(class_1294.field_5911, 80, 2, false, true));

            if (nearestTarget instanceof class_3222 targetPlayer) {
                for (int slot = 0; slot < targetPlayer.method_31548().method_5439(); slot++) {
                    class_1799 invStack = targetPlayer.method_31548().method_5438(slot);
                    // A target player's field_8634 stacks not already cooling down get 200 ticks,
                    // the same skip rule as the 60-tick loop in performTpFlash.
                    if (invStack.method_31574(class_1802.field_8634) && !targetPlayer.method_7357().method_7904(invStack)) {
                        targetPlayer.method_7357().method_62835(invStack, 200);
                    }
                }
            }

            // Knockback points from the striker's new position to the target, scaled to 3
            // horizontally with a fixed 0.5 upward.
            class_243 kbDir = nearestTarget.method_73189().method_1020(player.method_73189()).method_1029();
            nearestTarget.method_5762(kbDir.field_1352 * 3.0, 0.5, kbDir.field_1350 * 3.0);
            nearestTarget.field_6037 = true;

            // Impact frame para jugadores cerca del objetivo (20 bloques)
            ImpactFrameMessage impactMsg = new ImpactFrameMessage(nearestTarget.method_5628(), "black_flash", yuta ? "yutaflashsuccess" : "impact_black_flash_bonk");
            for (class_3222 nearby : world.method_18467(class_3222.class, nearestTarget.method_5829().method_1014(20.0))) {
                ServerPlayNetworking.send(nearby, impactMsg);
            }
            // The red overlay goes only to the striker, while the impact frame reaches each
            // class_3222 near the target. The success sound plays at 0.3 times black_flash_volume,
            // and the particle id and sound switch on yuta.
            ServerPlayNetworking.send(player, new RedOverlayMessage());
            float bfVol = (float) ErModConfig.getDouble("black_flash_volume", 1.0);
            world.method_8396(null, player.method_24515(), yuta ? ErModSounds.YUTAFLASHSUCCESS : ErModSounds.GOJOFLASHSUCCESS, class_3419.field_15248, 0.3f * bfVol, 1.0f);
        }
    }

    private void spawnPurpleSphere(class_3218 world, class_3222 player) {
        // 200 ticks matches the charge delay before the shot.
        spawnFollowSphere(world, player, 200);
    }

    /**
     * Builds a self-rescheduling task whose tick counter lives in the anonymous Runnable. The
     * direct run is tick 1, and each later run is queued one tick ahead until tick reaches
     * durationTicks. A dead or removed player ends the chain, because the return comes before the
     * requeue. Particles appear on even ticks, so 200 ticks give 100 bursts of three 15-particle
     * shells.
     */
    private void spawnFollowSphere(class_3218 world, class_3222 player, int durationTicks) {
        class_2390 particleDark = new class_2390(0x7E357D, 1.0f);
        class_2390 particleMid = new class_2390(0xA728A4, 1.0f);
        class_2390 particleLight = new class_2390(0xF8A2EB, 1.0f);

        Runnable task = new Runnable() {
            int tick = 0;
            @Override
            public void run() {
                tick++;
                if (tick > durationTicks || !player.method_5805() || player.method_31481()) return;
                if (tick % 2 == 0) {
                    class_243 look = player.method_5720();
                    // The center tracks the current horizontal look on every burst, 2 blocks ahead
                    // and 1 up, with the same (0, 0, -1) fallback as the shot.
                    class_243 horizontalLook = new class_243(look.field_1352, 0, look.field_1350).method_1029();
                    if (horizontalLook.method_1027() < 0.01) horizontalLook = new class_243(0, 0, -1);
                    class_243 center = player.method_73189()
                        .method_1019(horizontalLook.method_1021(2.0))
                        .method_1031(0, 1.0, 0);
                    spawnBallParticles(world, center, particleDark);
                    spawnBallParticles(world, center, particleMid);
                    spawnBallParticles(world, center, particleLight);
                }
                if (tick < durationTicks) {
                    ErMod.queueServerWork(1, this);
                }
            }
        };
        task.run();
    }

    private void spawnBallParticles(class_3218 world, class_243 center, class_2390 particle) {
        // The acos(2u - 1) form for phi spreads the 15 points evenly over the radius-1 shell when
        // u is uniform, instead of bunching them at the poles.
        for (int i = 0; i < 15; i++) {
            double theta = world.field_9229.method_43058() * Math.PI * 2;
            double phi = Math.acos(2 * world.field_9229.method_43058() - 1);
            double r = 1.0;
            double x = center.field_1352 + r * Math.sin(phi) * Math.cos(theta);
            double y = center.field_1351 + r * Math.sin(phi) * Math.sin(theta);
            double z = center.field_1350 + r * Math.cos(phi);
            world.method_65096(particle, x, y, z, 1, 0.0, 0.0, 0.0, 0.01);
        }
    }

    // ── Partícula junto al jugador ─────────────────────────────────────────
    private static void spawnReadyParticle(class_3218 world, class_3222 player,
                                           class_2400 type, double sideOffset, double height) {
        // Places the particle along look × (0, 1, 0) by sideOffset, 0.15 forward, and up by height
        // plus a bob of at most 0.03 from sin(field_6012 * 0.2). When the look is vertical the
        // cross product is near zero, so the side offset drops out.
        var look = player.method_5720().method_1029();
        var right = look.method_1036(new class_243(0, 1, 0)).method_1029();
        double bob = Math.sin(player.field_6012 * 0.2) * 0.03;
        var pos = player.method_73189()
            .method_1031(0, height + bob, 0)
            .method_1019(right.method_1021(sideOffset))
            .method_1019(look.method_1021(0.15));
        world.method_65096(type, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
    }

    // ── Cooldown de perlas ─────────────────────────────────────────────────
    private void cooldownEnderpearls(class_1657 player) {
        // Every field_8634 stack gets 600 ticks here, replacing any running cooldown. The two
        // strike loops instead skip stacks already cooling down.
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 invStack = player.method_31548().method_5438(slot);
            if (invStack.method_31574(class_1802.field_8634)) {
                player.method_7357().method_62835(invStack, 600);
            }
        }
    }
}
