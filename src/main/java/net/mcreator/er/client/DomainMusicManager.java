/*
 * Plays a one-shot music track when the client enters one of four domain dimensions, using an
 * end-of-client-tick listener that register() installs. Each tick compares the current world's
 * dimension key against the four keys and asks getSoundForDimension for the matching track. It
 * then records the dimension in played, so later ticks do not restart the track. Leaving all four
 * dimensions clears played, so the next entry plays the music again.
 */
package net.mcreator.er.client;

import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.mcreator.er.init.ErModSounds;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

@Environment(EnvType.CLIENT)
public class DomainMusicManager {

    private static final class_5321<class_1937> DOMAIN_DIMENSION =
            class_5321.method_29179(class_7924.field_41223,
                    class_2960.method_60654("er:domain_dimension"));

    private static final class_5321<class_1937> GOJO_DOMAIN =
            class_5321.method_29179(class_7924.field_41223,
                    class_2960.method_60654("er:gojodomainworld"));

    private static final class_5321<class_1937> HAKARI_DOMAIN =
            class_5321.method_29179(class_7924.field_41223,
                    class_2960.method_60654("er:hakaridomainworld"));

    private static final class_5321<class_1937> CLASH_DOMAIN =
            class_5321.method_29179(class_7924.field_41223,
                    class_2960.method_60654("er:clash_domain_dimension"));

    /**
     * Keys are compared by object identity and only ever map to true, so a missing key means the
     * track has not started during this stay. Moving straight from one domain to another keeps the
     * first entry and still plays the second track.
     */
    private static final Map<class_5321<class_1937>, Boolean> played =
            new IdentityHashMap<>();

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player or world, the tick is skipped and played keeps its entries.
            if (client.field_1724 == null || client.field_1687 == null)
                return;

            class_5321<class_1937> currentDim = client.field_1687.method_27983();

            boolean inDomain =
                    currentDim.equals(DOMAIN_DIMENSION)
                            || currentDim.equals(GOJO_DOMAIN)
                            || currentDim.equals(HAKARI_DOMAIN)
                            || currentDim.equals(CLASH_DOMAIN);

            boolean hasPlayed = played.getOrDefault(currentDim, false);

            if (inDomain && !hasPlayed) {

                class_3414 sound = getSoundForDimension(currentDim);

                if (sound != null) {
                    // Clash music reads its own setting, default 0.25, while the other three share
                    // domain_music_volume, default 0.5. The value is narrowed to float and the
                    // track plays at pitch 1.0.
                    float volume = currentDim.equals(CLASH_DOMAIN)
                            ? (float) ErModConfig.getDouble("clash_music_volume", 0.25)
                            : (float) ErModConfig.getDouble("domain_music_volume", 0.5);
                    net.minecraft.class_1109 instance =
                            net.minecraft.class_1109.method_4757(sound, 1.0F, volume);

                    net.minecraft.class_310.method_1551()
                            .method_1483().method_4873(instance);

                    // The dimension is marked only after a sound is queued, so a null track would
                    // be looked up again next tick rather than being skipped for good.
                    played.put(currentDim, true);
                }
            }

            if (!inDomain) {
                played.clear();
            }

        });
    }

    /**
     * Maps each of the four domain keys to its track; any other key yields null, which the tick
     * handler treats as nothing to play.
     */
    private static class_3414 getSoundForDimension(class_5321<class_1937> dim) {

        if (dim.equals(DOMAIN_DIMENSION))
            return ErModSounds.SUKUNAS_DOMAIN;

        if (dim.equals(GOJO_DOMAIN))
            return ErModSounds.GOJOS_DOMAIN;

        if (dim.equals(HAKARI_DOMAIN))
            return ErModSounds.HAKARI_DOMAIN;

        if (dim.equals(CLASH_DOMAIN))
            return ErModSounds.DOMAINCLASH;

        return null;
    }
}
