/*
 * Defines the contract for judging Prerequisites. result gives a three-way answer for one
 * expression, and isSatisfied gives a yes or no for a whole set. resultOf lists the expressions
 * that kept a set from being satisfied, each tagged with its group.
 */
package com.dalralix.coreutils.prerequisites;

import android.support.annotation.Nullable;

import java.util.List;

public interface PrerequisitesEvaluator {

    public enum RESULT {
        PASSED,
        FAILED,
        /**
         * In the implementations here, returned when the expression is null or no evaluator covers
         * its criterion.
         */
        UNKNOWN
    }

    public class FailedPrerequisiteExpression {
        private Prerequisites.TYPE type;
        private PrerequisiteExpression expression;

        public FailedPrerequisiteExpression(Prerequisites.TYPE type,
                                            PrerequisiteExpression expression) {
            this.type = type;
            this.expression = expression;
        }

        public Prerequisites.TYPE getType() {
            return type;
        }

        public PrerequisiteExpression getExpression() {
            return expression;
        }

        @Override
        public String toString() {
            // Needs a non-null type and expression, since both are dereferenced.
            StringBuilder rval = new StringBuilder("<" + this.getClass().getSimpleName());

            rval.append(" Type: " + type.toString());
            rval.append(", " + expression.toString() + ">");

            return rval.toString();
        }
    }

    boolean isSatisfied(@Nullable Prerequisites prerequisites);

    RESULT result(@Nullable PrerequisiteExpression expression);

    List<FailedPrerequisiteExpression> resultOf(@Nullable Prerequisites prereq);
}
