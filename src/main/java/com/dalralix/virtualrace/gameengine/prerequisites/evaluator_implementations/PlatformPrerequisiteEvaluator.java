/*
 * Passes only when the argument is the text android, in any letter case. Null arguments,
 * non-string arguments and other platform names fail.
 */
package com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

public class PlatformPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {

        Object arg = expression.getArgument();

        if(arg == null || !(arg instanceof String))
            return false;

        return ((String)arg).equalsIgnoreCase("android");
    }
}
