// Stand-in for Minecraft's MobEntity (intermediary class_1308): only the members this mod calls.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private class_1309 target;
    private boolean aiDisabled, persistent, baby;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); method_5959(); }
    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719); }
    protected void method_5959() { }
    public void method_5971() { persistent = true; }
    public void method_5977(boolean disabled) { aiDisabled = disabled; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1309 method_5968() { return target; }
    public void method_7217(boolean baby) { this.baby = baby; }
    /**
     * Drop chances are ignored here; Minecraft stores one per slot.
     */
    public void method_5946(class_1304 slot, float chance) { }
    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    @Override public class_1269 method_5688(class_1657 player, class_1268 hand) { return method_5992(player, hand); }
}
