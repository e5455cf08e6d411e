/*
 * Registers the mod's particle types under the "er" namespace and stores each in a public static
 * field, which stays null until load() runs. Every entry goes through register(), so all of them
 * are simple types with no extra parameters. They are created by Fabric's
 * FabricParticleTypes.simple and differ only in their id.
 */
package net.mcreator.er.init;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ErModParticles {
	public static class_2400 CHANT1;
	public static class_2400 CHANT2;
	public static class_2400 CHANT3;
	public static class_2400 EXPLOSION;
	public static class_2400 SHOCKWAVE;
	public static class_2400 GREEN_EXPLOSION;
	public static class_2400 GREEN_SHOCKWAVE;
	public static class_2400 GREEN_AURA;
	public static class_2400 LUCK_CHARGE;
	public static class_2400 MENACING;
	public static class_2400 GOJO_READY;
	public static class_2400 YUTA_READY;
	public static class_2400 HOLLOW_PURPLE1;
	public static class_2400 HOLLOW_PURPLE2;
	public static class_2400 DOMAIN_SUKUNA;
	public static class_2400 DOMAIN_GOJO;
	public static class_2400 DOMAIN_HAKARI;
	public static class_2400 PURPLE_SHOCKWAVE;
	public static class_2400 DISMANTLE1;
	public static class_2400 DISMANTLE2;
	public static class_2400 CLEAVE1;
	public static class_2400 CLEAVE2;
	public static class_2400 CLEAVE3;
	public static class_2400 WINDSLASH;
	public static class_2400 WATERPIERCE;
	public static class_2400 WATERHFX;
	public static class_2400 WATERSPIN;
	public static class_2400 WATERSPLASH;

	public static void load() {
		CHANT1 = register("chant1");
		CHANT2 = register("chant2");
		CHANT3 = register("chant3");
		EXPLOSION = register("explosion");
		SHOCKWAVE = register("shockwave");
		GREEN_EXPLOSION = register("green_explosion");
		GREEN_SHOCKWAVE = register("green_shockwave");
		GREEN_AURA = register("green_aura");
		LUCK_CHARGE = register("luck_charge");
		MENACING = register("menacing");
		// Ids here drop the underscores that the field names have: GOJO_READY is "er:gojoready",
		// HOLLOW_PURPLE1 is "er:hollowpurple1" and DOMAIN_SUKUNA is "er:domainsukuna". Anything
		// that looks these particles up by id must use the string passed here.
		GOJO_READY = register("gojoready");
		YUTA_READY = register("yutaready");
		HOLLOW_PURPLE1 = register("hollowpurple1");
		HOLLOW_PURPLE2 = register("hollowpurple2");
		DOMAIN_SUKUNA = register("domainsukuna");
		DOMAIN_GOJO = register("domaingojo");
		DOMAIN_HAKARI = register("domainhakari");
		PURPLE_SHOCKWAVE = register("purple_shockwave");
		DISMANTLE1 = register("dismantle1");
		DISMANTLE2 = register("dismantle2");
		CLEAVE1 = register("cleave1");
		CLEAVE2 = register("cleave2");
		CLEAVE3 = register("cleave3");
		WINDSLASH = register("windslash");
		WATERPIERCE = register("waterpierce");
		WATERHFX = register("waterhfx");
		WATERSPIN = register("waterspin");
		WATERSPLASH = register("watersplash");
	}

	/**
	 * Creates a fresh type on each call, passing true as Fabric's alwaysSpawn flag. It registers
	 * the type in field_41180 under "er:" + name, so "windslash" gives "er:windslash".
	 */
	private static class_2400 register(String name) {
		return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("er", name), FabricParticleTypes.simple(true));
	}
}
