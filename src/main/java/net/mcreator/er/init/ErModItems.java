/*
 * Registers the mod's items under the "er" namespace and keeps each registered instance in a
 * public static field, so the rest of the mod can refer to it directly. Everything is driven by
 * load(). Each of its lines pairs a registry path with a factory. register() turns the path into a
 * registry key and hands the key and the factory to the static helper on class_1802, and the item
 * it returns is stored in the matching field. The fields stay null until load() has run, so it
 * must be called before any of them is read. The two music discs are the only entries whose
 * factory configures the properties object itself.
 */
package net.mcreator.er.init;

import java.util.function.Function;

import net.mcreator.er.item.BadsideItem;
import net.mcreator.er.item.BubbleBeyondGemItem;
import net.mcreator.er.item.BubbleGemItem;
import net.mcreator.er.item.CaesarHeadbandItem;
import net.mcreator.er.item.CopyCappleItem;
import net.mcreator.er.item.CopyGemItem;
import net.mcreator.er.item.CursedGemItem;
import net.mcreator.er.item.CursedSpeechManualItem;
import net.mcreator.er.item.DeathGambleGemItem;
import net.mcreator.er.item.EarthGemItem;
import net.mcreator.er.item.EnhancedProcedureGemItem;
import net.mcreator.er.item.FireGemItem;
import net.mcreator.er.item.GhostGemItem;
import net.mcreator.er.item.GobeyondyItem;
import net.mcreator.er.item.GoodsideItem;
import net.mcreator.er.item.HermitGemItem;
import net.mcreator.er.item.ImaginaryGemItem;
import net.mcreator.er.item.KingOfCursesRenmantsItem;
import net.mcreator.er.item.LuckyFlowerItem;
import net.mcreator.er.item.MemoryGemItem;
import net.mcreator.er.item.MetalArmArmorItem;
import net.mcreator.er.item.MobGemItem;
import net.mcreator.er.item.NightStrikeItem;
import net.mcreator.er.item.PhaseGemItem;
import net.mcreator.er.item.PopElectricGemItem;
import net.mcreator.er.item.ProcedureGemItem;
import net.mcreator.er.item.RenmantsOfImaginationItem;
import net.mcreator.er.item.SharkAttackGemItem;
import net.mcreator.er.item.SlimeGemItem;
import net.mcreator.er.item.SlotMachineArmItem;
import net.mcreator.er.item.SpecialAbilityItem;
import net.mcreator.er.item.SpeedGemItem;
import net.mcreator.er.item.StrengthGemItem;
import net.mcreator.er.item.SummonerGemItem;
import net.mcreator.er.item.UltimateForceOfCalamityItem;
import net.mcreator.er.item.VisionPlunderyItem;
import net.mcreator.er.item.WaterGemItem;
import net.mcreator.er.item.WealthGemItem;
import net.mcreator.er.item.WindGemItem;
import net.mcreator.er.item.YasuoGemItem;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9793;

public class ErModItems {

	/**
	 * Each field is written once, by load(). Items enter the registry in the order of the calls in
	 * load(), not in the order of this list.
	 */
	public static class_1792 FIRE_GEM;
	public static class_1792 EARTH_GEM;
	public static class_1792 SPEED_GEM;
	public static class_1792 STRENGTH_GEM;
	public static class_1792 SLIME_GEM;
	public static class_1792 PHASE_GEM;
	public static class_1792 WIND_GEM;
	public static class_1792 PROCEDURE_GEM;
	public static class_1792 HERMIT_GEM;
	public static class_1792 GHOST_GEM;
	public static class_1792 BUBBLE_GEM;
	public static class_1792 VISION_PLUNDERY;
	public static class_1792 GOBEYONDY;
	public static class_1792 MEMORY_GEM;
	public static class_1792 WEALTH_GEM;
	public static class_1792 GOODSIDE;
	public static class_1792 BADSIDE;
	public static class_1792 HOLLOW;
	public static class_1792 NIGHT_STRIKE;
	public static class_1792 POP_ELECTRIC_GEM;
	public static class_1792 BUBBLE_BEYOND_GEM;
	public static class_1792 CURSED_GEM;
	public static class_1792 COPY_GEM;
	public static class_1792 DEATH_GAMBLE_GEM;
	public static class_1792 IMAGINARY_GEM;
	public static class_1792 ENHANCED_PROCEDURE_GEM;
	public static class_1792 SPECIAL_ABILITY;
	public static class_1792 SLOT_CARD_1;
	public static class_1792 SLOT_CARD_2;
	public static class_1792 SLOT_CARD_3;
	public static class_1792 ARMARMOR;
	public static class_1792 COPYCAPPLE;
	public static class_1792 SPEECHMANUAL;
	public static class_1792 SLOTARM;
	public static class_1792 CALAMITY_FORCE;
	public static class_1792 CAESAR_HEADBAND;
	public static class_1792 LUCKY_FLOWER;
	public static class_1792 IMAGINARY_RENMANT;
	public static class_1792 CURSED_RENMANT;
	public static class_1792 CRYSTALISED_MUSIC_DISC;
	public static class_1792 L_NO_THEME_MUSIC_DISC;
	public static class_1792 YASUO_GEM;
	public static class_1792 WATER_GEM;
	public static class_1792 SHARK_ATTACK_GEM;
	public static class_1792 SHARK_TOOTH;
	public static class_1792 WIND_CALAMITY;
	public static class_1792 SLAYER_BANDANA;
	public static class_1792 SUMMONER_GEM;
	public static class_1792 MOB_GEM;
    // Jukebox song keys played by the music discs
	private static final class_5321<class_9793> CRYSTALISED_SONG_KEY = class_5321.method_29179(class_7924.field_52176, class_2960.method_60655("er", "crystalisedmusic"));
    /**
     * This key is built during class initialisation, like the one above, so both keys exist before
     * load() hands them to the disc factories. It names the id "er:lnotheme" in the registry
     * field_52176.
     */
    private static final class_5321<class_9793> LNO_THEME_SONG_KEY = class_5321.method_29179(class_7924.field_52176, class_2960.method_60655("er", "lnotheme"));

	/**
	 * The string in each call becomes the item's id "er:<name>", and data files and saved stacks
	 * refer to the item by that id. Changing a string therefore changes the item's identity even
	 * if the field name stays the same.
	 */
	public static void load() {
		FIRE_GEM = register("fire_gem", FireGemItem::new);
		EARTH_GEM = register("earth_gem", EarthGemItem::new);
		SPEED_GEM = register("speed_gem", SpeedGemItem::new);
		STRENGTH_GEM = register("strength_gem", StrengthGemItem::new);
		SLIME_GEM = register("slime_gem", SlimeGemItem::new);
		PHASE_GEM = register("phase_gem", PhaseGemItem::new);
		WIND_GEM = register("wind_gem", WindGemItem::new);
		PROCEDURE_GEM = register("procedure_gem", ProcedureGemItem::new);
		HERMIT_GEM = register("hermit_gem", HermitGemItem::new);
		GHOST_GEM = register("ghost_gem", GhostGemItem::new);
		BUBBLE_GEM = register("bubble_gem", BubbleGemItem::new);
		VISION_PLUNDERY = register("vision_plundery", VisionPlunderyItem::new);
		GOBEYONDY = register("gobeyondy", GobeyondyItem::new);
		MEMORY_GEM = register("memory_gem", MemoryGemItem::new);
		WEALTH_GEM = register("wealth_gem", WealthGemItem::new);
		GOODSIDE = register("goodside", GoodsideItem::new);
		BADSIDE = register("badside", BadsideItem::new);
		// HOLLOW, the three slot cards, the shark tooth, the wind calamity and the slayer bandana
		// use the base class_1792 constructor, so they have no behaviour beyond what the passed
		// properties give them.
		HOLLOW = register("hollow", class_1792::new);
		NIGHT_STRIKE = register("night_strike", NightStrikeItem::new);
		POP_ELECTRIC_GEM = register("pop_electric_gem", PopElectricGemItem::new);
		BUBBLE_BEYOND_GEM = register("bubble_beyond_gem", BubbleBeyondGemItem::new);
		CURSED_GEM = register("cursed_gem", CursedGemItem::new);
		COPY_GEM = register("copy_gem", CopyGemItem::new);
		DEATH_GAMBLE_GEM = register("death_gamble_gem", DeathGambleGemItem::new);
		IMAGINARY_GEM = register("imaginary_gem", ImaginaryGemItem::new);
		ENHANCED_PROCEDURE_GEM = register("enhanced_procedure_gem", EnhancedProcedureGemItem::new);
		YASUO_GEM = register("yasuo_gem", YasuoGemItem::new);
		WATER_GEM = register("water_gem", WaterGemItem::new);
		// The field name and the id differ here: SHARK_ATTACK_GEM is registered as "er:aqua_gem",
		// so lookups by id must use "aqua_gem".
		SHARK_ATTACK_GEM = register("aqua_gem", SharkAttackGemItem::new);
		SUMMONER_GEM = register("summoner_gem", SummonerGemItem::new);
		MOB_GEM = register("mob_gem", MobGemItem::new);
		SPECIAL_ABILITY = register("special_ability", SpecialAbilityItem::new);
		SLOT_CARD_1 = register("slot_card_1", class_1792::new);
		SLOT_CARD_2 = register("slot_card_2", class_1792::new);
		SLOT_CARD_3 = register("slot_card_3", class_1792::new);
		// Several field names below also differ from their ids. For example, ARMARMOR is
		// "er:metal_arm_armor", SPEECHMANUAL is "er:cursed_speech_manual" and CALAMITY_FORCE is
		// "er:ultimate_force_of_calamity", so search by the string rather than by the field name.
		ARMARMOR = register("metal_arm_armor", MetalArmArmorItem::new);
		COPYCAPPLE = register("copy_capple", CopyCappleItem::new);
		SPEECHMANUAL = register("cursed_speech_manual", CursedSpeechManualItem::new);
		SLOTARM = register("slotmachine_arm", SlotMachineArmItem::new);
		CALAMITY_FORCE = register("ultimate_force_of_calamity", UltimateForceOfCalamityItem::new);
		LUCKY_FLOWER = register("lucky_flower", LuckyFlowerItem::new);
		CAESAR_HEADBAND = register("caesar_headband", CaesarHeadbandItem::new);
		IMAGINARY_RENMANT = register("renmants_of_imagination", RenmantsOfImaginationItem::new);
		CURSED_RENMANT = register("king_of_curses_renmants", KingOfCursesRenmantsItem::new);
		SHARK_TOOTH = register("shark_tooth", class_1792::new);
		WIND_CALAMITY = register("wind_calamity", class_1792::new);
		SLAYER_BANDANA = register("slayer_bandana", class_1792::new);
		// The factory receives the properties object from the helper and chains three settings on
		// it: method_7889 with 1, method_7894 with the class_1814 constant field_8907, and
		// method_60745 with the song key. It then builds a plain class_1792 from the result. The
		// second disc differs only in its key.
		CRYSTALISED_MUSIC_DISC = register("crystalisedmusic_disc", p -> new class_1792(p.method_7889(1).method_7894(class_1814.field_8907).method_60745(CRYSTALISED_SONG_KEY)));
		L_NO_THEME_MUSIC_DISC = register("lnotheme_music_disc", p -> new class_1792(p.method_7889(1).method_7894(class_1814.field_8907).method_60745(LNO_THEME_SONG_KEY)));
	}

	private static <I extends class_1792> I register(String name, Function<class_1792.class_1793, ? extends I> supplier) {
		return (I) class_1802.method_63747(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("er", name)), supplier);
	}

}
