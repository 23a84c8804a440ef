/*
 * Compares the current time from TrueTimeManager with an ISO date-time argument, using the
 * expression's operator.
 */
package com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;
import com.dalralix.virtualrace.utils.TrueTimeManager;

import java.util.Date;

import org.joda.time.format.ISODateTimeFormat;

public class DatePrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {

        Object arg = expression.getArgument();
        if(arg == null || !(arg instanceof String))
            return false;

        // Expects Joda's full ISO date-time form, including the time part. Other text makes
        // parseDateTime throw IllegalArgumentException instead of returning false.
        Date dateArgument = ISODateTimeFormat.dateTime().parseDateTime((String)arg).toDate();
        Date now = TrueTimeManager.getTrueTimeIfAltered();

        // When now is after the argument, only GREATER_OR_EQUAL passes; when it is before, only
        // LESS_OR_EQUAL passes. The exact same instant passes with any operator.
        switch (now.compareTo(dateArgument)) {
            case 1:
                return PrerequisiteExpression.OPERATOR.getEnum(expression.getOperation()).equals(PrerequisiteExpression.OPERATOR.GREATER_OR_EQUAL);
            case -1:
                return PrerequisiteExpression.OPERATOR.getEnum(expression.getOperation()).equals(PrerequisiteExpression.OPERATOR.LESS_OR_EQUAL);
            default:
                return true;
        }
    }
}
