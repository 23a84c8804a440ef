/*
 * Adapts a Mapper into an expression evaluator, so callers can supply the test as a function.
 */
package com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

public class FunctionPrerequisiteExpressionEvaluator implements PrerequisiteExpressionEvaluator {

    private final Mapper<PrerequisiteExpression, Boolean> mMapper;

    public FunctionPrerequisiteExpressionEvaluator(Mapper<PrerequisiteExpression, Boolean> mapper) {

        mMapper = mapper;
    }

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {

        // The Boolean result is unboxed, so a mapper that returns null throws
        // NullPointerException.
        return mMapper.map(expression);
    }
}
