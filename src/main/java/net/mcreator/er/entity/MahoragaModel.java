/*
 * Builds the Mahoraga mesh on a 128×128 texture and animates it from a MahoragaRenderState.
 * createBodyLayer makes a root body part whose children are a head with a wheel and two tendrils,
 * a torso with one sub-plane, two arms and two legs; the constructor binds the body part, a
 * name-to-part lookup and three animations baked from MahoragaAnimationDefinitions. Each frame
 * method_2819 picks one animation, resets the parts it names, applies it, then sets body rotation
 * from field_53447 and field_53448.
 */
package net.mcreator.er.entity;

import java.util.function.Function;

import net.minecraft.class_11509;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_7184;

public class MahoragaModel extends class_583<MahoragaRenderState> {
    /**
     * Layer er:mahoraga/main; MahoragaRenderer bakes it through method_32167 and passes the
     * resulting part here.
     */
    public static final class_5601 LAYER_LOCATION = new class_5601(
            class_2960.method_60655("er", "mahoraga"), "main");

    private final class_630 body;
    /**
     * Maps a bone name to its part, or gives null for names not in the tree; used by
     * resetAnimatedParts.
     */
    private final Function<String, class_630> partLookup;

    private final class_11509 idleAnim;
    private final class_11509 walkAnim;
    private final class_11509 summonedAnim;

    public MahoragaModel(class_630 root) {
        super(root);
        this.body = root.method_32086("body");

        this.partLookup = root.method_72015();

        // Each animation is bound to this root, so bone names in the definitions must match the
        // part names made in createBodyLayer.
        this.idleAnim = MahoragaAnimationDefinitions.idle.method_71979(root);
        this.walkAnim = MahoragaAnimationDefinitions.walk.method_71979(root);
        this.summonedAnim = MahoragaAnimationDefinitions.summoned.method_71979(root);
    }

    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        // The body pivot at (-6, 11, -1) holds no boxes; child offsets are relative to it, so legs
        // at x 0 and 12 straddle x 6, where head and torso sit.
        class_5610 body = partdefinition.method_32117("body",
                class_5606.method_32108(),
                class_5603.method_32090(-6.0F, 11.0F, -1.0F));

        body.method_32117("right_leg",
                class_5606.method_32108()
                        .method_32101(76, 48)
                        .method_32098(-3.1F, 0.0F, -3.0F, 6.0F, 13.0F, 6.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        class_5610 head = body.method_32117("head",
                class_5606.method_32108()
                        .method_32101(0, 32)
                        .method_32098(-8.0F, -16.0F, -5.0F, 16.0F, 16.0F, 10.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(6.0F, -21.0F, 0.0F));

        // A flat 30×0×30 plane turned by -0.2967 radians about x, roughly -17 degrees.
        head.method_32117("wheel",
                class_5606.method_32108()
                        .method_32101(38, 98)
                        .method_32098(-15.0F, 0.0F, -15.0F, 30.0F, 0.0F, 30.0F,
                                new class_5605(0.0F)),
                class_5603.method_32091(0.0F, -24.1641F, 2.5788F,
                        -0.2967F, 0.0F, 0.0F));

        head.method_32117("left_tendril",
                class_5606.method_32108()
                        .method_32101(58, 0)
                        .method_32098(0.0F, -13.0F, 0.0F, 16.0F, 16.0F, 0.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(8.0F, -12.0F, 1.0F));

        head.method_32117("right_tendril",
                class_5606.method_32108()
                        .method_32101(52, 32)
                        .method_32098(-16.0F, -13.0F, 0.0F, 16.0F, 16.0F, 0.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(-8.0F, -12.0F, 1.0F));

        class_5610 torso = body.method_32117("torso",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-9.0F, -13.0F, -4.0F, 18.0F, 21.0F, 11.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(6.0F, -8.0F, 0.0F));

        torso.method_32117("torso_sub_0",
                class_5606.method_32108()
                        .method_32101(110, 34)
                        .method_32096()
                        .method_32098(-5.0F, -13.0F, -5.1F, 9.0F, 13.0F, 0.0F,
                                new class_5605(0.0F))
                        .method_32106(false),
                class_5603.method_32090(0.0F, 21.0F, 1.0F));

        body.method_32117("left_arm",
                class_5606.method_32108()
                        .method_32101(0, 58)
                        .method_32098(-4.0F, 0.0F, -4.0F, 8.0F, 28.0F, 8.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(19.0F, -21.0F, 1.0F));

        // Two boxes, each after its own texture offset: an 8×28×8 limb and a zero-width 6×8 plane
        // starting at y 28, just below it.
        body.method_32117("right_arm",
                class_5606.method_32108()
                        .method_32101(44, 50)
                        .method_32098(-4.0F, 0.0F, -4.0F, 8.0F, 28.0F, 8.0F,
                                new class_5605(0.0F))
                        .method_32101(76, 59)
                        .method_32098(-4.0F, 28.0F, -4.0F, 0.0F, 6.0F, 8.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(-7.0F, -21.0F, 1.0F));

        body.method_32117("left_leg",
                class_5606.method_32108()
                        .method_32101(76, 76)
                        .method_32098(-2.9F, 0.0F, -3.0F, 6.0F, 13.0F, 6.0F,
                                new class_5605(0.0F)),
                class_5603.method_32090(12.0F, 0.0F, 0.0F));

        // 128×128 is the texture grid that the UV offsets above index into.
        return class_5607.method_32110(meshdefinition, 128, 128);
    }

    @Override
    public void method_2819(MahoragaRenderState state) {
        // The state time is treated as ticks and multiplied by 50, so 20 becomes 1000 for the
        // animation call.
        long runningTime = (long) (state.field_53328 * 50);

        // Summoned wins over idle, so a still entity that is summoning plays the summon animation;
        // walk is the fallback.
        if (state.isSummoned) {
            // Resetting first clears poses left by earlier frames, but only for bones the chosen
            // definition names.
            resetAnimatedParts(MahoragaAnimationDefinitions.summoned);
            summonedAnim.method_71984(runningTime, 1.0f);
        } else if (state.isIdle) {
            resetAnimatedParts(MahoragaAnimationDefinitions.idle);
            idleAnim.method_71984(runningTime, 1.0f);
        } else {
            resetAnimatedParts(MahoragaAnimationDefinitions.walk);
            walkAnim.method_71984(runningTime, 1.0f);
        }

        // Set after the animation, so these values replace anything it wrote to the body's
        // rotation.
        this.body.field_3675 = state.field_53447 * ((float) Math.PI / 180F);
        this.body.field_3654 = state.field_53448 * ((float) Math.PI / 180F);
    }

    /**
     * Walks bone names from the definition's comp_599 map, skipping names with no matching part.
     */
    private void resetAnimatedParts(class_7184 def) {
        for (String boneName : def.comp_599().keySet()) {
            class_630 part = this.partLookup.apply(boneName);
            if (part != null)
                part.method_41923();
        }
    }
}
