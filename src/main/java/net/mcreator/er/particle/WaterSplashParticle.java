/*
 * Stationary 8-step splash particle that builds its own orientation in method_3074 before handing
 * it to method_60373. It keeps only the y and w parts of the camera rotation, then turns about the
 * Y axis by an angle that method_16439 derives from partialTick, field_62638 and field_62637.
 * Lifetime, sprite updates and the Provider follow the same counter pattern as the other particles
 * here.
 */
package net.mcreator.er.particle;

import net.minecraft.class_11944;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3940;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;

public class WaterSplashParticle extends class_3940 {
   private final class_4002 spriteProvider;

   public WaterSplashParticle(class_638 level, double x, double y, double z, class_4002 sprites) {
       super(level, x, y, z, sprites.method_74304());
       this.spriteProvider = sprites;

       this.field_3844 = 0.0f;
       this.field_3862 = false;
       this.field_3847 = 8;
       this.field_17867 = 1.0f;

       // 1.5π is about 4.712 radians, or 270 degrees, and the next line copies it so both angle
       // inputs to method_16439 start equal. This class never changes either of them.
       this.field_62637 = (float)(Math.PI * 1.5);
       this.field_62638 = this.field_62637;

       this.field_3852 = 0;
       this.field_3869 = 0;
       this.field_3850 = 0;
   }

    @Override
    public void method_3074(class_11944 consumer, class_4184 camera, float partialTick) {
        Quaternionf quat = new Quaternionf();
        Quaternionf camRot = camera.method_23767();
        // Zeroing x and z keeps only the part of the camera rotation about the Y axis, so the x
        // and z rotation parts of the camera do not reach the particle.
        quat.set(0, camRot.y, 0, camRot.w);

        // Rotation animation around the Y axis
        float angle = class_3532.method_16439(partialTick, this.field_62638, this.field_62637);
        // JOML's rotateY multiplies on the right, so this turn is applied after the camera-derived
        // Y rotation.
        quat.rotateY(angle);

        // The custom quaternion goes to method_60373 together with the same consumer, camera and
        // partialTick.
        this.method_60373(consumer, camera, quat, partialTick);
    }

   @Override
   public void method_3070() {
       this.field_3866++;
       // If field_3866 starts at 0, seven calls update the sprite and the eighth call ends the
       // particle.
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
           // The Provider drops dx, dy, dz and random, so the splash gets no spawn velocity.
           return new WaterSplashParticle(level, x, y, z, sprites);
       }
   }
}
