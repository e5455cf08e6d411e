/*
 * Shows the right-click abilities of the held gem in the action bar, using a fixed table from gem
 * items to their M2 and Shift+M2 labels. tick looks up the held item and checks whether the
 * options key binding field_1832 is down. It then sends a message that highlights the Shift+M2
 * label while that key is down and the M2 label otherwise. toggle flips the same show_ui setting
 * that tick checks, so turning it off stops the messages.
 */
package net.mcreator.er.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.mcreator.er.init.ErModItems;

public class GemAbilityOverlay {

    public static void toggle() {
        // An unset show_ui counts as true, so the first toggle turns it off.
        boolean current = ErModConfig.getBool("show_ui", true);
        ErModConfig.set("show_ui", !current);
    }

    /**
     * shiftM2 is null for gems with only a plain M2 ability, and tick then shows a single label.
     */
    private record Ability(String m2, String shiftM2) {}

    /**
     * Lookup is by item, so an item missing from the table shows nothing.
     */
    private static final Map<net.minecraft.class_1792, Ability> ABILITIES = new LinkedHashMap<>();

    static {
        ABILITIES.put(ErModItems.FIRE_GEM, new Ability("Fire Leap", "Fireball"));
        ABILITIES.put(ErModItems.EARTH_GEM, new Ability("Earth Slam", "Earth Barrier"));
        ABILITIES.put(ErModItems.SPEED_GEM, new Ability("Speed Up!", "NUCLEAR-STAR"));
        ABILITIES.put(ErModItems.STRENGTH_GEM, new Ability("Strength Leap", "Resist Up"));
        ABILITIES.put(ErModItems.SLIME_GEM, new Ability("Slime Ball", null));
        ABILITIES.put(ErModItems.PHASE_GEM, new Ability("Weaken", "Phase"));
        ABILITIES.put(ErModItems.WIND_GEM, new Ability("Wind Dash", null));
        ABILITIES.put(ErModItems.PROCEDURE_GEM, new Ability("Team Heal", "Heal Self"));
        ABILITIES.put(ErModItems.ENHANCED_PROCEDURE_GEM, new Ability("Team Heal+", "Heal Self+"));
        ABILITIES.put(ErModItems.HERMIT_GEM, new Ability("Grapple", "Charge Hamon"));
        ABILITIES.put(ErModItems.GHOST_GEM, new Ability("Debuff", "Become Invisible"));
        ABILITIES.put(ErModItems.BUBBLE_GEM, new Ability("Moisture Plunder", "Bubble Regen"));
        ABILITIES.put(ErModItems.MEMORY_GEM, new Ability("REFRESH MEMORY", null));
        ABILITIES.put(ErModItems.WEALTH_GEM, new Ability("Gamble", null));
        ABILITIES.put(ErModItems.POP_ELECTRIC_GEM, new Ability("Pop Electric Dash", null));
        ABILITIES.put(ErModItems.BUBBLE_BEYOND_GEM, new Ability("Moisture Plunder", "Bubble Regen"));
        ABILITIES.put(ErModItems.CURSED_GEM, new Ability("Dismantle", "World Cutting Slash/Enhance Domain"));
        ABILITIES.put(ErModItems.COPY_GEM, new Ability("Black Flash", "Use Copied Ability"));
        ABILITIES.put(ErModItems.DEATH_GAMBLE_GEM, new Ability("Gamble", "Charge Luck"));
        ABILITIES.put(ErModItems.IMAGINARY_GEM, new Ability("Black Flash", "Imbue"));
        ABILITIES.put(ErModItems.YASUO_GEM, new Ability("Steel Tempest", "Sweeping Blade"));
        ABILITIES.put(ErModItems.WATER_GEM, new Ability("Shark Dash", "Dive Attack"));
        ABILITIES.put(ErModItems.SHARK_ATTACK_GEM, new Ability("Water Spray", "Shark Pierce"));
    }

    public static void tick() {
        net.minecraft.class_310 mc = net.minecraft.class_310.method_1551();
        if (mc.field_1724 == null) return;
        if (!ErModConfig.getBool("show_ui", true)) return;

        net.minecraft.class_1657 player = mc.field_1724;

        net.minecraft.class_1799 held = player.method_6047();
        // The offhand is used only when the main hand is empty, so a non-gem item in the main hand
        // hides a gem held in the offhand.
        if (held.method_7960()) held = player.method_6079();
        if (held.method_7960()) return;

        net.minecraft.class_1792 item = held.method_7909();
        Ability ab = ABILITIES.get(item);
        if (ab == null) return;

        boolean shift = mc.field_1690.field_1832.method_1434();
        // §7 is gray and §a is green. With the key down, the Shift+M2 label is green and M2 gray;
        // otherwise the colours are reversed. The true flag routes the text to the action bar, and
        // the text is resent on every call.
        if (ab.shiftM2 == null) {
            player.method_7353(net.minecraft.class_2561.method_43470("§7[M2] §a" + ab.m2), true);
        } else if (shift) {
            player.method_7353(net.minecraft.class_2561.method_43470("§7[M2] §7" + ab.m2 + "    §7[Shift+M2] §a" + ab.shiftM2), true);
        } else {
            player.method_7353(net.minecraft.class_2561.method_43470("§7[M2] §a" + ab.m2 + "    §7[Shift+M2] §7" + ab.shiftM2), true);
        }
    }
}
