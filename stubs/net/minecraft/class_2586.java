// Stand-in for Minecraft's BlockEntity (intermediary class_2586): only the members this mod calls.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private final class_2680 state;

    protected class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; this.pos = pos; this.state = state; }
    /**
     * Empty; BlockEntity marks its chunk for saving.
     */
    public void method_5431() { }

    public interface class_9473 {
        <T> T method_58694(class_9331<? extends T> type);
    }
}
