// Stand-in for Fabric API's FabricParticleTypes: only the members this mod calls.
package net.fabricmc.fabric.api.particle.v1;

import net.minecraft.class_2400;

public final class FabricParticleTypes {
	// An anonymous subclass, so the constructor may be protected as in Minecraft.
	public static class_2400 simple(boolean alwaysSpawn) {
		return new class_2400(alwaysSpawn) {
		};
	}
}
