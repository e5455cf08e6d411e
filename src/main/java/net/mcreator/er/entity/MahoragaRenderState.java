/*
 * Three flags that MahoragaRenderer copies from the entity each frame for MahoragaModel to choose
 * its summoned, idle or walk animation.
 */
package net.mcreator.er.entity;

import net.minecraft.class_10042;

public class MahoragaRenderState extends class_10042 {
    public boolean isIdle = true;
    public boolean isSummoned;
    public boolean isPossessed;
}
