/*
 * Settings screen that stacks sliders, on/off buttons, a link button and a Done button down the
 * centre of the screen, all bound to ErModConfig keys. method_25426 builds the widgets from top to
 * bottom, passing a running y through addSlider and addToggle. Each of those adds one widget,
 * writes changes straight to the config and returns the next free row. Closing the screen goes
 * back to the screen that opened it, and the game keeps running underneath.
 */
package net.mcreator.er.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ErSettingsScreen extends class_437 {

    private final class_437 parent;
    private static final int SLIDER_WIDTH = 260;
    private static final int BUTTON_WIDTH = 200;
    private static final int ROW_HEIGHT = 28;

    public ErSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Elysian Realms Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // Rows advance by ROW_HEIGHT (28), with extra gaps between groups. Sliders sit at 40, 68,
        // 96, 124 and 152, toggles at 188, 216 and 244, the jackpot slider at 280, the link button
        // at 320 and Done at 350.
        int y = 40;

        // --- Volume Sliders ---
        y = addSlider(y, centerX, "Domain Music Volume", "domain_music_volume",
                v -> ErModConfig.set("domain_music_volume", v.doubleValue()));
        y = addSlider(y, centerX, "Clash Music Volume", "clash_music_volume",
                v -> ErModConfig.set("clash_music_volume", v.doubleValue()));
        y = addSlider(y, centerX, "Black Flash Volume", "black_flash_volume",
                v -> ErModConfig.set("black_flash_volume", v.doubleValue()));
        y = addSlider(y, centerX, "Hollow Purple Music", "hollow_purple_music_volume",
                v -> ErModConfig.set("hollow_purple_music_volume", v.doubleValue()));
        y = addSlider(y, centerX, "Hermit Purple Sound", "hermit_sound_volume",
                v -> ErModConfig.set("hermit_sound_volume", v.doubleValue()));

        // --- Toggles ---
        y += 8;
        y = addToggle(y, centerX, "Show UI", "show_ui", v -> ErModConfig.set("show_ui", v));
        y = addToggle(y, centerX, "Animation Playback", "animation_playback", v -> ErModConfig.set("animation_playback", v));
        y = addToggle(y, centerX, "Impact Frames", "impact_frames", v -> ErModConfig.set("impact_frames", v));

        // --- Jackpot volume ---
        y += 8;
        y = addSlider(y, centerX, "JACKPOT Volume", "jackpot_volume",
                v -> ErModConfig.set("jackpot_volume", v.doubleValue()));

        // --- Discord button ---
        y += 12;
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("§9Join Discord"),
                btn -> {
                    // Both building the URI and asking the desktop to browse can throw, for
                    // example when desktop browsing is not supported. Any such failure lands in
                    // the catch below instead of escaping the click handler.
                    try {
                        java.net.URI uri = new java.net.URI("https://discord.gg/exampleinvite");
                        java.awt.Desktop.getDesktop().browse(uri);
                    } catch (Exception e) {
                        // The message goes to the player's action bar; with no world loaded (title
                        // screen) there is no player to show it to.
                        net.minecraft.class_746 player = net.minecraft.class_310.method_1551().field_1724;
                        if (player != null)
                            player.method_7353(class_2561.method_43470("§cCould not open link: " + e.getMessage()), true);
                    }
                }
        ).method_46433(centerX - BUTTON_WIDTH / 2, y)
         .method_46437(BUTTON_WIDTH, 20)
         .method_46431());
        y += ROW_HEIGHT + 2;

        // --- Done button ---
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                btn -> this.method_25419()
        ).method_46433(centerX - BUTTON_WIDTH / 2, y)
         .method_46437(BUTTON_WIDTH, 20)
         .method_46431());
    }

    private int addSlider(int y, int centerX, String label, String configKey,
                           java.util.function.Consumer<Double> onChange) {
        // An unset key starts the slider at 0.5, shown as 50%. The percentage is truncated, so
        // 0.257 reads 25%.
        double current = ErModConfig.getDouble(configKey, 0.5);
        this.method_37063(new class_357(
                centerX - SLIDER_WIDTH / 2, y, SLIDER_WIDTH, 20,
                class_2561.method_43470(label + ": " + (int) (current * 100) + "%"), current) {
            @Override
            protected void method_25346() {
                // Rebuilds the label from the slider's current 0..1 value each time it changes.
                int pct = (int) (this.field_22753 * 100);
                this.method_25355(class_2561.method_43470(label + ": " + pct + "%"));
            }

            @Override
            protected void method_25344() {
                // Hands the slider's value to onChange, which writes it to the config under the
                // slider's key.
                onChange.accept(this.field_22753);
            }
        });
        return y + ROW_HEIGHT;
    }

    private int addToggle(int y, int centerX, String label, String configKey,
                           java.util.function.Consumer<Boolean> onChange) {
        boolean current = ErModConfig.getBool(configKey, true);
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(label + ": " + (current ? "§aON" : "§cOFF")),
                btn -> {
                    // Reads the stored value at click time rather than reusing current, so each
                    // click flips whatever is saved. An unset key counts as true, so the first
                    // click turns it off. The new value is stored before the label changes and
                    // before onChange receives it.
                    boolean newVal = !ErModConfig.getBool(configKey, true);
                    ErModConfig.set(configKey, newVal);
                    btn.method_25355(class_2561.method_43470(label + ": " + (newVal ? "§aON" : "§cOFF")));
                    onChange.accept(newVal);
                }
        ).method_46433(centerX - BUTTON_WIDTH / 2, y)
         .method_46437(BUTTON_WIDTH, 20)
         .method_46431());
        return y + ROW_HEIGHT;
    }

    @Override
    public void method_25394(net.minecraft.class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        // Draws the title centred horizontally at y 15 in opaque white without a shadow, on top of
        // what the superclass has drawn.
        guiGraphics.method_51439(this.field_22793, this.field_22785,
                this.field_22789 / 2 - this.field_22793.method_27525(this.field_22785) / 2,
                15, 0xFFFFFFFF, false);
    }

    @Override
    public void method_25419() {
        // Reopens the parent screen instead of leaving no screen open.
        net.minecraft.class_310.method_1551().method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game from pausing while this screen is open.
        return false;
    }
}
