// Stand-in for Minecraft's AbstractTeam (intermediary class_270): only the members this mod calls.
package net.minecraft;

import java.util.Collection;

public abstract class class_270 {
    public abstract String method_1197();
    public abstract Collection<String> method_1204();

    public enum class_271 {
        field_1437, field_1435; // ALWAYS, NEVER
    }
}
