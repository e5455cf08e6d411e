/*
 * Chant particle that keeps the velocity its Provider passes in and a small field_3844 of -0.02,
 * unlike the sibling particles, which hold still. Its method_3070 lets the superclass update run
 * first, then zeroes field_3852 and field_3850. field_3869 is left as the superclass leaves it. It
 * lives for 40 steps.
 */
package net.mcreator.er.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ChantParticle extends class_3940 {
   private final class_4002 spriteProvider;

   public ChantParticle(class_638 level, double x, double y, double z, double vx, double vy, double vz, class_4002 sprites) {
       super(level, x, y, z, vx, vy, vz, sprites.method_74304());
       this.spriteProvider = sprites;

       this.field_3844 = -0.02f;
       this.field_3847 = 40;

       this.method_3080(0.2f, 0.2f);
       this.field_3862 = false;

       // Multiplies whatever the superclass constructor and method_3080 left in field_17867
       // instead of overwriting it, so a value of 0.2 would become 0.6.
       this.field_17867 *= 3f;
   }

   @Override
   public void method_3070() {
       // Runs first so that the zeroing below overrides anything it wrote to those two fields.
       super.method_3070();

       // Freeze horizontal chant particles!
       this.field_3852 = 0;
       this.field_3850 = 0;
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
           // The only Provider in this package that forwards dx, dy and dz to the particle.
           return new ChantParticle(level, x, y, z, dx, dy, dz, sprites);
       }
   }
}
