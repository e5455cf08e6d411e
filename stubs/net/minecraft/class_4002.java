// Stand-in for Minecraft's SpriteProvider (intermediary class_4002): only the members this mod calls.
package net.minecraft;

import java.util.List;

/** The frames of a particle, picked by age. */
@FunctionalInterface
public interface class_4002 {
    class_1058 getSprite(int age, int maxAge);

    default class_1058 method_74304() { return getSprite(0, 1); } // first sprite

    /** Frames spread evenly over the lifetime: frame age * (n - 1) / maxAge, held at the last one. */
    static class_4002 of(List<class_1058> frames) {
        return (age, maxAge) -> frames.get(maxAge <= 0 ? 0 : Math.max(0, Math.min(frames.size() - 1, age * (frames.size() - 1) / maxAge)));
    }
}
