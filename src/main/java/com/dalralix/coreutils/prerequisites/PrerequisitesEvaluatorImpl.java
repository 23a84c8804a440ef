/*
 * Evaluates prerequisites by looking up a PrerequisiteExpressionEvaluator by each expression's
 * criterion, registered in advance through addExpressionEvaluator. result turns that evaluator's
 * boolean into PASSED or FAILED, or UNKNOWN when none is registered. isSatisfied and resultOf then
 * apply the same group rules, with UNKNOWN counting as a failure in both ALL and NONE.
 * evaluateOrder is a helper that expression evaluators can use to compare numbers with an
 * OPERATOR.
 */
package com.dalralix.coreutils.prerequisites;

import android.support.annotation.Nullable;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrerequisitesEvaluatorImpl implements PrerequisitesEvaluator {

    public static final String TAG = PrerequisitesEvaluatorImpl.class.getSimpleName();
    public static final boolean DLOG_EVAL_ORDER = false;

    protected HashMap<String, PrerequisiteExpressionEvaluator> evaluators =
            new HashMap<String, PrerequisiteExpressionEvaluator>();


    public void addExpressionEvaluator(String criterion, PrerequisiteExpressionEvaluator eval) {
        // Keyed by criterion, so a second registration for the same criterion replaces the first.
        evaluators.put(criterion, eval);
    }

    @Override
    public List<FailedPrerequisiteExpression> resultOf(@Nullable Prerequisites prerequisites) {
        List<FailedPrerequisiteExpression> res = new ArrayList<>();
        if (prerequisites != null) {

            for (PrerequisiteExpression expr : prerequisites.getAll()) {
                // UNKNOWN also lands here, so an unregistered criterion is reported as an ALL
                // failure.
                if (!result(expr).equals(RESULT.PASSED)) {
                    res.add(new FailedPrerequisiteExpression(Prerequisites.TYPE.ALL, expr));
                }
            }

            for (PrerequisiteExpression expr : prerequisites.getNone()) {
                // An expression fails the NONE group unless it definitely FAILED, so PASSED and
                // UNKNOWN are both reported.
                if (!result(expr).equals(RESULT.FAILED)) {
                    res.add(new FailedPrerequisiteExpression(Prerequisites.TYPE.NONE, expr));
                }
            }

            // Stays false for an empty ANY list, but the list then has nothing to add, so an empty
            // group yields no ANY failures.
            boolean anyPassed = false;
            for (PrerequisiteExpression expr : prerequisites.getAny()) {
                if (result(expr).equals(RESULT.PASSED)) {
                    anyPassed = true;
                    break;
                }
            }
            // Every ANY expression is added as a failure when none of them passed.
            if (!anyPassed) {
                res.addAll(MapperUtils.map(prerequisites.getAny(), new Mapper<PrerequisiteExpression, FailedPrerequisiteExpression>() {
                    @Override
                    public FailedPrerequisiteExpression map(PrerequisiteExpression expr) {
                        return new FailedPrerequisiteExpression(Prerequisites.TYPE.ANY, expr);
                    }
                }));
            }
        }

        return res;
    }

    @Override
    public boolean isSatisfied(@Nullable Prerequisites prerequisites) {
        //null means valid
        if (prerequisites != null) {

            // Returns at the first ALL or NONE expression that breaks its rule, checking ALL
            // first, then NONE, then ANY, so later expressions are never evaluated.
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
                    //now it's safe to take the true branch
                    return true;
                }
            }

            // Reached only when no ANY expression passed: true for an empty group, false
            // otherwise. For example, ANY results of UNKNOWN and FAILED give false.
            return prerequisites.getAny().isEmpty();
        }

        return true;
    }

    @Override
    public RESULT result(PrerequisiteExpression expr) {

        if (expr != null) {
            PrerequisiteExpressionEvaluator eval = evaluators.get(expr.getCriterion());

            if (eval != null) {
                return eval.satisfied(expr) ? RESULT.PASSED : RESULT.FAILED;
            } else {
                return RESULT.UNKNOWN;
            }
        } else {
            return RESULT.UNKNOWN;
        }
    }

    /**
     * Compares have against check. With have 3 and check 5, LESS_OR_EQUAL gives true and
     * GREATER_OR_EQUAL gives false; a null operator throws NullPointerException from the switch.
     */
    public static boolean evaluateOrder(PrerequisiteExpression.OPERATOR op, long have, long check) {
        switch (op) {
            case LESS_OR_EQUAL:
                return (have <= check);
            case GREATER_OR_EQUAL:
                return (have >= check);
            default:
                throw new RuntimeException("Unknown PrerequisiteExpression.OPERATOR!");
        }
    }


}
