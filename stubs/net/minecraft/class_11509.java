// Stand-in for Minecraft's baked Animation (intermediary class_11509): only the members this mod calls.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.joml.Vector3f;

/** An animation bound to a model's parts; applying it adds each bone's value at a time to its part. */
public class class_11509 {
    private final class_7184 definition;
    private final Function<String, class_630> parts;

    public class_11509(class_7184 definition, Function<String, class_630> parts) { this.definition = definition; this.parts = parts; }

    /** Poses the parts for the running time in milliseconds; a looping animation wraps, a one-shot one holds its end. */
    public void method_71984(long runningTimeMs, float scale) { // apply
        float t = runningTimeMs / 1000f;
        if (definition.looping() && definition.length() > 0) t %= definition.length();
        for (Map.Entry<String, List<class_7179>> bone : definition.comp_599().entrySet()) {
            class_630 part = parts.apply(bone.getKey());
            if (part == null) continue;
            for (class_7179 tr : bone.getValue()) {
                class_7186[] k = tr.keyframes();
                int start = 0;
                while (start + 1 < k.length && k[start + 1].timestamp() <= t) start++;
                int end = Math.min(k.length - 1, start + 1);
                float span = k[end].timestamp() - k[start].timestamp();
                float delta = span <= 0 ? 0 : Math.max(0, Math.min(1, (t - k[start].timestamp()) / span));
                tr.target().apply(part, k[end].interpolation().apply(new Vector3f(), delta, k, start, end, scale));
            }
        }
    }
}
