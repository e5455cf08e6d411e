/*
 * Grants this mod's advancements to a player on the server. Every public method funnels into
 * grant, which builds an advancement id in the er namespace from a path and awards one named
 * criterion of that advancement. The per-gem wrappers only fix the path and criterion strings, so
 * callers award progress with one call that takes just the player. No state is kept here: each
 * call looks the advancement up afresh from the server's loaded set. A null player, a missing
 * server or an unknown id turns the call into a silent no-op rather than an error.
 */
package net.mcreator.er.advancements;

import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * All members are static, so callers use the class name directly and share no instance state.
 */
public class ErAdvancements {

    /**
     * Awards criterion of advancement er:er/<path> to player. Each early return below skips the
     * grant silently, so callers need not check the player or the level first.
     */
    public static void grant(class_3222 player, String path, String criterion) {
        // A null player is accepted, so call sites can pass a possibly absent player straight
        // through.
        if (player == null) return;
        // Proceeds only when the player's level is a class_3218, binding it as serverLevel for the
        // server lookup below; any other level grants nothing.
        if (!(player.method_51469() instanceof class_3218 serverLevel)) return;
        MinecraftServer server = serverLevel.method_8503();
        // Guards the case where the level has no server attached; the advancement lookup below
        // needs one.
        if (server == null) return;
        // The path is prefixed with er/ inside the er namespace. For example, grant(p,
        // "fire_gem/root", ...) looks up er:er/fire_gem/root, so callers pass the path without
        // that prefix.
        class_8779 adv = server.method_3851().method_12896(class_2960.method_60655("er", "er/" + path));
        // An unknown id gives null here, for example when a path is misspelled or the advancement
        // data is not loaded, and the grant is skipped without error.
        if (adv != null) {
            // The criterion string is passed unchanged and is expected to name a criterion
            // declared in that advancement's definition.
            player.method_14236().method_12878(adv, criterion);
        }
    }

    // --- Fire Gem ---

    public static void grantFireGemRoot(class_3222 player) {
        // Like the speed, ghost and bubble roots, this root is keyed to using an ability rather
        // than to obtaining the gem.
        grant(player, "fire_gem/root", "use_fire_gem_ability");
    }

    // --- Speed Gem ---

    public static void grantSpeedGemRoot(class_3222 player) {
        grant(player, "speed_gem/root", "use_speed_gem_ability");
    }

    // --- Slime Gem ---

    public static void grantSlimeGemRoot(class_3222 player) {
        // The slime root is awarded on obtaining the gem, the same obtain_ pattern that most later
        // roots use.
        grant(player, "slime_gem/root", "obtain_slime_gem");
    }

    // --- Ghost Gem ---

    public static void grantGhostGemRoot(class_3222 player) {
        grant(player, "ghost_gem/root", "use_ghost_gem_ability");
    }

    // --- Bubble Gem ---

    public static void grantBubbleGemRoot(class_3222 player) {
        grant(player, "bubble_gem/root", "use_bubble_gem_ability");
    }

    // --- Hermit Gem ---

    public static void grantHermitGemRoot(class_3222 player) {
        // The hermit root uses the charge_hamon criterion, which follows neither the obtain_ nor
        // the use_ naming.
        grant(player, "hermit_gem/root", "charge_hamon");
    }

    // --- Imaginary Gem ---

    public static void grantImaginaryGemRoot(class_3222 player) {
        grant(player, "imaginary_gem/root", "obtain_imaginary_gem");
    }

    // --- Cursed Gem ---

    public static void grantCursedGemRoot(class_3222 player) {
        grant(player, "cursed_gem/root", "obtain_cursed_gem");
    }

    // --- Death Gamble Gem ---

    public static void grantDeathGambleGemRoot(class_3222 player) {
        grant(player, "death_gamble_gem/root", "obtain_death_gamble_gem");
    }

    // --- Copy Gem ---

    public static void grantCopyGemRoot(class_3222 player) {
        grant(player, "copy_gem/root", "obtain_copy_gem");
    }

    // --- Earth Gem ---

    public static void grantEarthGemRoot(class_3222 player) {
        grant(player, "earth_gem/root", "obtain_earth_gem");
    }

    // --- Wind Gem ---

    public static void grantWindGemRoot(class_3222 player) {
        // The wind root is awarded through dash_wind_gem, an action criterion rather than an
        // obtain_ one.
        grant(player, "wind_gem/root", "dash_wind_gem");
    }

    // --- Ruler ---

    public static void grantRuler(class_3222 player) {
        // Unlike the gem roots, this path has no folder and resolves to er:er/ruler, awarded
        // through the obtain_night_strike criterion.
        grant(player, "ruler", "obtain_night_strike");
    }

    // --- Yasuo Gem ---

    public static void grantYasuoGemRoot(class_3222 player) {
        grant(player, "yasuo_gem/root", "obtain_yasuo_gem");
    }

    // --- Water Gem ---

    public static void grantWaterGemRoot(class_3222 player) {
        // Water and aqua are separate gems, each with its own folder and root advancement.
        grant(player, "water_gem/root", "obtain_water_gem");
    }

    // --- Aqua Gem ---

    public static void grantAquaGemRoot(class_3222 player) {
        grant(player, "aqua_gem/root", "obtain_aqua_gem");
    }

    // --- Procedure Gem ---

    public static void grantProcedureGemRoot(class_3222 player) {
        grant(player, "procedure_gem/root", "obtain_procedure_gem");
    }

    // --- Phase Gem ---

    public static void grantPhaseGemRoot(class_3222 player) {
        // Every root wrapper passes a path ending in /root, except grantRuler.
        grant(player, "phase_gem/root", "obtain_phase_gem");
    }

    // ============================================================
    // ALL SUB-ADVANCEMENT GRANTS
    // ============================================================

    // --- Fire Gem subs ---
    public static void grantFireballChicken(class_3222 p) { grant(p, "fire_gem/fireball_chicken", "fireball_chicken"); }
    /**
     * Sub grants reuse the last path segment as the criterion name, so each advancement is
     * expected to declare a criterion of that same name. The two exceptions are
     * speed_gem/nuclear_star and wish/root.
     */
    public static void grantIgniteTeammate(class_3222 p) { grant(p, "fire_gem/ignite_teammate", "ignite_teammate"); }
    /**
     * Although named for the wind gem, this grant sits in the fire_gem folder and resolves to
     * er:er/fire_gem/wind_gem_kill.
     */
    public static void grantWindGemKill(class_3222 p) { grant(p, "fire_gem/wind_gem_kill", "wind_gem_kill"); }
    public static void grantMaceSmash(class_3222 p) { grant(p, "fire_gem/mace_smash", "mace_smash"); }

    // --- Speed Gem subs ---
    public static void grantNuclearStar(class_3222 p) { grant(p, "speed_gem/nuclear_star", "use_nuclear_star"); }
    /**
     * Shares the nuclear_star prefix but is a separate advancement with its own criterion, so
     * using the star and killing with it are tracked independently.
     */
    public static void grantNuclearStarKill(class_3222 p) { grant(p, "speed_gem/nuclear_star_kill", "nuclear_star_kill"); }
    public static void grantSpeedV(class_3222 p) { grant(p, "speed_gem/speed_v", "speed_v"); }

    // --- Slime Gem subs ---
    public static void grantBounce(class_3222 p) { grant(p, "slime_gem/bounce", "bounce"); }
    public static void grantStopBounce(class_3222 p) { grant(p, "slime_gem/stop_bounce", "stop_bounce"); }
    public static void grantSlimeBallHit(class_3222 p) { grant(p, "slime_gem/slime_ball_hit", "slime_ball_hit"); }

    // --- Ghost Gem subs ---
    public static void grantBecomeInvisible(class_3222 p) { grant(p, "ghost_gem/become_invisible", "become_invisible"); }
    public static void grantLookedAt(class_3222 p) { grant(p, "ghost_gem/looked_at", "looked_at"); }
    public static void grantHideNametag(class_3222 p) { grant(p, "ghost_gem/hide_nametag", "hide_nametag"); }

    // --- Bubble Gem subs ---
    public static void grantBubbleHits(class_3222 p) { grant(p, "bubble_gem/bubble_hits", "bubble_hits"); }
    public static void grantVisionPlunder(class_3222 p) { grant(p, "bubble_gem/vision_plunder", "vision_plunder"); }

    // --- Hermit Gem subs ---
    public static void grantGrapple(class_3222 p) { grant(p, "hermit_gem/grapple", "grapple"); }
    public static void grantVineTrap(class_3222 p) { grant(p, "hermit_gem/vine_trap", "vine_trap"); }
    /**
     * The method name and its target differ: it grants er:er/hermit_gem/grapple_ravine with
     * criterion grapple_ravine.
     */
    public static void grantGrappleNearMetalBar(class_3222 p) { grant(p, "hermit_gem/grapple_ravine", "grapple_ravine"); }

    // --- Imaginary Gem subs ---
    public static void grantBlackFlash(class_3222 p) { grant(p, "imaginary_gem/black_flash", "black_flash"); }
    public static void grantChargeHollowPurple(class_3222 p) { grant(p, "imaginary_gem/charge_hollow_purple", "charge_hollow_purple"); }
    public static void grantHollowPurpleKill(class_3222 p) { grant(p, "imaginary_gem/hollow_purple_kill", "hollow_purple_kill"); }
    public static void grantTrueLarp(class_3222 p) { grant(p, "imaginary_gem/true_larp", "true_larp"); }

    // --- Cursed Gem subs ---
    public static void grantDismantleKill(class_3222 p) { grant(p, "cursed_gem/dismantle_kill", "dismantle_kill"); }
    public static void grantMalevolentShrine(class_3222 p) { grant(p, "cursed_gem/malevolent_shrine", "malevolent_shrine"); }
    public static void grantKitKat(class_3222 p) { grant(p, "cursed_gem/kit_kat", "kit_kat"); }

    // --- Death Gamble Gem subs ---
    public static void grantWinGamble(class_3222 p) { grant(p, "death_gamble_gem/win_gamble", "win_gamble"); }
    public static void grantLoseGamble(class_3222 p) { grant(p, "death_gamble_gem/lose_gamble", "lose_gamble"); }
    /**
     * Only awards the criterion. Counting five wins is up to the caller, because no counter is
     * kept in this class.
     */
    public static void grantWin5Gambles(class_3222 p) { grant(p, "death_gamble_gem/win_5_gambles", "win_5_gambles"); }
    public static void grantIdleDeathGamble(class_3222 p) { grant(p, "death_gamble_gem/idle_death_gamble", "idle_death_gamble"); }
    public static void grantLetsGoGambling(class_3222 p) { grant(p, "death_gamble_gem/lets_go_gambling", "lets_go_gambling"); }
    public static void grantYeeeah(class_3222 p) { grant(p, "death_gamble_gem/yeeeah", "yeeeah"); }

    // --- Copy Gem subs ---
    public static void grantCopyAbility(class_3222 p) { grant(p, "copy_gem/copy_ability", "copy_ability"); }
    public static void grantIdentityTheft(class_3222 p) { grant(p, "copy_gem/identity_theft", "identity_theft"); }
    /**
     * As with win_5_gambles, reaching five copies must be tracked by the caller before this is
     * invoked.
     */
    public static void grantFiveCopies(class_3222 p) { grant(p, "copy_gem/five_copies", "five_copies"); }

    // --- Earth Gem subs ---
    public static void grantEarthWall(class_3222 p) { grant(p, "earth_gem/earth_wall", "earth_wall"); }
    public static void grantEarthSlam(class_3222 p) { grant(p, "earth_gem/earth_slam", "earth_slam"); }

    // --- Wind Gem subs ---
    public static void grantPushPlayers(class_3222 p) { grant(p, "wind_gem/push_players", "push_players"); }
    public static void grantWindDashKill(class_3222 p) { grant(p, "wind_gem/wind_dash_kill", "wind_dash_kill"); }

    // --- Yasuo Gem subs ---
    public static void grantFaceTheWind(class_3222 p) { grant(p, "yasuo_gem/face_the_wind", "face_the_wind"); }
    public static void grantCrowdControl(class_3222 p) { grant(p, "yasuo_gem/crowd_control", "crowd_control"); }
    public static void grantPowerspike(class_3222 p) { grant(p, "yasuo_gem/powerspike", "powerspike"); }

    // --- Water Gem subs ---
    public static void grantMunchAndCrunch(class_3222 p) { grant(p, "water_gem/munch_and_crunch", "munch_and_crunch"); }
    public static void grantFoundEm(class_3222 p) { grant(p, "water_gem/found_em", "found_em"); }
    public static void grantOlTricks(class_3222 p) { grant(p, "water_gem/ol_tricks", "ol_tricks"); }

    // --- Aqua Gem subs ---
    public static void grantPewPewPew(class_3222 p) { grant(p, "aqua_gem/pew_pew_pew", "pew_pew_pew"); }
    public static void grantNoNeedWater(class_3222 p) { grant(p, "aqua_gem/no_need_water", "no_need_water"); }
    public static void grantDontStepFoot(class_3222 p) { grant(p, "aqua_gem/dont_step_foot", "dont_step_foot"); }

    // --- Procedure Gem subs ---
    public static void grantJa(class_3222 p) { grant(p, "procedure_gem/ja", "ja"); }
    public static void grantThere(class_3222 p) { grant(p, "procedure_gem/there", "there"); }
    /**
     * The method name is camel-cased, but the path and criterion use lowercase ubercharge, the
     * form that is actually looked up, since advancement ids are lowercase.
     */
    public static void grantUberCharge(class_3222 p) { grant(p, "procedure_gem/ubercharge", "ubercharge"); }
    public static void grantGotMeNerve(class_3222 p) { grant(p, "procedure_gem/got_me_nerve", "got_me_nerve"); }
    public static void grantCarryTeam(class_3222 p) { grant(p, "procedure_gem/carry_team", "carry_team"); }
    public static void grantImDoingMyPart(class_3222 p) { grant(p, "procedure_gem/im_doing_my_part", "im_doing_my_part"); }
    public static void grantUseless(class_3222 p) { grant(p, "procedure_gem/useless", "useless"); }

    // --- Phase Gem subs ---
    public static void grantGoThroughWalls(class_3222 p) { grant(p, "phase_gem/go_through_walls", "go_through_walls"); }
    public static void grantNiceEffects(class_3222 p) { grant(p, "phase_gem/nice_effects", "nice_effects"); }
    public static void grantIamZeSpy(class_3222 p) { grant(p, "phase_gem/iam_ze_spy", "iam_ze_spy"); }

    // --- Domain ---
    public static void grantDomainClash(class_3222 p) { grant(p, "domain/domain_clash", "domain_clash"); }
    public static void grantTripleWay(class_3222 p) { grant(p, "domain/triple_way", "triple_way"); }

    // --- Wish ---
    public static void grantWishRoot(class_3222 p) { grant(p, "wish/root", "wish_root"); }
    public static void grantAwfullyDetermined(class_3222 p) { grant(p, "wish/awfully_determined", "awfully_determined"); }
    public static void grantComesAtCost(class_3222 p) { grant(p, "wish/comes_at_cost", "comes_at_cost"); }
    public static void grantJackOfAllTrades(class_3222 p) { grant(p, "wish/jack_of_all_trades", "jack_of_all_trades"); }
    public static void grantForeverProtected(class_3222 p) { grant(p, "wish/forever_protected", "forever_protected"); }
    public static void grantForeverWornByGreed(class_3222 p) { grant(p, "wish/forever_worn_by_greed", "forever_worn_by_greed"); }
    /**
     * The last wish grant; like the others, it uses the same string for the file name and the
     * criterion.
     */
    public static void grantOhNoYouDont(class_3222 p) { grant(p, "wish/oh_no_you_dont", "oh_no_you_dont"); }
}
