/*
 * Registers the mod's status effects under the "er" namespace and keeps each registry holder in a
 * public static field. load() must run before any field is read, because the fields stay null
 * until then.
 */
package net.mcreator.er.init;

import java.util.function.Supplier;

import net.mcreator.er.potion.ActivuMobEffect;
import net.mcreator.er.potion.BubblyMobEffect;
import net.mcreator.er.potion.DomainCooldownMobEffect;
import net.mcreator.er.potion.DomainingMobEffect;
import net.mcreator.er.potion.HamonMobEffect;
import net.mcreator.er.potion.ImbuedBlueMobEffect;
import net.mcreator.er.potion.ImbuedRedMobEffect;
import net.mcreator.er.potion.InDomainMobEffect;
import net.mcreator.er.potion.JackpotMobEffect;
import net.mcreator.er.potion.LockedMobEffect;
import net.mcreator.er.potion.OutOfManaMobEffect;
import net.mcreator.er.potion.StunnedMobEffect;
import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ErModMobEffects {
	/**
	 * The fields hold registry holders, not effect instances: class_2378.method_47985 returns the
	 * class_6880 that wraps the registered effect.
	 */
	public static class_6880<class_1291> HAMON;
	public static class_6880<class_1291> BUBBLY;
	public static class_6880<class_1291> IN_DOMAIN;
	public static class_6880<class_1291> JACKPOT;
	public static class_6880<class_1291> DOMAIN_COOLDOWN;
	public static class_6880<class_1291> IMBUE_BLUE;
	public static class_6880<class_1291> IMBUE_RED;
	public static class_6880<class_1291> DOMAINING;
	public static class_6880<class_1291> OUT_OF_MANA;
	public static class_6880<class_1291> LOCKED;
	public static class_6880<class_1291> ACTIVU;
	public static class_6880<class_1291> STUNNED;

	public static void load() {
		HAMON = register("hamon", HamonMobEffect::new);
		BUBBLY = register("bubbly", BubblyMobEffect::new);
		IN_DOMAIN = register("in_domain", InDomainMobEffect::new);
		// Field names and ids differ on several lines: JACKPOT is "er:lucky", DOMAIN_COOLDOWN is
		// "er:domaincd" and OUT_OF_MANA is "er:outofmana". Lookups by id must use these strings.
		JACKPOT = register("lucky", JackpotMobEffect::new);
		DOMAIN_COOLDOWN = register("domaincd", DomainCooldownMobEffect::new);
		IMBUE_BLUE = register("imbue_blue", ImbuedBlueMobEffect::new);
		IMBUE_RED = register("imbue_red", ImbuedRedMobEffect::new);
		DOMAINING = register("domaining", DomainingMobEffect::new);
		OUT_OF_MANA = register("outofmana", OutOfManaMobEffect::new);
		LOCKED = register("locked", LockedMobEffect::new);
		ACTIVU = register("activu", ActivuMobEffect::new);
		STUNNED = register("stunned", StunnedMobEffect::new);
	}

	/**
	 * Calls the supplier exactly once, so each effect class is constructed once per registration.
	 * The result is registered in field_41174 under "er:" + registryname, so "hamon" gives
	 * "er:hamon".
	 */
	private static class_6880<class_1291> register(String registryname, Supplier<class_1291> element) {
		return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("er", registryname), element.get());
	}
}
