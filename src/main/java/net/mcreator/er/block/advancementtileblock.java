/*
 * A plain block type with no added behaviour. Its static CODEC builds new instances from
 * properties through the constructor reference.
 */
package net.mcreator.er.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class advancementtileblock extends class_2248 {
    public static final MapCodec<advancementtileblock> CODEC = advancementtileblock.method_54094(advancementtileblock::new);

    public advancementtileblock(class_4970.class_2251 properties) {
        super(properties);
    }
}
