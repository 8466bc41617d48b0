// Stand-in for Minecraft's Scoreboard.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.NumberFormat;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/** Objectives by name, and each holder's scores by objective. */
public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Map<Objective, Score>> playerScores = new HashMap<>();
    private final Map<DisplaySlot, Objective> displaySlots = new EnumMap<>(DisplaySlot.class);
    public Objective getObjective(String name) { return objectives.get(name); }

    /**
     * Adds the objective without an added-objective hook, while Minecraft's Scoreboard reports
     * each new objective.
     */
    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName,
                                  ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, NumberFormat numberFormat) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        }
        Objective objective = new Objective(this, name, criteria, displayName, renderType, displayAutoUpdate, numberFormat);
        objectives.put(name, objective);
        return objective;
    }

    public Collection<String> getObjectiveNames() { return objectives.keySet(); }

    public void removeObjective(Objective objective) {
        objectives.remove(objective.getName());
        playerScores.values().forEach(scores -> scores.remove(objective));
        displaySlots.values().removeIf(o -> o == objective);
        onObjectiveRemoved(objective);
    }

    public Objective getDisplayObjective(DisplaySlot slot) { return displaySlots.get(slot); }

    /** Creates a missing score at 0; setting it reports the change. */
    public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
        Score score = playerScores.computeIfAbsent(holder.getScoreboardName(), k -> new HashMap<>())
                .computeIfAbsent(objective, k -> new Score());
        return new ScoreAccess() {
            @Override
            public int get() { return score.value; }

            // Every set reports a change here, even to an unchanged value, while Minecraft skips
            // the report for an existing score whose value stays the same.
            @Override
            public void set(int value) {
                score.value = value;
                onScoreChanged(holder, objective, score);
            }
        };
    }

    public ReadOnlyScoreInfo getPlayerScoreInfo(ScoreHolder holder, Objective objective) {
        Map<Objective, Score> scores = playerScores.get(holder.getScoreboardName());
        return scores == null ? null : scores.get(objective);
    }

    /** Every holder's score on the objective. */
    public Map<String, Integer> listScores(Objective objective) {
        Map<String, Integer> result = new LinkedHashMap<>();
        playerScores.forEach((holder, scores) -> {
            Score score = scores.get(objective);
            if (score != null) {
                result.put(holder, score.value);
            }
        });
        return result;
    }

    protected void onScoreChanged(ScoreHolder holder, Objective objective, Score score) {}
    protected void onObjectiveRemoved(Objective objective) {}
}
