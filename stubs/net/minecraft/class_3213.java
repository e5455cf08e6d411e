// Stand-in for Minecraft's ServerBossBar (intermediary class_3213): only the members this mod calls.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

/** A boss bar with the players who see it. */
public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();
    private boolean visible = true;

    /** Every bar made, so the host can show a player the bars they see. */
    public static final java.util.List<class_3213> ALL = new java.util.ArrayList<>();

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) { super(name, color, style); ALL.add(this); }
    /**
     * Records only; no packet is sent, as ServerBossBar does.
     */
    public void method_14088(class_3222 player) { players.add(player); }
    public void method_14094() { players.clear(); }
    public Set<class_3222> method_14092() { return players; }
    public void method_14091(boolean visible) { this.visible = visible; }
    public boolean method_14093() { return visible; }
}
