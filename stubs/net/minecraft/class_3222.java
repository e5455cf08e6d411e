// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): only the members this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

/** A player on the server; what it is sent (chat, action bar, titles) is recorded in {@link #received}. */
public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final class_2985 advancements = new class_2985();
    private class_1297 camera = this;
    public final class_3225 field_13974 = new class_3225(); // interactionManager
    public final class_3244 field_13987 = new class_3244(this); // networkHandler
    /** Lines the player was sent, each prefixed with where it shows: "chat: ", "actionbar: ", "title: ". */
    public final List<String> received = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) { super(world, profile); this.server = server; }
    @Override public class_3218 method_73183() { return (class_3218) super.method_73183(); }
    public class_3218 method_51469() { return method_73183(); }
    @Override public void method_7353(class_2561 message, boolean overlay) { received.add((overlay ? "actionbar: " : "chat: ") + message.getString()); }
    public class_2985 method_14236() { return advancements; }
    public void method_14224(class_1297 entity) { camera = entity == null ? this : entity; }
    public class_1297 method_14242() { return camera; }
    public boolean method_7336(class_1934 mode) { if (field_13974.mode == mode) return false; field_13974.mode = mode; return true; }
    @Override public boolean method_68878() { return field_13974.mode == class_1934.field_9220; }
    /** Respawn copy: keeps the inventory only when the player did not die. */
    public void method_14203(class_3222 old, boolean alive) {
        // The keepInventory rule is not consulted; ServerPlayerEntity also keeps the inventory
        // when it is on.
        if (alive) method_31548().method_7377(old.method_31548());
        old.method_5752().forEach(this::method_5780);
    }
    public boolean method_37413(boolean entireStack) {
        class_1799 held = method_31548().method_7391();
        if (held.method_7960()) return false;
        class_1799 dropped = entireStack ? held.method_7972() : held.method_7971(1);
        if (entireStack) held.method_7939(0);
        return method_7329(dropped, false, true) != null;
    }
}
