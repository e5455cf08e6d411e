// Stand-in for Minecraft's ComponentType (intermediary class_9331): only the members this mod calls.
package net.minecraft;

public final class class_9331<T> {
}
