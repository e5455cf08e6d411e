// Stand-in for PlayerAnimationLib's PlayerAnimationController: records what is played and stopped; nothing moves.
package com.zigythebird.playeranim.animation;

import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import com.zigythebird.playeranimcore.enums.PlayState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_742;

public class PlayerAnimationController implements IAnimation {
	public final class_742 player;
	// Every animation triggered, in order; current is the one playing, null once stopped.
	public final List<class_2960> triggered = new ArrayList<>();
	public class_2960 current;

	public PlayerAnimationController(class_742 player, AnimationStateHandler stateHandler) {
		this.player = player;
	}

	public void triggerAnimation(class_2960 animation) {
		triggered.add(animation);
		current = animation;
	}

	public void stop() {
		current = null;
	}

	// The state and setter arguments are not modelled here.
	@FunctionalInterface
	public interface AnimationStateHandler {
		PlayState handle(PlayerAnimationController controller, Object state, Object animationSetter);
	}
}
