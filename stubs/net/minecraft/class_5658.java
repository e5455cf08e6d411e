// Stand-in for Minecraft's LootNumberProvider (intermediary class_5658): only the members this mod calls.
package net.minecraft;

public interface class_5658 {
}
