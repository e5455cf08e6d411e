/*
 * Builds and registers the mod's six entity types and keeps them in static fields. Spawning code
 * and the client renderer setup read those fields, so load must run first. All six use the same
 * spawn group, a tracking range of 64 and an update interval of 1. They differ only in their
 * factory and hitbox size.
 */
package net.mcreator.er.init;

import net.mcreator.er.entity.GoBeyondProjectileEntity;
import net.mcreator.er.entity.HollowPurpleProjectileEntity;
import net.mcreator.er.entity.MahoragaEntity;
import net.mcreator.er.entity.SlimeBallyEntity;
import net.mcreator.er.entity.SlotMachineEntity;
import net.mcreator.er.entity.VisionPlunderEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ErModEntities {
	public static class_1299<SlimeBallyEntity> SLIME_BALLY;
	public static class_1299<VisionPlunderEntity> VISION_PLUNDER;
	public static class_1299<GoBeyondProjectileEntity> GO_BEYOND_PROJECTILE;
	public static class_1299<SlotMachineEntity> SLOT_MACHINE;

	public static class_1299<HollowPurpleProjectileEntity> HOLLOW_PURPLE_PROJECTILE;
	public static class_1299<MahoragaEntity> MAHORAGA;

	public static void load() {
		SLIME_BALLY = register("slime_bally",
				class_1299.class_1300.method_5903(SlimeBallyEntity::new, class_1311.field_17715).method_27299(64).method_27300(1).method_17687(0.5f, 0.5f));
		VISION_PLUNDER = register("vision_plunder",
				class_1299.class_1300.method_5903(VisionPlunderEntity::new, class_1311.field_17715).method_27299(64).method_27300(1).method_17687(0.5f, 0.5f));
		GO_BEYOND_PROJECTILE = register("go_beyond_projectile",
				class_1299.class_1300.method_5903(GoBeyondProjectileEntity::new, class_1311.field_17715).method_27299(64).method_27300(1).method_17687(0.4f, 0.4f));
		SLOT_MACHINE = register("slotmachine", class_1299.class_1300.method_5903(SlotMachineEntity::new, class_1311.field_17715).method_27299(64).method_27300(1).method_17687(0.8f, 1.75f));

		HOLLOW_PURPLE_PROJECTILE = register("hollow_purple_projectile", class_1299.class_1300.method_5903(HollowPurpleProjectileEntity::new, class_1311.field_17715).method_27299(64).method_27300(1).method_17687(2.0F, 2.0F));
		// Mahoraga has the largest hitbox of the six, 2.5 wide and 3 tall.
		MAHORAGA = register("mahoraga", class_1299.class_1300.method_5903(MahoragaEntity::new, class_1311.field_17715).method_27299(64).method_27300(1).method_17687(2.5F, 3.0F));

	}


	/**
	 * The builder is built with a key made from the same er id that it is registered under, so the
	 * type and its registry entry agree.
	 */
	private static <T extends class_1297> class_1299<T> register(String registryname, class_1299.class_1300<T> entityTypeBuilder) {
		return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("er", registryname), entityTypeBuilder.method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("er", registryname))));
	}


}
