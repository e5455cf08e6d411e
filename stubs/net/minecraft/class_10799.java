// Stand-in for Minecraft's RenderPipelines (intermediary class_10799): only the members this mod calls.
package net.minecraft;

/** A named render pipeline; only its name is kept. */
public record class_10799(String name) {
    public static final class_10799 field_56883 = new class_10799("gui textured");
}
