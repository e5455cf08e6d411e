/*
 * Abstract particle base that holds still and steps through its sprites for a 26-step life. Its
 * method_3070 override advances field_3866 and calls method_3085 once field_3866 reaches
 * field_3847. Until then it re-zeroes the three motion fields and passes the stored provider to
 * method_74306. It declares no Provider, so a subclass has to supply the factory.
 */
package net.mcreator.er.particle;

import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_638;

public abstract class BaseChantParticle extends class_3940 {
   /**
    * Kept because method_74306 needs the provider on each step, while the constructor uses
    * method_74304 only once.
    */
   protected final class_4002 spriteProvider;

   public BaseChantParticle(class_638 level, double x, double y, double z, class_4002 sprites) {
       super(level, x, y, z, sprites.method_74304());
       this.spriteProvider = sprites;

       this.field_3844 = 0.0f;
       this.field_3862 = false;

       this.field_3852 = 0;
       this.field_3869 = 0;
       this.field_3850 = 0;

       this.field_3847 = 26;
       this.field_17867 = 0.7f;
   }

   @Override
   public void method_3070() {
       this.field_3866++;
       if (this.field_3866 >= this.field_3847) {
           this.method_3085();
       } else {
           // These are cleared again on each call, so any value written to them between steps is
           // undone before the sprite update.
           this.field_3852 = 0;
           this.field_3869 = 0;
           this.field_3850 = 0;

           this.method_74306(this.spriteProvider);
       }
   }

   @Override
   protected class_3940.class_11941 method_74255() {
       return class_3940.class_11941.field_62641;
   }
}
