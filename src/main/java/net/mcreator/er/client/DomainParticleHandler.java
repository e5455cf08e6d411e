/*
 * Scatters random slash particles around the local player while the client is in
 * er:domain_dimension and the custom_particles setting is on (default true). tick keeps no state
 * between calls, so each call does all of its work afresh.
 */
package net.mcreator.er.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.er.init.ErModParticles;

@Environment(EnvType.CLIENT)
public class DomainParticleHandler {

    private static final net.minecraft.class_5321<net.minecraft.class_1937> DOMAIN_DIMENSION =
            net.minecraft.class_5321.method_29179(net.minecraft.class_7924.field_41223, net.minecraft.class_2960.method_60654("er:domain_dimension"));
    private static final java.util.List<net.minecraft.class_2400> SLASHES = java.util.List.of(
            ErModParticles.DISMANTLE1, ErModParticles.DISMANTLE2,
            ErModParticles.CLEAVE1, ErModParticles.CLEAVE2, ErModParticles.CLEAVE3
    );

    public static void tick(net.minecraft.class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;

        // Only run in Sukuna's Domain
        if (!client.field_1687.method_27983().equals(DOMAIN_DIMENSION)) return;
        if (!ErModConfig.getBool("custom_particles", true)) return;

        net.minecraft.class_5819 rand = client.field_1687.field_9229;

        // Spawn slash particles at random positions in 50-block radius around player
        for (int i = 0; i < 3; i++) {
            // Each of the three particles per call picks one of the five slash types, an angle,
            // and a horizontal distance from 0 to 50 blocks. Because the distance is uniform
            // rather than area-weighted, particles bunch closer to the player. Height varies by
            // ±25 blocks. For example, angle 0 and distance 50 put a particle 50 blocks along +x
            // at the player's z, with zero velocity.
            net.minecraft.class_2400 particle = SLASHES.get(rand.method_43048(SLASHES.size()));
            double angle = rand.method_43058() * Math.PI * 2;
            double dist = rand.method_43058() * 50;
            double px = client.field_1724.method_23317() + Math.cos(angle) * dist;
            double pz = client.field_1724.method_23321() + Math.sin(angle) * dist;
            double py = client.field_1724.method_23318() + (rand.method_43058() - 0.5) * 50;
            client.field_1687.method_8406(particle, px, py, pz, 0.0, 0.0, 0.0);
        }
    }
}
