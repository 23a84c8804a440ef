/*
 * Combines several evaluators into one, consulted in the order they were added. For a single
 * expression, the first evaluator that returns something other than UNKNOWN decides. isSatisfied
 * applies the ALL, NONE and ANY rules on top of that cascaded result. resultOf only gathers the
 * failure lists that each evaluator produces on its own.
 */
package com.dalralix.coreutils.prerequisites;

import java.util.ArrayList;
import java.util.List;

public class CascadingPrerequisiteEvaluator implements PrerequisitesEvaluator {
    /**
     * Registration order is evaluation order, and the list is only appended to, so adding the same
     * evaluator twice makes it run twice.
     */
    private ArrayList<PrerequisitesEvaluator> prereqEvaluators =
            new ArrayList<PrerequisitesEvaluator>();

    public void addEvaluator(PrerequisitesEvaluator evaluator) {
        prereqEvaluators.add(evaluator);
    }

    @Override
    public List<FailedPrerequisiteExpression> resultOf(Prerequisites prereq) {
        List<FailedPrerequisiteExpression> rval = new ArrayList<FailedPrerequisiteExpression>();

        for (PrerequisitesEvaluator e : prereqEvaluators) {
            // Each evaluator judges the whole set alone, so the result is their lists joined in
            // registration order, and the same expression can appear once per evaluator.
            rval.addAll(e.resultOf(prereq));
        }

        return rval;
    }

    @Override
    public boolean isSatisfied(Prerequisites prerequisites) {
        //null means valid
        if (prerequisites != null) {

            for (PrerequisiteExpression expr : prerequisites.getAll()) {
                if (result(expr).equals(RESULT.PASSED)) {
                    continue;
                }
                return false;
            }

            for (PrerequisiteExpression expr : prerequisites.getNone()) {
                if (result(expr).equals(RESULT.FAILED)) {
                    continue;
                }
                return false;
            }
            for (PrerequisiteExpression expr : prerequisites.getAny()) {
                if (result(expr).equals(RESULT.PASSED)) {
                    return true;  // now it's safe to take the true branch
                }
            }
            // Reached only when no ANY expression passed, so this is true only for an empty ANY
            // list. With no evaluators every result is UNKNOWN, so any non-empty group makes the
            // set unsatisfied.
            return prerequisites.getAny().isEmpty();
        }
        return true;
    }

    @Override
    public RESULT result(PrerequisiteExpression expr) {
        // the first evaluator with a known result decides
        if (expr != null) {
            for (PrerequisitesEvaluator p : prereqEvaluators) {
                RESULT rval = p.result(expr);
                // Example: with evaluators A then B, if A returns UNKNOWN and B returns FAILED,
                // the answer is FAILED and later evaluators are not asked.
                if (rval.equals(RESULT.UNKNOWN)) {
                    continue;
                } else {
                    return rval;
                }
            }
        }

        return RESULT.UNKNOWN;
    }


}
