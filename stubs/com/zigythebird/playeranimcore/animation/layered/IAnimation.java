// Stand-in for PlayerAnimationLib's IAnimation: an animation layer of a player.
package com.zigythebird.playeranimcore.animation.layered;

public interface IAnimation {
}
