/*
 * Creates the mod's sound events, registers each in the game's sound-event registry, and keeps
 * each in a static field for other code to use. load() builds each event from an "er" identifier
 * and passes it to register(), which files it under the same path and hands it back for
 * assignment. Every field stays null until load() has run, so it must be called during start-up
 * before any field is read. Code that looks sounds up by an "er:" id string depends only on the
 * registry paths used here, not on the field names.
 */
package net.mcreator.er.init;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ErModSounds {
   /**
    * Each field holds the event whose registry path is the string passed to register() in load().
    * Many paths drop the underscores of the field name; this one is "hamoncharge".
    */
   public static class_3414 HAMONCHARGE;
   public static class_3414 BUBBLECREATION;
   public static class_3414 GOBEYONDCHARGE;
   public static class_3414 POP;
   public static class_3414 SUKUNAS_DOMAIN;
   public static class_3414 GOJOS_DOMAIN;
   public static class_3414 HAKARI_DOMAIN;
   public static class_3414 SUKUNAS_DOAM;
   public static class_3414 HAKARI_DOAM;
   public static class_3414 GOJO_DOAM;
   public static class_3414 JACKPOT_MUSIC;
   public static class_3414 WORLDCUTTINGSLASH;
   public static class_3414 FUGA;
   public static class_3414 IMPACT;
   public static class_3414 GOJO_PURPLE;
   public static class_3414 HOLLOW_PURPLE_MUSIC;
   public static class_3414 BURST;
   public static class_3414 GOJOFLASH;
   public static class_3414 GOJOFLASHSUCCESS;
   public static class_3414 YUTAFLASH;
   public static class_3414 YUTAFLASHSUCCESS;
   public static class_3414 DISMANTLE;
   public static class_3414 CLEAVESFX;
   public static class_3414 DOMAINCLASH;
   public static class_3414 CRYSTALISED_MUSIC;
   public static class_3414 L_NO_THEME;

   // Yasuo Sounds
   public static class_3414 YASUO_POKE_FIRST;
   /**
    * The Yasuo fields keep their underscores in the registry path, for example "yasuo_poke_first",
    * unlike most of the fields above.
    */
   public static class_3414 YASUO_POKE_SECOND;
   public static class_3414 YASUO_POKE_WIND;
   public static class_3414 YASUO_DASH;
   public static class_3414 YASUO_ULTI;
   public static class_3414 YASUO_M2_USE;
   public static class_3414 YASUO_M2_HIT;
   public static class_3414 YASUO_M2_HIT2;
   public static class_3414 YASUO_M2_WIND;
   public static class_3414 YASUO_SHIFT_M2;
   public static class_3414 YASUO_SPECIAL;
   public static class_3414 YASUO_WINDACTIVATE;

   /**
    * Registered under "watersplashelysian", so a lookup by id must use "er:watersplashelysian"
    * rather than a name built from the field.
    */
   public static class_3414 WATERSPLASH;

   /**
    * Registers every sound once, in field order. Each line uses the same path string twice: once
    * for the event's own id and once for the registry key. Edit both together so an event's id
    * always matches the key it is stored under. Calling load() a second time would try to register
    * the same keys again.
    */
   public static void load() {
      HAMONCHARGE = register("hamoncharge", class_3414.method_47908(class_2960.method_60655("er", "hamoncharge")));
      BUBBLECREATION = register("bubblecreation", class_3414.method_47908(class_2960.method_60655("er", "bubblecreation")));
      GOBEYONDCHARGE = register("gobeyondcharge", class_3414.method_47908(class_2960.method_60655("er", "gobeyondcharge")));
      POP = register("pop", class_3414.method_47908(class_2960.method_60655("er", "pop")));
      SUKUNAS_DOMAIN = register("sukunas_domain", class_3414.method_47908(class_2960.method_60655("er", "sukunas_domain")));
      GOJOS_DOMAIN = register("gojos_domain", class_3414.method_47908(class_2960.method_60655("er", "gojos_domain")));
      HAKARI_DOMAIN = register("hakari_domain", class_3414.method_47908(class_2960.method_60655("er", "hakari_domain")));
      // The path is "sukunadoam" while the field is SUKUNAS_DOAM. HAKARI_DOAM and GOJO_DOAM follow
      // the same pattern. If a field is renamed, keep its path unchanged, because id lookups go
      // through the path.
      SUKUNAS_DOAM = register("sukunadoam", class_3414.method_47908(class_2960.method_60655("er", "sukunadoam")));
      HAKARI_DOAM = register("hakaridoam", class_3414.method_47908(class_2960.method_60655("er", "hakaridoam")));
      GOJO_DOAM = register("gojodoam", class_3414.method_47908(class_2960.method_60655("er", "gojodoam")));
      JACKPOT_MUSIC = register("jackpotmusic", class_3414.method_47908(class_2960.method_60655("er", "jackpotmusic")));
      WORLDCUTTINGSLASH = register("worldcuttingslash", class_3414.method_47908(class_2960.method_60655("er", "worldcuttingslash")));
      FUGA = register("fuga", class_3414.method_47908(class_2960.method_60655("er", "fuga")));
      IMPACT = register("impact", class_3414.method_47908(class_2960.method_60655("er", "impact")));
      GOJO_PURPLE = register("gojopurple", class_3414.method_47908(class_2960.method_60655("er", "gojopurple")));
      HOLLOW_PURPLE_MUSIC = register("hollowpurplemusic", class_3414.method_47908(class_2960.method_60655("er", "hollowpurplemusic")));
      BURST = register("burst", class_3414.method_47908(class_2960.method_60655("er", "burst")));
      GOJOFLASH = register("gojoflash", class_3414.method_47908(class_2960.method_60655("er", "gojoflash")));
      GOJOFLASHSUCCESS = register("gojoflashsuccess", class_3414.method_47908(class_2960.method_60655("er", "gojoflashsuccess")));
      YUTAFLASH = register("yutaflash", class_3414.method_47908(class_2960.method_60655("er", "yutaflash")));
      YUTAFLASHSUCCESS = register("yutaflashsuccess", class_3414.method_47908(class_2960.method_60655("er", "yutaflashsuccess")));
      DISMANTLE = register("dismantle", class_3414.method_47908(class_2960.method_60655("er", "dismantle")));
      CLEAVESFX = register("cleavesfx", class_3414.method_47908(class_2960.method_60655("er", "cleavesfx")));
      DOMAINCLASH = register("domainclash", class_3414.method_47908(class_2960.method_60655("er", "domainclash")));
      CRYSTALISED_MUSIC = register("crystalisedmusic", class_3414.method_47908(class_2960.method_60655("er", "crystalisedmusic")));
      // The field L_NO_THEME maps to the path "lnotheme", with no underscores.
      L_NO_THEME = register("lnotheme", class_3414.method_47908(class_2960.method_60655("er", "lnotheme")));

      // Yasuo Sounds
      YASUO_POKE_FIRST = register("yasuo_poke_first", class_3414.method_47908(class_2960.method_60655("er", "yasuo_poke_first")));
      YASUO_POKE_SECOND = register("yasuo_poke_second", class_3414.method_47908(class_2960.method_60655("er", "yasuo_poke_second")));
      YASUO_POKE_WIND = register("yasuo_poke_wind", class_3414.method_47908(class_2960.method_60655("er", "yasuo_poke_wind")));
      YASUO_DASH = register("yasuo_dash", class_3414.method_47908(class_2960.method_60655("er", "yasuo_dash")));
      YASUO_ULTI = register("yasuo_ulti", class_3414.method_47908(class_2960.method_60655("er", "yasuo_ulti")));
      YASUO_M2_USE = register("yasuo_m2_use", class_3414.method_47908(class_2960.method_60655("er", "yasuo_m2_use")));
      YASUO_M2_HIT = register("yasuo_m2_hit", class_3414.method_47908(class_2960.method_60655("er", "yasuo_m2_hit")));
      YASUO_M2_HIT2 = register("yasuo_m2_hit2", class_3414.method_47908(class_2960.method_60655("er", "yasuo_m2_hit2")));
      YASUO_M2_WIND = register("yasuo_m2_wind", class_3414.method_47908(class_2960.method_60655("er", "yasuo_m2_wind")));
      YASUO_SHIFT_M2 = register("yasuo_shift_m2", class_3414.method_47908(class_2960.method_60655("er", "yasuo_shift_m2")));
      YASUO_SPECIAL = register("yasuo_special", class_3414.method_47908(class_2960.method_60655("er", "yasuo_special")));
      YASUO_WINDACTIVATE = register("yasuo_windactivate", class_3414.method_47908(class_2960.method_60655("er", "yasuo_windactivate")));

      WATERSPLASH = register("watersplashelysian", class_3414.method_47908(class_2960.method_60655("er", "watersplashelysian")));
   }

   /**
    * Always binds the key in the "er" namespace and returns the same event it was given.
    */
   private static class_3414 register(String registryname, class_3414 element) {
      // class_7923.field_41172 is the registry that BubbleBeyondGemItem reads "er:bubblecreation"
      // from, so the key built here is what those string lookups resolve to.
      return class_2378.method_10230(class_7923.field_41172, class_2960.method_60655("er", registryname), element);
   }
}
