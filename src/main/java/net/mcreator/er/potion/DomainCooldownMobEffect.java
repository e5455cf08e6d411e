/*
 * Marker effect with no behaviour of its own; clash losers receive it for 3600 ticks.
 */
package net.mcreator.er.potion;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class DomainCooldownMobEffect extends class_1291 {
	public DomainCooldownMobEffect() {
		super(class_4081.field_18273, 5592405);
	}
}
