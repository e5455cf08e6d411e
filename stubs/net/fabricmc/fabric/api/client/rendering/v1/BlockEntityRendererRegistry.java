// Stand-in for Fabric API's BlockEntityRendererRegistry: records the factories; nothing is drawn.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2591;

public final class BlockEntityRendererRegistry {
	// The factory's argument (the renderer context) is not modelled: the host passes null.
	public static final Map<class_2591<?>, Function<Object, ?>> FACTORIES = new HashMap<>();

	public static void register(class_2591<?> type, Function<Object, ?> factory) {
		FACTORIES.put(type, factory);
	}
}
