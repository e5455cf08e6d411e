// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): only the members this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

/** The local player; messages shown to it are recorded. */
public class class_746 extends class_742 {
    public final List<String> shown = new ArrayList<>();

    public class_746(class_638 world, GameProfile profile) { super(world, profile); }
    @Override public void method_7353(class_2561 message, boolean overlay) { shown.add((overlay ? "actionbar: " : "chat: ") + message.getString()); }
}
