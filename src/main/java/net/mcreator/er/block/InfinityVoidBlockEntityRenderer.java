/*
 * Renderer for InfinityVoidBlockEntity built on class_840. It supplies a fresh class_11966 on each
 * call and reports a fixed 256 from method_33893.
 */
package net.mcreator.er.block;

import net.minecraft.class_11966;
import net.minecraft.class_840;

public class InfinityVoidBlockEntityRenderer extends class_840<InfinityVoidBlockEntity, class_11966> {
    @Override
    public class_11966 method_74335() {
        return new class_11966();
    }

    @Override
    public int method_33893() {
        return 256;
    }
}
