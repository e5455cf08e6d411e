// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): only the members this mod calls.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    int duration;
    private final int amplifier;
    private final boolean ambient, showParticles, showIcon;

    public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) { this(type, duration, amplifier, ambient, showParticles, showParticles); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.showParticles = showParticles; this.showIcon = showIcon;
    }
    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    public boolean method_5591() { return ambient; }
    public boolean method_5581() { return showParticles; }
    public boolean method_5592() { return showIcon; }
    public boolean method_55654(class_6880<class_1291> t) { return type == t; }
    /** One tick: runs the effect's update where it asks to, and counts down; false once it has run out. */
    boolean tick(class_1309 entity) {
        // Minecraft treats a duration of -1 as infinite, but this stub counts it as run out.
        if (duration <= 0) return false;
        if (type.comp_349().method_5552(duration, amplifier) && entity.method_73183() instanceof class_3218 sw && !type.comp_349().method_5572(sw, entity, amplifier)) return false;
        // Unlike Minecraft, no hidden weaker effect takes over when this one runs out.
        return --duration > 0;
    }
    @Override public String toString() { return type + " x" + (amplifier + 1) + ", Duration: " + duration; }
}
