/*
 * A plain block type whose behaviour comes entirely from the given properties.
 */
package net.mcreator.er.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class DomainBlock extends class_2248 {
    public DomainBlock(class_4970.class_2251 properties) {
        super(properties);
    }
}
