/*
 * Judges one expression as true or false for the criterion it is registered under.
 */
package com.dalralix.coreutils.prerequisites;

public interface PrerequisiteExpressionEvaluator {
    boolean satisfied(PrerequisiteExpression expression);
}
