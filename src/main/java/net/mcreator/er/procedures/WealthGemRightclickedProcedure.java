/*
 * Runs a gamble when the wealth gem is used. If the gem is off cooldown, it starts the cooldown
 * and seeds a Random from the player's UUID hash, a level value and a static use counter. One roll
 * then picks the bad outcome (health loss plus two effects) or the good outcome (three effects).
 * Either way, a server player is sent an activation message whose marker item tells the client
 * which side came up.
 */
package net.mcreator.er.procedures;

import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.er.init.ErModItems;
import net.mcreator.er.network.ItemActivationMessage;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * WEALTH GEM RIGHT-CLICK PROCEDURE
 *
 * 30% chance for the bad side (-8 HP and negative effects),
 * otherwise the good side grants positive effects.
 */
public class WealthGemRightclickedProcedure {
    public static boolean eventResult = true;


    /**
     * Incremented once per player use and XORed into the seed, so repeated uses with the same UUID
     * and level value still get different seeds.
     */
    private static int useCounter = 0;

    public static void execute(class_1936 world, class_1297 entity) {
        if (entity == null)
            return;
        if (entity instanceof class_1657 _plr && _plr.method_7357().method_7904(new class_1799(ErModItems.WEALTH_GEM)))
            return;

        // The cooldown starts before the roll, so both outcomes cost the same 200 ticks (10
        // seconds).
        if (entity instanceof class_1657 _plr)
            _plr.method_7357().method_62835(new class_1799(ErModItems.WEALTH_GEM), 200);

        // UNIQUE RNG: Time + Player UUID + Operation Counter
        long uniqueSeed = 0;
        if (entity instanceof class_1657 _pl)
            uniqueSeed = _pl.method_5667().hashCode() ^ (int)(world instanceof class_1937 level ? level.method_75260() : 0) ^ (useCounter++);
        Random _rng = new Random(uniqueSeed);
        
        // 30% Chance for Bad Side
        if (_rng.nextInt(10) < 3) { 
            // Shows the player the item activation animation for the bad side.
            if (entity instanceof class_3222 _sp) ServerPlayNetworking.send(_sp, new ItemActivationMessage(new class_1799(ErModItems.BADSIDE)));


            // Remove 4 hearts
            if (entity instanceof class_1309 _entity) {
                float currentHealth = (entity instanceof class_1309 _livE) ? _livE.method_6032() : -1;
                // Health is set directly rather than dealt as damage; for example, 20 health
                // becomes 12.
                _entity.method_6033(currentHealth - 8.0f);
            }





            if (entity instanceof class_1309 __en && !__en.method_73183().method_8608()) {
                __en.method_6092(new class_1293(class_1294.field_5909, 80, 4, false, true));

                // Amplifier 9 is effect level X; both bad-side effects last 80 ticks, which is 4
                // seconds.
                __en.method_6092(new class_1293(class_1294.field_5901, 80, 9, false, true));
            }
        } else {
            if (entity instanceof class_3222 _sp) ServerPlayNetworking.send(_sp, new ItemActivationMessage(new class_1799(ErModItems.GOODSIDE)));

            // Good Side: Potion Effects
            if (entity instanceof class_1309 _entity && !_entity.method_73183().method_8608()) {
                _entity.method_6092(new class_1293(class_1294.field_5910, 200, 0, false, false));

                _entity.method_6092(new class_1293(class_1294.field_5898, 800, 1, false, false));

                // 12000 ticks is ten minutes, and amplifier 4 is level V; the two trailing falses
                // make this effect non-ambient and hide its particles.
                _entity.method_6092(new class_1293(class_1294.field_18980, 12000, 4, false, false));
            }
        }
    }
}
