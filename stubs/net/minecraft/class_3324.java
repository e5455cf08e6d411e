// Stand-in for Minecraft's PlayerManager (intermediary class_3324): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The online players; broadcasts reach each of them. */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID uuid) { for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p; return null; }
    public class_3222 method_14566(String name) { for (class_3222 p : players) if (p.method_7334().name().equalsIgnoreCase(name)) return p; return null; }
    public void method_43514(class_2561 message, boolean overlay) { for (class_3222 p : players) p.method_7353(message, overlay); }
}
