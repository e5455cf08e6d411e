// Stand-in for PlayerAnimationLib's PlayerAnimationFactory: makes a player's layer; the registered factories by layer id.
package com.zigythebird.playeranim.api;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_742;

@FunctionalInterface
public interface PlayerAnimationFactory {
	Holder ANIMATION_DATA_FACTORY = new Holder();

	IAnimation invoke(class_742 player);

	final class Holder {
		final Map<class_2960, PlayerAnimationFactory> factories = new HashMap<>();

		// The priority orders layers when they are drawn, which nothing does here.
		public void registerFactory(class_2960 id, int priority, PlayerAnimationFactory factory) {
			factories.put(id, factory);
		}
	}
}
