// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): only the members this mod calls.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 pos;
    private final boolean miss;

    public class_3965(class_243 hit, class_2350 side, class_2338 pos) { this(hit, side, pos, false); }
    /**
     * The flag marks a miss here, unlike Minecraft, where misses come from createMissed.
     */
    class_3965(class_243 hit, class_2350 side, class_2338 pos, boolean miss) { super(hit); this.side = side; this.pos = pos; this.miss = miss; }
    public class_2338 method_17777() { return pos; }
    public class_2350 method_17780() { return side; }
    @Override public class_240 method_17783() { return miss ? class_240.field_1333 : class_240.field_1332; }
}
