/*
 * Draws MahoragaEntity with MahoragaModel and the er mahoraga texture, passing 0.5 to the
 * superclass, and fills a new MahoragaRenderState per entity with movement, summon and possession
 * flags.
 */
package net.mcreator.er.entity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class MahoragaRenderer extends class_927<MahoragaEntity, MahoragaRenderState, MahoragaModel> {
    private static final class_2960 TEXTURE = class_2960.method_60655("er", "textures/entity/mahoraga.png");

    public MahoragaRenderer(class_5617.class_5618 context) {
        super(context, new MahoragaModel(context.method_32167(MahoragaModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public class_2960 method_3885(MahoragaRenderState state) {
        return TEXTURE;
    }

    @Override
    public MahoragaRenderState method_55269() {
        return new MahoragaRenderState();
    }

    @Override
    public void method_62355(MahoragaEntity entity, MahoragaRenderState state, float partialTick) {
        super.method_62355(entity, state, partialTick);
        // Runs after the superclass fill; idle means method_37268 of the velocity is below 0.01,
        // e.g. a possessed entity moving at 0.3 counts as walking.
        state.isIdle = entity.method_18798().method_37268() < 0.01;
        state.isSummoned = entity.isSummoning();
        state.isPossessed = entity.isPossessed();
    }
}
