// Stand-in for Minecraft's InventoryScreen (intermediary class_490): only the members this mod calls.
package net.minecraft;

public class class_490 {
    /** Draws nothing: records the entity and its box. */
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity) { // drawEntity
        context.drawn.add("entity " + entity.method_5477().getString() + " " + x1 + "," + y1 + "," + x2 + "," + y2 + " size " + size);
    }
}
