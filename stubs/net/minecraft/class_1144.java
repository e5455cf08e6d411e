// Stand-in for Minecraft's SoundManager (intermediary class_1144): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Plays nothing: records each sound asked for. */
public class class_1144 {
    public final List<class_1113> played = new ArrayList<>();

    public void method_4873(class_1113 sound) { played.add(sound); } // play
}
