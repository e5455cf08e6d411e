// Stand-in for Minecraft's Scoreboard (intermediary class_269): only the members this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Objectives with scores keyed by holder name, and teams. */
public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamOf = new HashMap<>();

    public class_266 method_1170(String name) { return objectives.get(name); }
    /**
     * Only the name is used: criterion, display name, render type, auto-update flag and number
     * format are dropped, whereas Minecraft keeps them on the objective.
     */
    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType, boolean displayAutoUpdate, class_9022 numberFormat) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        class_266 o = new class_266(name);
        objectives.put(name, o);
        return o;
    }
    public class_9014 method_1180(class_9015 holder, class_266 objective) {
        String name = holder.method_5820();
        return new class_9014() {
            @Override public int method_55409() { return objective.scores.getOrDefault(name, 0); }
            @Override public void method_55410(int score) { objective.scores.put(name, score); }
        };
    }
    public class_268 method_1153(String name) { return teams.get(name); }
    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        class_268 t = new class_268(name);
        teams.put(name, t);
        return t;
    }
    public void method_1191(class_268 team) { teams.remove(team.method_1197()); team.members.forEach(teamOf::remove); }
    public class_268 method_1164(String holder) { return teamOf.get(holder); }
    public boolean method_1172(String holder, class_268 team) {
        class_268 old = teamOf.get(holder);
        if (old != null) old.members.remove(holder);
        teamOf.put(holder, team);
        return team.members.add(holder);
    }
    public void method_1157(String holder, class_268 team) {
        if (teamOf.get(holder) != team) throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.method_1197() + "'.");
        teamOf.remove(holder);
        team.members.remove(holder);
    }
}
