/*
 * Registers the block entity type for the infinity void block under er:infinityvoid_block and
 * keeps it in a static field.
 */
package net.mcreator.er.init;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.mcreator.er.block.InfinityVoidBlockEntity;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ErModBlockEntities {
	public static class_2591<InfinityVoidBlockEntity> INFINITYVOID_BLOCK_ENTITY;

	public static void load() {
		// Must run after ErModBlocks.load, because it reads ErModBlocks.INFINITYVOID_BLOCK, which
		// is null until then.
		INFINITYVOID_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("er", "infinityvoid_block"),
				FabricBlockEntityTypeBuilder.create(InfinityVoidBlockEntity::new, ErModBlocks.INFINITYVOID_BLOCK).build());
	}
}
