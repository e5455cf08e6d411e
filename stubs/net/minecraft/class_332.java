// Stand-in for Minecraft's DrawContext (intermediary class_332): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;

/** Draws nothing: each call is recorded as one line in {@link #drawn}. */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() { return matrices; } // getMatrices
    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        drawn.add(String.format("fill %d,%d,%d,%d %08x", x1, y1, x2, y2, color));
    }
    public void method_25290(class_10799 pipeline, class_2960 id, int x, int y, float u, float v, int w, int h, int texW, int texH) { // drawTexture
        texture(id, x, y, w, h);
    }
    public void method_25302(class_10799 pipeline, class_2960 id, int x, int y, float u, float v, int w, int h, int regionW, int regionH, int texW, int texH) { // drawTexture
        texture(id, x, y, w, h);
    }
    public void method_70845(class_2960 id, int x, int y, float u, float v, int w, int h, int texW, int texH) { // drawGuiTexture
        texture(id, x, y, w, h);
    }
    /** Returns the x just past the text. */
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) { // drawText
        drawn.add(String.format("text '%s' %d,%d %08x", text, x, y, color));
        return x + renderer.method_1727(text);
    }
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) { // drawText
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }
    /**
     * Records position and size only; u, v and texture sizes are ignored, unlike Minecraft, which
     * draws that region.
     */
    private void texture(class_2960 id, int x, int y, int w, int h) { drawn.add("texture " + id + " " + x + "," + y + " " + w + "x" + h); }
}
