/*
 * Checks the chant1 particle factory. After the mods load, the factory registered for the
 * er:chant1 type builds a Chant1Particle from a three-frame sprite set. The particle must start on
 * frame 0 and stay at its spawn point despite the 0.5 speeds passed in. On each tick it takes its
 * frame from the sprite set by age out of 26, and it dies on the tick after age 25.
 */
package net.mcreator.er.particle;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ParticlesTest {
    @Test
    void chant1FactoryMakesAStillParticleThatPlaysItsFramesOnce() throws Exception {
        Launcher.loadMods();
        class_2400 chant1 = (class_2400) class_7923.field_41180.method_63535(class_2960.method_60655("er", "chant1"));
        class_4002 sprites = class_4002.of(List.of(frame(0), frame(1), frame(2)));
        class_703 particle = ParticleFactoryRegistry.getInstance().factories.get(chant1).create(sprites)
                .method_3090(chant1, new class_638(class_1937.field_25179), 1, 2, 3, 0.5, 0.5, 0.5, class_5819.method_43049(0));
        Chant1Particle chant = assertInstanceOf(Chant1Particle.class, particle);
        assertEquals(frame(0), chant.sprite);
        for (int age = 1; age < 26; age++) {
            chant.method_3070();
            assertEquals(sprites.getSprite(age, 26), chant.sprite);
            assertTrue(chant.isAlive());
        }
        // The last live frame is frame 1, so the particle dies before ever showing frame 2.
        assertEquals(frame(1), chant.sprite);
        assertEquals(List.of(1.0, 2.0, 3.0), List.of(chant.x, chant.y, chant.z));
        chant.method_3070();
        assertFalse(chant.isAlive());
    }

    static class_1058 frame(int i) {
        return new class_1058(class_2960.method_60655("er", "particle/chant1_" + i));
    }
}
