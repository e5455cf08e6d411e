// Stand-in for Minecraft's ParticleFactory (intermediary class_707): only the members this mod calls.
package net.minecraft;

@FunctionalInterface
public interface class_707<T extends class_2394> {
    class_703 method_3090(T type, class_638 world, double x, double y, double z, double dx, double dy, double dz, class_5819 random); // createParticle
}
