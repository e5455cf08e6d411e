// Stand-in for Minecraft's Screen (intermediary class_437): only the members this mod calls.
package net.minecraft;

import com.bradetro.ermod.mixin.client.ScreenAccessor;
import java.util.ArrayList;
import java.util.List;

/** A screen: title, size and child widgets, laid out by init when it is opened; Mixin applies the mod's accessor to it. */
public abstract class class_437 implements class_4068, ScreenAccessor {
    public final class_2561 field_22785; // title
    public int field_22789; // width
    public int field_22790; // height
    public class_327 field_22793; // textRenderer
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** Lays the screen out afresh for the given size. */
    public void init(class_310 client, int width, int height) {
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }
    protected void method_25426() { } // init
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) { children.add(child); return child; } // addDrawableChild
    @Override public <T extends class_364 & class_4068 & class_6379> T invokeAddRenderableWidget(T child) { return method_37063(child); }
    public List<? extends class_364> method_25396() { return children; } // children
    public void method_25419() { class_310.method_1551().method_1507(null); } // close
    public boolean method_25421() { return true; } // shouldPause
    public boolean method_25422() { return true; } // shouldCloseOnEsc
    /**
     * Draws nothing, unlike Minecraft, which darkens or blurs what lies behind the screen.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { } // renderBackground
    /** Draws the drawable children. */
    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
        for (class_364 child : children)
            if (child instanceof class_4068 d) d.method_25394(context, mouseX, mouseY, delta);
    }
}
