/*
 * Builds the slot machine's mesh as one root part made of ten boxes, plus one child box tilted
 * about Z. The mesh is texture-mapped on a 128×128 sheet. The renderer bakes it from
 * LAYER_LOCATION. On each frame, two angles from the render state turn the whole part.
 */
package net.mcreator.er.entity;

import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class SlotMachineModel extends class_583<class_10042> {
    /**
     * The key a renderer uses to fetch the baked layer.
     */
    public static final class_5601 LAYER_LOCATION = new class_5601(class_2960.method_60655("er", "slotmachine"), "main");
    private final class_630 bb_main;

    public SlotMachineModel(class_630 root) {
        super(root);
        // Must match the part name created in createBodyLayer.
        this.bb_main = root.method_32086("bb_main");
    }

    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();
        // The part pivot at y = 24 places the boxes' negative y offsets above the entity's feet.
        class_5610 bb_main = partdefinition.method_32117("bb_main", class_5606.method_32108().method_32101(52, 0).method_32097(-1.0F, -14.0F, -7.0F, 7.0F, 1.0F, 14.0F)
                .method_32101(48, 27).method_32097(-6.0F, -15.0F, -7.0F, 12.0F, 1.0F, 14.0F)
                .method_32101(48, 42).method_32097(-3.0F, -26.0F, -6.0F, 9.0F, 11.0F, 12.0F)
                .method_32101(0, 49).method_32097(-4.0F, -28.0F, -7.0F, 9.0F, 2.0F, 14.0F)
                .method_32101(52, 15).method_32097(-4.0F, -11.0F, -10.0F, 8.0F, 5.0F, 6.0F)
                .method_32101(24, 65).method_32097(-2.0F, -12.0F, -11.0F, 4.0F, 5.0F, 3.0F)
                .method_32101(52, 65).method_32097(-1.0F, -22.0F, -10.0F, 2.0F, 11.0F, 1.0F)
                .method_32101(38, 65).method_32097(-2.0F, -23.0F, -11.0F, 4.0F, 3.0F, 3.0F)
                .method_32101(0, 27).method_32097(0.0F, -6.0F, -8.0F, 8.0F, 6.0F, 16.0F)
                .method_32101(0, 0).method_32097(-6.0F, -13.0F, -7.0F, 12.0F, 13.0F, 14.0F), class_5603.method_32090(0.0F, 24.0F, 0.0F));

        // The 0.6807 rad rotation tilts this box about 39° around Z.
        bb_main.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 65).method_32097(0.0F, -1.0F, -3.0F, 2.0F, 1.0F, 10.0F), class_5603.method_32091(3.9F, -26.5F, -2.0F, 0.0F, 0.0F, 0.6807F));

        return class_5607.method_32110(meshdefinition, 128, 128);
    }

    @Override
    public void method_2819(class_10042 state) {
        // Converts degrees to radians; 90° becomes π/2 ≈ 1.571.
        bb_main.field_3675 = state.field_53447 * ((float)Math.PI / 180F);
        bb_main.field_3654 = state.field_53448 * ((float)Math.PI / 180F);
    }
}
