// Stand-in for Minecraft's TextRenderer (intermediary class_327): only the members this mod calls.
package net.minecraft;

/** Every glyph is 6 pixels wide; formatting codes (section sign and one character) take no room. */
public class class_327 {
    public int method_1727(String text) { return text.replaceAll("\u00a7.", "").length() * 6; } // getWidth
    public int method_27525(class_2561 text) { return method_1727(text.getString()); } // getWidth
}
