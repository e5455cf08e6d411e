// Stand-in for PlayerAnimationLib's PlayerAnimationAccess: each player's layers, made on first use by the registered factories.
package com.zigythebird.playeranim.api;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_2960;
import net.minecraft.class_742;

public final class PlayerAnimationAccess {
	private static final Map<class_742, Map<class_2960, IAnimation>> LAYERS = new WeakHashMap<>();

	// Null when no factory is registered for the id.
	public static IAnimation getPlayerAnimationLayer(class_742 player, class_2960 id) {
		PlayerAnimationFactory factory = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories.get(id);
		if (factory == null)
			return null;
		return LAYERS.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(id, key -> factory.invoke(player));
	}
}
