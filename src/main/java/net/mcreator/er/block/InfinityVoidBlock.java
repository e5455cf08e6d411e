/*
 * Defines a block that carries a block entity. Its codec rebuilds the block from properties, each
 * placement creates an InfinityVoidBlockEntity with the same position and state, and the render
 * type is fixed whatever the state.
 */
package net.mcreator.er.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class InfinityVoidBlock extends class_2237 {
    /**
     * Built from the constructor reference, so decoding produces a block from its properties
     * alone.
     */
    public static final MapCodec<InfinityVoidBlock> CODEC = InfinityVoidBlock.method_54094(InfinityVoidBlock::new);

    public InfinityVoidBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    public MapCodec<InfinityVoidBlock> method_53969() {
        return CODEC;
    }

    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new InfinityVoidBlockEntity(blockPos, blockState);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // Returns the same constant for every state, since the state argument is ignored.
        return class_2464.field_11455;
    }
}
