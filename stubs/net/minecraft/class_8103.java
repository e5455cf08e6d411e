// Stand-in for Minecraft's DamageTypeTags (intermediary class_8103): only the members this mod calls.
package net.minecraft;

import java.util.Set;

public class class_8103 {
    /**
     * Minecraft's tag also holds out_of_world.
     */
    public static final class_6862<class_8110> field_42242 = new class_6862<>(Set.of(class_8111.field_44869)); // BYPASSES_INVULNERABILITY
}
