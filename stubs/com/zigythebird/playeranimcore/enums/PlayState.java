// Stand-in for PlayerAnimationLib's PlayState: what an animation state handler answers.
package com.zigythebird.playeranimcore.enums;

public enum PlayState {
	STOP
}
