// Stand-in for Fabric API's ParticleFactoryRegistry: records the factories; no particle is drawn.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
	private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
	public final Map<class_2400, PendingParticleFactory> factories = new HashMap<>();

	public static ParticleFactoryRegistry getInstance() {
		return INSTANCE;
	}

	public void register(class_2400 type, PendingParticleFactory factory) {
		factories.put(type, factory);
	}

	@FunctionalInterface
	public interface PendingParticleFactory {
		class_707<class_2400> create(class_4002 sprites);
	}
}
