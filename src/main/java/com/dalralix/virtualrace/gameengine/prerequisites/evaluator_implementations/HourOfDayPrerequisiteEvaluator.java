/*
 * Compares the current hour of day, 0 to 23 in the default time zone, with an hour argument using
 * the expression's operator.
 */
package com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;
import com.dalralix.virtualrace.gameengine.prerequisites.PlayerPrerequisiteEvaluator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HourOfDayPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    static SimpleDateFormat hourFormat = new SimpleDateFormat("H", Locale.US);

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {

        Object obj = expression.getArgument();
        if(obj == null)
            return false;

        Calendar cal = Calendar.getInstance();
        int currentHour = Integer.valueOf(hourFormat.format(cal.getTime()));

        PrerequisiteExpression.OPERATOR operation = PrerequisiteExpression.OPERATOR.getEnum(expression.getOperation());
        Integer hour = null;
        try {

            // Numbers are truncated by intValue, so 7.9 counts as 7. A string such as abc raises
            // NumberFormatException, which is caught below.
            if (obj instanceof Number)
                hour = ((Number) obj).intValue();
            else if (obj instanceof String)
                hour = Integer.valueOf((String) obj);

        }
        catch (Exception ex) { //Not convertible to an integer

            return false;
        }

        // This is reached when the argument is neither a Number nor a String, for example a
        // Boolean.
        if(hour == null)
            return false;

        // The current hour goes first and the required hour second: at 14:00 with argument 9 the
        // call is evaluateOrder(operation, 14, 9).
        return PlayerPrerequisiteEvaluator.evaluateOrder(operation, currentHour, hour);
    }
}
