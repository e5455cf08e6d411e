/*
 * Client-only setup that attaches a renderer to each entity type from ErModEntities and registers
 * the model layers for the two model-based entities.
 */
package net.mcreator.er.init;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.mcreator.er.client.renderer.HollowPurpleRenderer;
import net.mcreator.er.entity.MahoragaModel;
import net.mcreator.er.entity.MahoragaRenderer;
import net.mcreator.er.entity.SlotMachineModel;
import net.mcreator.er.entity.SlotMachineRenderer;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class ErModEntityRenderers {
	/**
	 * Must run after ErModEntities.load, because the entity type fields are null before it.
	 */
	public static void clientLoad() {
		// The three projectiles share an item-sprite renderer, which draws the stack each entity
		// reports, such as PROJECTILE_ITEM for the vision plunder.
		EntityRendererRegistry.register(ErModEntities.SLIME_BALLY, class_953::new);
		EntityRendererRegistry.register(ErModEntities.VISION_PLUNDER, class_953::new);
		EntityRendererRegistry.register(ErModEntities.GO_BEYOND_PROJECTILE, class_953::new);
		EntityRendererRegistry.register(ErModEntities.SLOT_MACHINE, SlotMachineRenderer::new);
		EntityRendererRegistry.register(ErModEntities.HOLLOW_PURPLE_PROJECTILE, HollowPurpleRenderer::new);
		EntityRendererRegistry.register(ErModEntities.MAHORAGA, MahoragaRenderer::new);

		// Each layer location is paired with the method that builds that model's body layer.
		EntityModelLayerRegistry.registerModelLayer(SlotMachineModel.LAYER_LOCATION, SlotMachineModel::createBodyLayer);
		EntityModelLayerRegistry.registerModelLayer(MahoragaModel.LAYER_LOCATION, MahoragaModel::createBodyLayer);
	}
}
