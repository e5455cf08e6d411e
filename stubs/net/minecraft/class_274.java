// Stand-in for Minecraft's ScoreboardCriterion (intermediary class_274): only the members this mod calls.
package net.minecraft;

public class class_274 {
    public static final class_274 field_1468 = new class_274(); // DUMMY

    public enum class_275 {
        field_1472; // INTEGER
    }
}
