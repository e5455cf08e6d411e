// Stand-in for Minecraft's AbstractClientPlayerEntity (intermediary class_742): only the members this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, GameProfile profile) { super(world, profile); }
}
