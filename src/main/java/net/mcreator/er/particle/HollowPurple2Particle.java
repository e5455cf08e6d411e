/*
 * Wraps BaseChantParticle in a class that only forwards construction, plus a Provider that stores
 * the sprite set once and uses it for every particle it creates at the requested coordinates.
 */
package net.mcreator.er.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class HollowPurple2Particle extends BaseChantParticle {
   public HollowPurple2Particle(class_638 level, double x, double y, double z, class_4002 sprites) {
       super(level, x, y, z, sprites);
   }

   public static class Provider implements class_707<class_2400> {
       private final class_4002 sprites;

       public Provider(class_4002 sprites) {
           this.sprites = sprites;
       }

       @Override
       public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double dx, double dy, double dz, class_5819 random) {
           // Nothing from the spawn velocity or the random source reaches the particle; position,
           // level and sprites are all it gets.
           return new HollowPurple2Particle(level, x, y, z, sprites);
       }
   }
}
