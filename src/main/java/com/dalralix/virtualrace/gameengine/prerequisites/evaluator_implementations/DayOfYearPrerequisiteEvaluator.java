/*
 * Passes when today's month and day equal a month-day pair given as text and separated by a
 * hyphen.
 */
package com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

import java.util.Calendar;

public class DayOfYearPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {

        Object arg = expression.getArgument();
        if(arg == null || !(arg instanceof String))
            return false;

        // Calendar.MONTH counts from 0 and the first component is compared against it directly, so
        // 0-15 matches January 15. Text with no hyphen, or with non-numbers, throws instead of
        // returning false.
        String[] components = ((String)arg).split("-");
        int month = Integer.valueOf(components[0]);
        int day = Integer.valueOf(components[1]);

        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH) == month && cal.get(Calendar.DAY_OF_MONTH) == day;
    }
}
