/*
 * Answers every expression with a fixed result chosen at construction, ignoring the operator and
 * argument. PlayerPrerequisiteEvaluator uses it to expose known achievement state as prerequisite
 * keys.
 */
package com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

public class BooleanPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    private final boolean pass;

    public BooleanPrerequisiteEvaluator(boolean pass) {
        this.pass = pass;
    }

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {

        return pass;
    }
}
