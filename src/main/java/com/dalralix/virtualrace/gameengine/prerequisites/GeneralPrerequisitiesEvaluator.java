/*
 * Builds the prerequisite evaluator for conditions that do not depend on the player. Expressions
 * keyed platform, appVersion and date are routed to their own evaluators.
 */
package com.dalralix.virtualrace.gameengine.prerequisites;

import android.content.Context;

import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluatorImpl;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations.AppVersionPrerequisiteEvaluator;
import com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations.DatePrerequisiteEvaluator;
import com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations.PlatformPrerequisiteEvaluator;

public class GeneralPrerequisitiesEvaluator extends PrerequisitesEvaluatorImpl {

    public GeneralPrerequisitiesEvaluator(Context context) {

        addExpressionEvaluator("platform", new PlatformPrerequisiteEvaluator());
        // The installed version name is read once here, so comparisons use the version current
        // when this evaluator was constructed.
        addExpressionEvaluator("appVersion", new AppVersionPrerequisiteEvaluator(MainApplication.getPackageInfo(context)));
        addExpressionEvaluator("date", new DatePrerequisiteEvaluator());
    }
}
