/*
 * Evaluates prerequisites while a given mission is selected. A selectedMission expression passes
 * when its argument names that mission. The general keys (platform, appVersion, date) come from a
 * GeneralPrerequisitiesEvaluator added after it in the cascade.
 */
package com.dalralix.virtualrace.gameengine.prerequisites;

import android.content.Context;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.CascadingPrerequisiteEvaluator;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluatorImpl;
import com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations.FunctionPrerequisiteExpressionEvaluator;

public class SelectedMissionPrerequisitesEvaluator extends CascadingPrerequisiteEvaluator {

    public SelectedMissionPrerequisitesEvaluator(Context context, final String missionId) {

        FunctionPrerequisiteExpressionEvaluator missionEval = new FunctionPrerequisiteExpressionEvaluator(new Mapper<PrerequisiteExpression, Boolean>() {
            @Override
            public Boolean map(PrerequisiteExpression expression) {

                // A non-string argument fails. Matching ignores case, so an argument MISSION_A
                // matches missionId mission_a, and a null missionId never matches.
                return expression.getArgument() instanceof String &&((String) expression.getArgument()).equalsIgnoreCase(missionId);
            }
        });

        PrerequisitesEvaluatorImpl missionEvaluator = new PrerequisitesEvaluatorImpl();
        missionEvaluator.addExpressionEvaluator("selectedMission", missionEval);

        addEvaluator(missionEvaluator);
        addEvaluator(new GeneralPrerequisitiesEvaluator(context));
    }
}
