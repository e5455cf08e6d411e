/*
 * Stationary particle with an 8-step life and a field_17867 of 1.5. The constructor clears
 * field_3844 and the three motion fields. Each method_3070 call increments field_3866 and hands
 * the stored provider to method_74306. Once field_3866 reaches field_3847, it calls method_3085.
 * The settings are the same as ShockwaveParticle's.
 */
package net.mcreator.er.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class WaterParticle extends class_3940 {
   private final class_4002 spriteProvider;

   public WaterParticle(class_638 level, double x, double y, double z, class_4002 sprites) {
       super(level, x, y, z, sprites.method_74304());
       this.spriteProvider = sprites;

       this.field_3844 = 0.0f;
       this.field_3862 = false;
       // If field_3866 starts at 0, the particle gets seven sprite updates and ends on the eighth
       // call.
       this.field_3847 = 8;
       this.field_17867 = 1.5f;

       this.field_3852 = 0;
       this.field_3869 = 0;
       this.field_3850 = 0;
   }

   @Override
   public void method_3070() {
       this.field_3866++;
       // Using >= rather than == also ends a particle whose counter has already passed the limit.
       if (this.field_3866 >= this.field_3847) {
           this.method_3085();
       } else {
           this.method_74306(this.spriteProvider);
       }
   }

   @Override
   protected class_3940.class_11941 method_74255() {
       return class_3940.class_11941.field_62641;
   }

   public static class Provider implements class_707<class_2400> {
       private final class_4002 sprites;

       public Provider(class_4002 sprites) {
           this.sprites = sprites;
       }

       @Override
       public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double dx, double dy, double dz, class_5819 random) {
           // dx, dy, dz and random are not passed to the particle.
           return new WaterParticle(level, x, y, z, sprites);
       }
   }
}
