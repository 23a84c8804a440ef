/*
 * Passes when the argument names today's weekday in the default time zone, written as the
 * US-locale short name.
 */
package com.dalralix.virtualrace.gameengine.prerequisites.evaluator_implementations;

import com.dalralix.coreutils.prerequisites.PrerequisiteExpression;
import com.dalralix.coreutils.prerequisites.PrerequisiteExpressionEvaluator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DayOfWeekPrerequisiteEvaluator implements PrerequisiteExpressionEvaluator {

    static SimpleDateFormat dayFormat = new SimpleDateFormat("E", Locale.US);

    @Override
    public boolean satisfied(PrerequisiteExpression expression) {

        Object arg = expression.getArgument();
        if(arg == null || !(arg instanceof String))
            return false;

        Calendar cal = Calendar.getInstance();

        // Pattern E yields abbreviations such as Mon or Tue, so an argument of mon matches but
        // Monday never does.
        String currentDay = dayFormat.format(cal.getTime());

        return currentDay.equalsIgnoreCase((String)arg);
    }
}
