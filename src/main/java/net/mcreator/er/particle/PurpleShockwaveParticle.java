/*
 * Large stationary particle with a field_17867 of 3.0 and a 26-step life. The constructor zeroes
 * the motion fields and field_3844. Each method_3070 call advances field_3866 and refreshes the
 * sprite from the stored provider until field_3866 reaches field_3847, and then calls method_3085.
 * It is the only class in this package that also overrides method_55245, returning field_47458.
 */
package net.mcreator.er.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class PurpleShockwaveParticle extends class_3940 {
   private final class_4002 spriteProvider;

   public PurpleShockwaveParticle(class_638 level, double x, double y, double z, class_4002 sprites) {
       super(level, x, y, z, sprites.method_74304());
       this.spriteProvider = sprites;

       this.field_3844 = 0.0f;
       this.field_3862 = false;
       // If field_3866 starts at 0, there are 25 sprite updates and the 26th call ends the
       // particle.
       this.field_3847 = 26;
       this.field_17867 = 3.0f;

       this.field_3852 = 0;
       this.field_3869 = 0;
       this.field_3850 = 0;
   }

   @Override
   public void method_3070() {
       this.field_3866++;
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

   @Override
   public class_3940.class_8981 method_55245() {
       return class_3940.class_8981.field_47458;
   }

   public static class Provider implements class_707<class_2400> {
       private final class_4002 sprites;

       public Provider(class_4002 sprites) {
           this.sprites = sprites;
       }

       @Override
       public class_703 method_3090(class_2400 type, class_638 level, double x, double y, double z, double dx, double dy, double dz, class_5819 random) {
           // Velocity arguments and random are ignored, so the particle stays at x, y and z.
           return new PurpleShockwaveParticle(level, x, y, z, sprites);
       }
   }
}
