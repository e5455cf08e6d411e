// Stand-in for Minecraft's LootPoolEntry (intermediary class_79): only the members this mod calls.
package net.minecraft;

public class class_79 {
    public abstract static class class_80<T extends class_80<T>> {
    }
}
