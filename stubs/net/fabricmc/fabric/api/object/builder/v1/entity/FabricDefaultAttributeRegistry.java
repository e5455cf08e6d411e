// Stand-in for Fabric API's FabricDefaultAttributeRegistry: default attributes per entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
	public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

	public static void register(class_1299<? extends class_1309> type, class_5132 container) {
		// Kept in this map, not in Minecraft's attribute registry as in Fabric API.
		DEFAULTS.put(type, container);
	}
}
