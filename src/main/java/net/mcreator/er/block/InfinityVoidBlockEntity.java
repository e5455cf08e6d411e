/*
 * The block entity created for each InfinityVoidBlock, registered under
 * ErModBlockEntities.INFINITYVOID_BLOCK_ENTITY. It answers true for every direction passed to
 * method_11400.
 */
package net.mcreator.er.block;

import net.mcreator.er.init.ErModBlockEntities;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2640;
import net.minecraft.class_2680;

public class InfinityVoidBlockEntity extends class_2640 {
    public InfinityVoidBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(ErModBlockEntities.INFINITYVOID_BLOCK_ENTITY, blockPos, blockState);
    }

    public boolean method_11400(class_2350 direction) {
        return true;
    }
}
