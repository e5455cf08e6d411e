// Stand-in for Minecraft's ClientWorld (intermediary class_638): only the members this mod calls.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) { super(key, true); }
    @Override public MinecraftServer method_8503() { return null; }
}
