/*
 * Checks how two fall gems change a fall, through both ways a fall is handled: the ENTITY_FALL
 * event invoker, whose boolean the helper returns, and the causeFallDamage mixin callback. With
 * the wind gem at level 15, the callback is cancelled with a false return. The slime gem turns a
 * fall into a bounce unless the player sneaks. An empty slot gives the plain true result again.
 */
package net.mcreator.er.event;

import static org.junit.jupiter.api.Assertions.*;

import com.bradetro.ermod.mixin.LivingEntityMixin;
import com.bradetro.ermod.mixin.Mixins;
import java.nio.file.Files;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.init.ErModItems;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class LivingEntityEventsTest {
    /**
     * Goes through the event's invoker, so every registered listener runs; the third argument is
     * fixed at 1.
     */
    static boolean fall(class_3222 p, double distance) { return LivingEntityEvents.ENTITY_FALL.invoker().onEntityFall(p, distance, 1f); }

    @Test
    void windGemStopsFallDamageFromLevel15AndSlimeGemBounces() throws Exception {
        class_3222 p = Launcher.start(Files.createTempDirectory("er-world")).player;
        p.method_31548().method_5447(0, new class_1799(ErModItems.WIND_GEM));
        // Level 14 is one below the level 15 in the test's name, so the wind gem still lets this
        // fall count.
        p.field_7520 = 14;
        assertTrue(fall(p, 10));
        p.field_7520 = 15;
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>();
        // Calls the mixin handler directly with a fresh callback, then reads whether it cancelled
        // and what it returned.
        Mixins.call(LivingEntityMixin.class, p, "causeFallDamage", 10.0, 1f, p.method_48923().method_48831(), cir);
        assertTrue(cir.isCancelled());
        assertEquals(false, cir.getReturnValue());

        p.method_31548().method_5447(0, new class_1799(ErModItems.SLIME_GEM));
        assertFalse(fall(p, 10));
        assertEquals(1.2, p.method_18798().field_1351, 1e-9);
        assertTrue(p.method_14236().granted.containsKey(class_2960.method_60655("er", "er/slime_gem/bounce")));
        // Zeroes the velocity left by the bounce, so the zero checked below shows that the
        // sneaking fall did not bounce.
        p.method_18799(class_243.field_1353);
        p.method_5660(true);
        assertFalse(fall(p, 10));
        assertEquals(0, p.method_18798().field_1351);

        p.method_31548().method_5447(0, class_1799.field_8037);
        assertTrue(fall(p, 10));
    }
}
