// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): only the members this mod calls.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9276> field_49650 = new class_9331<>(); // BUNDLE_CONTENTS
}
