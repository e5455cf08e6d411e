// Stand-in for Minecraft's AttributeContainer (intermediary class_5131): only the members this mod calls.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    final Map<class_6880<class_1320>, class_1324> instances = new HashMap<>();

    public Collection<class_1324> method_26851() { return instances.values(); }
}
