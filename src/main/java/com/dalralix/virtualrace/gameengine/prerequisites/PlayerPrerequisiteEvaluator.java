/*
 * Evaluates time-based player prerequisites keyed dayOfYear, dayOfWeek and hourOfDay, and can wrap
 * itself with achievement state for reveal checks. getAchievementRevealEvaluator builds a per-call
 * evaluator that holds two fixed booleans. It adds this evaluator first and that one second to a
 * cascade, so the achievement keys sit alongside the time keys.
 */
package com.dalralix.virtualrace.gameengine.prerequisites;

import com.dalralix.coreutils.prerequisites.CascadingPrerequisiteEvaluator;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluatorImpl;
import com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations.BooleanPrerequisiteEvaluator;
import com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations.DayOfWeekPrerequisiteEvaluator;
import com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations.DayOfYearPrerequisiteEvaluator;
import com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations.HourOfDayPrerequisiteEvaluator;

public class PlayerPrerequisiteEvaluator extends PrerequisitesEvaluatorImpl {

    /**
     * These are static, so every instance registers the same three evaluator objects; none of them
     * holds per-instance state.
     */
    private static DayOfYearPrerequisiteEvaluator dayOfYearEval = new DayOfYearPrerequisiteEvaluator();
    private static DayOfWeekPrerequisiteEvaluator dayOfWeekEval = new DayOfWeekPrerequisiteEvaluator();
    private static HourOfDayPrerequisiteEvaluator hourOfDayEval = new HourOfDayPrerequisiteEvaluator();

    public PlayerPrerequisiteEvaluator() {

        addExpressionEvaluator("dayOfYear", dayOfYearEval);
        addExpressionEvaluator("dayOfWeek", dayOfWeekEval);
        addExpressionEvaluator("hourOfDay", hourOfDayEval);
    }

    /**
     * A new evaluator is built on every call, so the flags reflect the arguments at that moment.
     * completedAchievement answers complete and partiallyCompletedAchievement answers
     * partiallyComplete, whatever the expression contains.
     */
    public PrerequisitesEvaluator getAchievementRevealEvaluator(final boolean partiallyComplete, final boolean complete) {

        PrerequisitesEvaluatorImpl eval = new PrerequisitesEvaluatorImpl();
        eval.addExpressionEvaluator("completedAchievement", new BooleanPrerequisiteEvaluator(complete));
        eval.addExpressionEvaluator("partiallyCompletedAchievement", new BooleanPrerequisiteEvaluator(partiallyComplete));

        CascadingPrerequisiteEvaluator cEval = new CascadingPrerequisiteEvaluator();
        cEval.addEvaluator(this);
        cEval.addEvaluator(eval);

        return cEval;
    }
}
