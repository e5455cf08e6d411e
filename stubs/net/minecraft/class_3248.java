// Stand-in for Minecraft's ServerLoginNetworkHandler (intermediary class_3248): only the members this mod calls.
package net.minecraft;

/** One connecting client; a disconnect keeps its reason. */
public class class_3248 {
    public class_2561 disconnectReason;

    /**
     * Only records the reason, unlike Minecraft, which also sends it and closes the connection.
     */
    public void method_14380(class_2561 reason) { disconnectReason = reason; }
}
