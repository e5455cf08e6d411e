package net.mcreator.er;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import net.fabricmc.loader.launch.Launcher;
import net.mcreator.er.init.ErModItems;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ServerStartTest {
    @Test
    void startRegistersItemsAndCreativeTabs() throws Exception {
        Launcher.start(Files.createTempDirectory("er-world"));

        assertEquals(ErModItems.SHARK_ATTACK_GEM, class_7923.field_41178.method_63535(class_2960.method_60655("er", "aqua_gem")));
        class_1761 gems = class_7923.field_44687.method_63535(class_2960.method_60655("er", "gems"));
        var entries = gems.method_47313();
        assertEquals(23, entries.size());
        assertEquals(ErModItems.FIRE_GEM, entries.get(0).method_7909());
        assertEquals(ErModItems.MOB_GEM, entries.get(22).method_7909());
    }
}
