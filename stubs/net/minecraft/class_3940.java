// Stand-in for Minecraft's BillboardParticle (intermediary class_3940): only the members this mod calls.
package net.minecraft;

import org.joml.Quaternionf;

/** A particle drawn as one sprite facing the camera; "drawing" submits the quad to the submittable. */
public abstract class class_3940 extends class_703 {
    public float field_17867 = 0.1f; // scale
    public class_1058 sprite;
    public float field_62637, field_62638; // roll angle, previous roll angle

    protected class_3940(class_638 world, double x, double y, double z, class_1058 sprite) {
        super(world, x, y, z);
        this.sprite = sprite;
    }
    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz, class_1058 sprite) {
        super(world, x, y, z, vx, vy, vz);
        this.sprite = sprite;
    }

    @Override public void method_3070() { field_62638 = field_62637; super.method_3070(); }
    /** Shows the provider's sprite for the current age. */
    public void method_74306(class_4002 sprites) { sprite = sprites.getSprite(field_3866, field_3847); } // updateSprite
    protected abstract class_11941 method_74255(); // render type
    public class_8981 method_55245() { return class_8981.ALL_AXIS; } // getRotator

    public void method_3074(class_11944 submittable, class_4184 camera, float tickDelta) { // render
        Quaternionf rotation = new Quaternionf();
        method_55245().setRotation(rotation, camera, tickDelta);
        rotation.rotateZ(field_62638 + (field_62637 - field_62638) * tickDelta);
        method_60373(submittable, camera, rotation, tickDelta);
    }
    protected void method_60373(class_11944 submittable, class_4184 camera, Quaternionf rotation, float tickDelta) { // render with a rotation
        submittable.quads.add(new class_11944.Quad(prevX + (x - prevX) * tickDelta, prevY + (y - prevY) * tickDelta,
                prevZ + (z - prevZ) * tickDelta, new Quaternionf(rotation), field_17867, sprite, method_74255()));
    }

    public static final class class_11941 { // render type
        public static final class_11941 field_62641 = new class_11941();
    }

    @FunctionalInterface
    public interface class_8981 { // Rotator
        class_8981 ALL_AXIS = (rotation, camera, tickDelta) -> rotation.set(camera.method_23767());
        class_8981 field_47458 = (rotation, camera, tickDelta) -> { // Y_AND_W_ONLY
            Quaternionf c = camera.method_23767();
            rotation.set(0, c.y, 0, c.w);
        };

        void setRotation(Quaternionf rotation, class_4184 camera, float tickDelta);
    }
}
