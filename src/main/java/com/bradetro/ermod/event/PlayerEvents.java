package com.bradetro.ermod.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;

/**
 * Player events fired by PlayerMixin. Listeners run in the order they were registered.
 */
public final class PlayerEvents {

    /**
     * Holds only static events, so it is never instantiated.
     */
    private PlayerEvents() {}

    /** After the whole player tick. */
    public static final Event<EndTick> END_PLAYER_TICK = EventFactory.createArrayBacked(EndTick.class, listeners -> player -> {
        for (EndTick listener : listeners)
            listener.onEndTick(player);
    });

    /** Before experience points are added; the amount may be negative. */
    public static final Event<XpChange> XP_CHANGE = EventFactory.createArrayBacked(XpChange.class, listeners -> (player, amount) -> {
        for (XpChange listener : listeners)
            listener.onXpChange(player, amount);
    });

    /** Before experience levels are added; the change may be negative. */
    public static final Event<LevelChange> LEVEL_CHANGE = EventFactory.createArrayBacked(LevelChange.class, listeners -> (player, levels) -> {
        for (LevelChange listener : listeners)
            listener.onLevelChange(player, levels);
    });

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_1657 player);
    }

    @FunctionalInterface
    public interface XpChange {
        void onXpChange(class_1657 player, int amount);
    }

    @FunctionalInterface
    public interface LevelChange {
        void onLevelChange(class_1657 player, int levels);
    }
}
