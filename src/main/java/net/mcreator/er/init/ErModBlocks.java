/*
 * Creates and registers the mod's four blocks, each with a matching block item, and stores them in
 * static fields that other registration code reads. Every block gets hardness -1, which the game
 * treats as unbreakable, and a very high blast resistance. Only the map colour, opacity and light
 * level differ between them.
 */
package net.mcreator.er.init;

import java.util.function.Function;

import net.mcreator.er.block.DomainBlock;
import net.mcreator.er.block.InfinityVoidBlock;
import net.mcreator.er.block.advancementtileblock;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ErModBlocks {
	public static class_2248 DOMAIN_BLOCK;
	public static class_2248 INFINITYVOID_BLOCK;
	public static class_2248 HAKARIDOMAIN_BLOCK;
	public static class_2248 ADVANCEMENT_TILE;

	public static void load() {
		DOMAIN_BLOCK = register("domainblock", DomainBlock::new,
				class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9629(-1.0F, 3600000.0F), true);

		ADVANCEMENT_TILE = register("advancementtileblock", advancementtileblock::new,
				class_4970.class_2251.method_9637().method_31710(class_3620.field_16008).method_9629(-1.0F, 3600000.0F), true);
		// The infinity void block is non-opaque and, like the hakari domain block, emits light
		// level 15.
		INFINITYVOID_BLOCK = register("infinityvoid_block", InfinityVoidBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16009).method_9629(-1.0F, 3600000.0F).method_22488().method_9631(state -> 15), true);
		// Reuses the DomainBlock class under a different id and map colour.
		HAKARIDOMAIN_BLOCK = register("hakaridomain_block", DomainBlock::new, class_4970.class_2251.method_9637().method_31710(class_3620.field_16022).method_9629(-1.0F, 3600000.0F).method_9631(state -> 15), true);
	}

	private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> blockFactory, class_4970.class_2251 settings, boolean shouldRegisterItem) {
		class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("er", name));
		// The settings already carry the registry key when the factory runs, so the block is built
		// bound to its id.
		class_2248 block = blockFactory.apply(settings.method_63500(blockKey));

		// The block item shares the block's id and is registered before the block itself.
		if (shouldRegisterItem) {
			class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("er", name));
			class_1747 blockItem = new class_1747(block, new class_1792.class_1793().method_63686(itemKey).method_63685());
			class_2378.method_39197(class_7923.field_41178, itemKey, blockItem);
		}

		return class_2378.method_39197(class_7923.field_41175, blockKey, block);
	}


}
