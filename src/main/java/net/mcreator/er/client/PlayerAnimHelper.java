package net.mcreator.er.client;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranim.api.PlayerAnimationFactory;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import com.zigythebird.playeranimcore.enums.PlayState;

/**
 * Wraps one shared animation layer, registered at priority 1500, that plays animations on client
 * players.
 */
public class PlayerAnimHelper {

    public static final net.minecraft.class_2960 LAYER_ID =
            net.minecraft.class_2960.method_60654("er:player_anim_layer");

    /** Call once during client init to register our animation layer. */
    public static void registerLayer() {
        // The controller's own state handler always returns STOP, so animations run only when
        // started through triggerAnimation.
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(
                LAYER_ID, 1500,
                player -> new PlayerAnimationController(player,
                        (controller, state, animSetter) -> PlayState.STOP)
        );
    }

    /**
     * Play a player animation on the target player.
     * @param player  the player (only client-side players are animated)
     * @param animId  id of the animation to trigger
     */
    public static void play(net.minecraft.class_1657 player, net.minecraft.class_2960 animId) {
        // Any other player type is ignored quietly, which makes calls with a server-side player do
        // nothing.
        if (player instanceof net.minecraft.class_742 clientPlayer) {
            IAnimation layer = PlayerAnimationAccess.getPlayerAnimationLayer(clientPlayer, LAYER_ID);
            if (layer instanceof PlayerAnimationController controller) {
                controller.triggerAnimation(animId);
            }
        }
    }

    /**
     * Stop the current animation on the target player.
     */
    public static void stop(net.minecraft.class_1657 player) {
        if (player instanceof net.minecraft.class_742 clientPlayer) {
            IAnimation layer = PlayerAnimationAccess.getPlayerAnimationLayer(clientPlayer, LAYER_ID);
            if (layer instanceof PlayerAnimationController controller) {
                controller.stop();
            }
        }
    }
}
